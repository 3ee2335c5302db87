/*
 * Text view drawn in Roboto Medium Italic. The superclass applies XML attributes first; then every
 * constructor's call to setFont swaps in this asset face, overriding any typeface the layout set.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoMediumItalicTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoMediumItalicTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoMediumItalicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoMediumItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-MediumItalic.ttf");
		// NORMAL leaves the face as loaded, so the italic and medium weight come from the file
		// alone.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
