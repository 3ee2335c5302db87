/*
 * Text view drawn in Roboto Medium, the same asset the custom button uses. Each constructor calls
 * setFont after super applies layout attributes, overriding any typeface set there.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoMediumTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoMediumTextView( Context context ) {
		super( context );
		setFont();
	}

	public CustomRobotoMediumTextView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		setFont();
	}

	public CustomRobotoMediumTextView( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		setFont();
	}

	private void setFont() {
		// A missing asset makes createFromAsset throw, so every inflation of this view would fail.
		Typeface custom_font = Typeface.createFromAsset( getContext().getAssets(), "fonts/Roboto-Medium.ttf" );
		setTypeface( custom_font, Typeface.NORMAL );
	}

}
