// Stands in for MPAndroidChart (not served here); written from the app's calls in ChartUtility and ChartDataDisplayFragment.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    int getFillAlpha();

    int getFillColor();
}
