package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class QuicksandRegularTextView extends androidx.appcompat.widget.AppCompatTextView {

	public QuicksandRegularTextView(Context context) {
		super(context);
		setFont();
	}

	public QuicksandRegularTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public QuicksandRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	/**
	 * NORMAL style draws this face as it is, without synthetic emboldening. Every
	 * constructor calls this; a missing asset throws.
	 */
	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Quicksand-Regular.ttf");
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
