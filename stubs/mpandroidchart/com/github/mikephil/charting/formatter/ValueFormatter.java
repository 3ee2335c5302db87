// Stands in for MPAndroidChart (not served here); written from the app's calls in ChartUtility and ChartDataDisplayFragment.
package com.github.mikephil.charting.formatter;

/** Turns an axis value into the label drawn for it. */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
