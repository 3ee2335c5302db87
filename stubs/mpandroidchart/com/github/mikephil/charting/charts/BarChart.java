// Stands in for MPAndroidChart (not served here); written from the app's calls in ChartUtility and ChartDataDisplayFragment.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws each entry as a bar in its data set's colour, from 0 to its value. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas c) {
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : getData().getDataSets()) {
            paint.setColor(set.getColor());
            for (Entry e : set.getEntries()) {
                c.drawRect(px(e.getX() - 0.4f), py(Math.max(e.getY(), 0)),
                        px(e.getX() + 0.4f), py(Math.min(e.getY(), 0)), paint);
            }
        }
    }
}
