/*
 * Text view drawn in Roboto Black. Every constructor calls setFont after the superclass has
 * processed XML attributes, so the asset face wins over any typeface set in the layout.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoBlackTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoBlackTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoBlackTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Black.ttf");
		// NORMAL keeps the heavy face as loaded, with no extra emboldening applied by TextView.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
