/*
 * Text view drawn in Roboto Light. Each constructor calls setFont after super has read the layout
 * attributes, replacing any typeface they set with the asset face.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoLightTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoLightTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");
		// createFromAsset throws if this file is not under assets/fonts, which fails inflation of
		// the view.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
