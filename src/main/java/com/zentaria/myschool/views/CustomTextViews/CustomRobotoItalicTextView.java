/*
 * Text view drawn in Roboto Italic. Each constructor calls setFont once super has processed the
 * layout attributes, so the asset typeface replaces any font given there.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoItalicTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoItalicTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoItalicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Italic.ttf");
		// NORMAL means no synthetic slant is added; the italic shape is the face's own.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
