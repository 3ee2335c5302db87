/*
 * Text view drawn in Roboto Light Italic. Every constructor runs setFont after the superclass
 * applies XML attributes, so this asset face overrides any typeface or text style from the layout.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoLightItalicTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoLightItalicTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoLightItalicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoLightItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-LightItalic.ttf");
		// The slant and light weight both come from the loaded file; NORMAL adds nothing
		// synthetic.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
