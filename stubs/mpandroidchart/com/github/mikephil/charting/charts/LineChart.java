// Stands in for MPAndroidChart (not served here); written from the app's calls in ChartUtility and ChartDataDisplayFragment.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Draws each data set as a line through its entries, optionally filled below, with circles. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas c) {
        for (ILineDataSet set : getData().getDataSets()) {
            List<? extends Entry> es = set.getEntries();
            if (es.isEmpty()) continue;
            Path line = new Path();
            for (int i = 0; i < es.size(); i++) {
                if (i == 0) line.moveTo(px(es.get(i).getX()), py(es.get(i).getY()));
                else line.lineTo(px(es.get(i).getX()), py(es.get(i).getY()));
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px(es.get(es.size() - 1).getX()), py(0));
                fill.lineTo(px(es.get(0).getX()), py(0));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            c.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            // Circles are solid here; MPAndroidChart by default draws a hole in the middle of each
            // circle in the set's hole colour.
            for (Entry e : es) c.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
        }
        paint.setStrokeWidth(dp(1));
    }
}
