/*
 * Text view drawn in Roboto Bold. The superclass applies XML attributes first, and then every
 * constructor's call to setFont overrides any typeface they chose with the asset face.
 */
package com.zentaria.myschool.views.CustomTextViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomRobotoBoldTextView extends androidx.appcompat.widget.AppCompatTextView {

	public CustomRobotoBoldTextView(Context context) {
		super(context);
		setFont();
	}

	public CustomRobotoBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public CustomRobotoBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFont();
	}

	private void setFont() {
		Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
		// Bold comes from the face itself; passing NORMAL avoids synthetic emboldening on top of
		// it.
		setTypeface(custom_font, Typeface.NORMAL);
	}

}
