/*
 * Edit field whose typeface is set to Roboto Regular. Every constructor runs setFont after the
 * superclass has read the XML attributes, so any font family or text style given in the layout is
 * overridden.
 */
package com.zentaria.myschool.views.CustomTextFields;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoRegularEditText extends androidx.appcompat.widget.AppCompatEditText {

	public CustomRobotoRegularEditText( Context context ) {
		super( context );
		setFont();
	}

	public CustomRobotoRegularEditText( Context context, AttributeSet attrs ) {
		super( context, attrs );
		setFont();
	}

	public CustomRobotoRegularEditText( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		setFont();
	}

	private void setFont() {
		// The path is relative to the assets folder; a missing file throws while the view is being
		// built.
		Typeface custom_font = Typeface.createFromAsset( getContext().getAssets(), "fonts/Roboto-Regular.ttf" );
		setTypeface( custom_font, Typeface.NORMAL );
	}

}
