/*
 * Button whose typeface is set to Roboto Medium from the app's assets: each framework constructor
 * lets the superclass apply XML attributes first, and then setFont replaces whatever typeface
 * those attributes chose.
 */
package com.zentaria.myschool.views.CustomButtons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoMediumButton extends androidx.appcompat.widget.AppCompatButton {

	public CustomRobotoMediumButton( Context context ) {
		super( context );
		setFont();
	}

	public CustomRobotoMediumButton( Context context, AttributeSet attrs ) {
		super( context, attrs );
		setFont();
	}

	public CustomRobotoMediumButton( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		setFont();
	}

	private void setFont() {
		// createFromAsset throws if this asset path is absent, so inflation fails rather than
		// falling back to a system font.
		Typeface custom_font = Typeface.createFromAsset( getContext().getAssets(), "fonts/Roboto-Medium.ttf" );
		setTypeface( custom_font, Typeface.NORMAL );
	}

}
