// Stands in for MPAndroidChart (not served here); written from the app's calls in ChartUtility and ChartDataDisplayFragment.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A plain view drawing x/y data: a grid area with left/right value axes, x labels under it,
 * the subclass's bars or lines, value labels when few enough, and a legend row at the bottom.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {
    private static final int TICKS = 5;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final RectF content = new RectF();
    private T data;
    private int maxVisibleValueCount = 100;
    /**
     * Starts true here, while MPAndroidChart's charts start with the grey grid background off
     * until setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    // Gestures are not modelled; these only keep what the app asked for.
    private boolean touchEnabled = true, dragEnabled = true, pinchZoom;
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Values are written beside the points only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
        invalidate();
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** The data is drawn at once (no animation), so a snapshot right after shows it. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected abstract void drawData(Canvas c);

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Screen x of a data x; each whole x owns one slot of the width. */
    protected float px(float x) {
        return content.left + (x - xMin + 0.5f) / (xMax - xMin + 1) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // With no data the view stays blank here; MPAndroidChart instead writes its no-data text
        // in the middle of the chart.
        if (data == null) return;
        int count = 0;
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (IDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
                count++;
            }
        }
        if (count == 0) return;
        // The y range is stretched to take in 0, so bars and fills start from the baseline;
        // MPAndroidChart scales the axis to the data unless a minimum is set.
        yMin = Math.min(0, yMin);
        if (yMax <= yMin) yMax = yMin + 1;

        float left = getPaddingLeft() + dp(4), right = getWidth() - getPaddingRight() - dp(4);
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (legend.isEnabled()) bottom -= legend(c, left, right, 0, false) + dp(6);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) bottom -= textPaint(xAxis).getTextSize() + dp(4);
        left += labelWidth(axisLeft);
        right -= labelWidth(axisRight);
        content.set(left, getPaddingTop() + dp(16), right, bottom);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(content, paint);
        }
        paint.setStrokeWidth(dp(1));
        for (int i = 0; i < TICKS; i++) {
            // Ticks are five even steps from yMin to yMax rather than MPAndroidChart's rounded
            // label intervals, so labels can be fractions: with yMin 0 and yMax 9.2 the ticks are
            // 0, 2.3, 4.6, 6.9 and 9.2.
            float y = py(tick(i));
            if (gridOn(axisLeft) || gridOn(axisRight)) line(c, content.left, y, content.right, y, Color.LTGRAY);
            if (labelsOn(axisLeft)) text(c, axisLeft, axisLeft.format(tick(i)), content.left - dp(3), y, Paint.Align.RIGHT);
            if (labelsOn(axisRight)) text(c, axisRight, axisRight.format(tick(i)), content.right + dp(3), y, Paint.Align.LEFT);
        }
        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            if (gridOn(xAxis)) line(c, px(x), content.top, px(x), content.bottom, Color.LTGRAY);
            if (labelsOn(xAxis)) text(c, xAxis, xAxis.format(x), px(x), content.bottom + dp(2)
                    + textPaint(xAxis).getTextSize(), Paint.Align.CENTER);
        }
        drawData(c);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) line(c, content.left, content.top, content.left, content.bottom, Color.GRAY);
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) line(c, content.right, content.top, content.right, content.bottom, Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) line(c, content.left, content.bottom, content.right, content.bottom, Color.GRAY);
        if (count < maxVisibleValueCount) {
            for (IDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    Paint p = textPaint(axisLeft);
                    p.setColor(set.getColor());
                    p.setTextAlign(Paint.Align.CENTER);
                    // Value labels go through the left axis formatter and take the set's colour;
                    // MPAndroidChart uses each data set's own value formatter and value text
                    // colour.
                    c.drawText(axisLeft.format(e.getY()), px(e.getX()), py(e.getY()) - dp(5), p);
                }
            }
        }
        if (legend.isEnabled()) legend(c, getPaddingLeft() + dp(4), getWidth() - getPaddingRight() - dp(4),
                bottom + (labelsOn(xAxis) ? textPaint(xAxis).getTextSize() + dp(4) : 0) + dp(6), true);
    }

    private float tick(int i) {
        return yMin + i * (yMax - yMin) / (TICKS - 1);
    }

    private boolean gridOn(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawGridLinesEnabled();
    }

    private boolean labelsOn(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(YAxis axis) {
        if (!labelsOn(axis)) return 0;
        float w = 0;
        for (int i = 0; i < TICKS; i++) w = Math.max(w, textPaint(axis).measureText(axis.format(tick(i))));
        return w + dp(6);
    }

    private Paint textPaint(ComponentBase part) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(part.getTextSize()));
        paint.setColor(part.getTextColor());
        return paint;
    }

    private void text(Canvas c, ComponentBase part, String s, float x, float baseline, Paint.Align align) {
        Paint p = textPaint(part);
        p.setTextAlign(align);
        c.drawText(s, x, baseline, p);
    }

    private void line(Canvas c, float x0, float y0, float x1, float y1, int color) {
        paint.setColor(color);
        c.drawLine(x0, y0, x1, y1, paint);
    }

    /** Lays out (and if draw, draws) the legend rows from top; returns their height. */
    private float legend(Canvas c, float left, float right, float top, boolean draw) {
        float form = dp(legend.getFormSize()), rowH = Math.max(form, dp(legend.getTextSize()));
        float x = left, y = top;
        for (IDataSet set : data.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            float w = form + dp(3) + textPaint(legend).measureText(label);
            if (x > left && x + w > right) {
                x = left;
                y += rowH + dp(legend.getYEntrySpace());
            }
            if (draw) {
                paint.setColor(set.getColor());
                c.drawRect(x, y + (rowH - form) / 2, x + form, y + (rowH + form) / 2, paint);
                text(c, legend, label, x + form + dp(3), y + rowH * 0.85f, Paint.Align.LEFT);
            }
            x += w + dp(legend.getXEntrySpace());
        }
        return y - top + rowH;
    }
}
