// Stands in for MPAndroidChart (not served here); written from the app's calls in ChartUtility and ChartDataDisplayFragment.
package com.github.mikephil.charting.components;

/** The row of data set colours and labels under the chart. */
public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f, xEntrySpace = 6f, yEntrySpace = 0f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float sizeDp) {
        formSize = sizeDp;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setXEntrySpace(float spaceDp) {
        xEntrySpace = spaceDp;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float spaceDp) {
        yEntrySpace = spaceDp;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}
