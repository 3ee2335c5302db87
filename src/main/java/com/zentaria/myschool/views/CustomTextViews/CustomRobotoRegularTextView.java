/*
 * Text view drawn in Roboto Regular, the same face as the custom edit field. Every constructor
 * runs setFont after the superclass processes XML attributes, so the asset face replaces the
 * layout's choice.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoRegularTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoRegularTextView( Context context ) {
		super( context );
		setFont();
	}

	public CustomRobotoRegularTextView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		setFont();
	}

	public CustomRobotoRegularTextView( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset( getContext().getAssets(), "fonts/Roboto-Regular.ttf" );
		// NORMAL applies no synthetic bold or italic, so text appears exactly in the regular face.
		setTypeface( custom_font, Typeface.NORMAL );
	}

}
