/*
 * Text view drawn in Quicksand Bold. Each constructor calls setFont after super has applied the
 * layout attributes, so the asset face overrides any typeface set in XML.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class QuicksandBoldTextView extends androidx.appcompat.widget.AppCompatTextView {

	public QuicksandBoldTextView(Context context) {
		super(context);
		setFont();
	}

	public QuicksandBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public QuicksandBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Quicksand-Bold.ttf");
		// Unlike the Roboto views, this passes BOLD, so TextView derives a bold style from the
		// loaded face rather than using it as is.
		setTypeface(custom_font, Typeface.BOLD);
	}

}
