// Stands in for MPAndroidChart (not served here); written from the app's calls in ChartUtility and ChartDataDisplayFragment.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
