/*
 * Text view drawn in Roboto Bold Italic. Each constructor runs setFont after super has applied the
 * layout attributes, replacing any typeface the layout set with the bundled asset.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoBoldItalicTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoBoldItalicTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoBoldItalicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoBoldItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-BoldItalic.ttf");
		// Both bold and italic come from the face; NORMAL stops TextView adding synthetic bold or
		// slant on top.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
