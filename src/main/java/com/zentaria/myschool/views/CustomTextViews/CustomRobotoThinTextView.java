/*
 * Text view drawn in Roboto Thin. Every constructor runs setFont after the superclass reads XML
 * attributes, replacing any font family or style from the layout with the asset face.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoThinTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoThinTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoThinTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoThinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Thin.ttf");
		// NORMAL keeps the thin weight as drawn; no style flags are layered on top.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
