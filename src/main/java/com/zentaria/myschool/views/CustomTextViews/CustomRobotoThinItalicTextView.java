/*
 * Text view drawn in Roboto Thin Italic. Each constructor calls setFont after super has applied
 * layout attributes, so this asset face overrides any typeface given in XML.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoThinItalicTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoThinItalicTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoThinItalicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoThinItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-ThinItalic.ttf");
		// The italic comes from the thin italic face itself; NORMAL adds no synthetic slant.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
