/*
 * Text view drawn in Roboto Black Italic. Each constructor calls setFont only after super has
 * applied the layout attributes, so the asset face replaces any typeface the layout requested.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoBlackItalicTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoBlackItalicTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoBlackItalicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoBlackItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-BlackItalic.ttf");
		// NORMAL adds no synthetic slant or weight; the italic look comes from the loaded face
		// itself.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
