// Stands in for MPAndroidChart (not served here); written from the app's calls in ChartUtility and ChartDataDisplayFragment.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private int circleColor = getColor(), fillColor = getColor(), fillAlpha = 85;
    private float lineWidth = 1f, circleRadius = 4f;
    private boolean drawFilled;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float widthDp) {
        // Kept as given; MPAndroidChart caps it and converts dp to pixels.
        lineWidth = widthDp;
    }

    public void setCircleRadius(float radiusDp) {
        // Kept as given, while MPAndroidChart converts it and ignores values below 1.
        circleRadius = radiusDp;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }
}
