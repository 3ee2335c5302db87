/*
 * Static helpers that give charts one shared MPAndroidChart look. The left Y axis shows percent
 * labels without grid lines, the right axis supplies the grid, and the grid background is off.
 * Callers pass in charts and legends they have already created, and nothing is stored here.
 */
package com.zentaria.myschool.others;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.PercentFormatter;

public class ChartUtility {
    public static void configureBarChart(BarChart mChart, String sn) {
        // MPAndroidChart stops drawing value labels once more than eight entries are visible.
        mChart.setMaxVisibleValueCount(8);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(true);
        // PercentFormatter only appends a percent sign to the number, so plotted values should
        // already be on a 0–100 scale.
        leftAxis.setValueFormatter(new PercentFormatter());
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(10);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);

        mChart.setDrawGridBackground(false);
    }

    public static void configureLineGraph(LineChart lineChart) {
        // styling of the Y-axis
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setValueFormatter(new PercentFormatter());
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(false);
        yAxis.setTextSize(10);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);

        lineChart.setDrawGridBackground(false);
        // Unlike the bar chart, the line chart allows dragging and pinch zoom on both axes
        // together.
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(true);
    }

    public static void configureLegend(Legend legend) {
        legend.setFormSize(10f); // set the size of the legend forms/shapes
        legend.setForm(Legend.LegendForm.SQUARE); // set what type of form/shape should be used
        legend.setXEntrySpace(5f);
        legend.setYEntrySpace(5f);
    }
}
