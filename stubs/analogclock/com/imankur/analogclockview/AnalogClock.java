// Stands in for AnalogClockView (not served here); written from the app's use of it as a layout view
// (activity_clock_information): a clock face whose hands show the current time.
package com.imankur.analogclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class AnalogClock extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnalogClock(Context context) {
        super(context);
    }

    public AnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalogClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx - getPaddingLeft(), cy - getPaddingTop()) * 0.95f;
        if (r <= 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        c.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(r * 0.03f);
        c.drawCircle(cx, cy, r, paint);
        for (int i = 0; i < 12; i++) hand(c, cx, cy, i * 30, r * 0.85f, r * 0.97f);
        Calendar now = Calendar.getInstance();
        float sec = now.get(Calendar.SECOND), min = now.get(Calendar.MINUTE) + sec / 60;
        float hour = now.get(Calendar.HOUR) + min / 60;
        paint.setStrokeWidth(r * 0.06f);
        hand(c, cx, cy, hour * 30, 0, r * 0.5f);
        paint.setStrokeWidth(r * 0.04f);
        hand(c, cx, cy, min * 6, 0, r * 0.75f);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(r * 0.015f);
        hand(c, cx, cy, sec * 6, 0, r * 0.85f);
        // Redraw on the next second while attached.
        postInvalidateDelayed(1000 - now.get(Calendar.MILLISECOND));
    }

    /** A line along the angle (degrees clockwise from 12) between the two radii. */
    private void hand(Canvas c, float cx, float cy, float degrees, float from, float to) {
        double a = Math.toRadians(degrees);
        float sx = (float) Math.sin(a), sy = (float) -Math.cos(a);
        c.drawLine(cx + sx * from, cy + sy * from, cx + sx * to, cy + sy * to, paint);
    }
}
