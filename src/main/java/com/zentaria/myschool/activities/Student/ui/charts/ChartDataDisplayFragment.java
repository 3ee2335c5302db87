/*
 * Draws grade charts from JSON strings handed over in the fragment arguments. newInstance stores
 * three strings. onCreate parses either the overview list or the subject-grade list, depending on
 * whether the title equals "Overview" ignoring case. onCreateView inflates the container and
 * starts the matching AsyncTask. The task builds the chart data in the background with each grade
 * capped at 100, then inflates a chart section into mContainer on the main thread. The parsed
 * lists, the title, mInflater and mContainer are shared with the inner tasks, so onCreateView must
 * have set the last two before a task is started.
 */
package com.zentaria.myschool.activities.Student.ui.charts;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.StudentModel.ChartOverViewModel;
import com.zentaria.myschool.model.StudentModel.ChartSubjectsGradeModel;
import com.zentaria.myschool.others.ChartUtility;
import com.zentaria.myschool.others.UIUtility;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartDataDisplayFragment extends Fragment {
    /**
     * Keys into the argument bundle. newInstance writes them and onCreate reads them back.
     */
    private static final String ARG_OVERVIEW_DATA = "param1";
    private static final String ARG_SUBJECT_DATA = "param2";
    private static final String ARG_TITLE = "param3";


    private String overViewData;
    private String chartSubjectData;
    private String title;

    private LayoutInflater mInflater;
    private LinearLayout mContainer;

    /**
     * Both lists start empty, so the list that was not parsed has size 0.
     */
    private ArrayList<ChartOverViewModel> overViewList = new ArrayList<>();
    private ArrayList<ChartSubjectsGradeModel> gradesList = new ArrayList<>();

    /**
     * overViewData is the overview JSON, chartSubjectData the subject JSON. Only one of the two
     * JSON strings is parsed, chosen by the title.
     */
    public static ChartDataDisplayFragment newInstance(String overViewData, String chartSubjectData, String title) {
        ChartDataDisplayFragment fragment = new ChartDataDisplayFragment();
        // Arguments are kept in a Bundle, so the framework restores them when it recreates the
        // fragment with the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_OVERVIEW_DATA, overViewData);
        args.putString(ARG_SUBJECT_DATA, chartSubjectData);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public ChartDataDisplayFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            overViewData = getArguments().getString(ARG_OVERVIEW_DATA);
            chartSubjectData = getArguments().getString(ARG_SUBJECT_DATA);

            Gson gson = new Gson();
            title = getArguments().getString(ARG_TITLE);
            // The constant comes first, so a null title falls into the subject branch rather than
            // throwing. "overview" in any case also matches.
            if ("Overview".equalsIgnoreCase(title)) {
                overViewList = gson.fromJson(overViewData, new TypeToken<List<ChartOverViewModel>>() {
                }.getType());
            } else {
                gradesList = gson.fromJson(chartSubjectData, new TypeToken<List<ChartSubjectsGradeModel>>() {
                }.getType());
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(R.layout.fragment_chart_data_display, container, false);
        mContainer = view.findViewById(R.id.container);
        // This is the same test as in onCreate, so the task started here reads the list that was
        // actually parsed.
        if (title.equalsIgnoreCase("Overview")) {
            buildOverViewChart();
        } else {
            buildLineChart();
        }

        return view;


    }


    public void buildOverViewChart() {
        // Once the fragment is detached the task is not started at all.
        if (!isDetached()) {
            new BuildOverviewChartDataTask().execute();
        }
    }

    public void buildLineChart() {
        if (!isDetached()) {
            new BuildSubjectChartsDataTask().execute();
        }
    }


    private class BuildOverviewChartDataTask extends AsyncTask<Void, Void, BarData> {
        /**
         * The labels are filled in the background and read in onPostExecute. Label i belongs to
         * the bar at x = i.
         */
        private ArrayList<String> xVals = new ArrayList<>();

        @Override
        protected BarData doInBackground(Void... voids) {
            // An empty list yields null, and onPostExecute then draws nothing.
            if (overViewList.size() > 0) {
                List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                // Each class gets its own data set holding one bar, so each class has its own
                // color and legend entry. There can be no more classes than SUBJECT_COLOR_PALETTE
                // has colors, or the index goes out of range.
                for (int i = 0; i < overViewList.size(); i++) {
                    ChartOverViewModel overViewModel = overViewList.get(i);

                    xVals.add("Class " + overViewModel.getClassId());
                    ArrayList<BarEntry> barEntry = new ArrayList<BarEntry>();


                   /*
                   Cap grade value to 100, in case it exceeds 100
                   */

                    if (overViewModel.getFinalGrade() > 100) {
                        barEntry.add(new BarEntry(i, 100));
                    } else {
                        // Grades of 100 or below keep their exact value. For example, 87.5 is
                        // drawn as 87.5, while 112 took the branch above and was drawn as 100.
                        float g = overViewModel.getFinalGrade().floatValue();
                        barEntry.add(new BarEntry(i, g));
                    }

                    BarDataSet barData = new BarDataSet(barEntry, "Class " + overViewModel.getClassId());

                    barData.setColor(UIUtility.SUBJECT_COLOR_PALETTE[i]);
                    dataSets.add(barData);
                }

                // All per-class sets go into one BarData, with bar i sitting at x = i.
                return new BarData(dataSets);
            }
            return null;
        }

        @Override
        protected void onPostExecute(BarData barData) {
            // A fragment left before the task ends has no resources to draw with.
            if (barData != null && isAdded()) {
                // When inflate attaches to the root, it returns that root, so chartLayer is
                // mContainer itself and the lookup below searches the whole container.
                LinearLayout chartLayer = (LinearLayout) mInflater
                        .inflate(R.layout.section_bar_chart, mContainer, true);
                BarChart chart = chartLayer.findViewById(R.id.barChart);
                ChartUtility.configureBarChart(chart, "Grades Overview");
                chart.getXAxis().setTextColor(getResources().getColor(R.color.label_primary_color));
                chart.getAxisLeft().setTextColor(getResources().getColor(R.color.label_primary_color));
                chart.getAxisRight().setTextColor(getResources().getColor(R.color.label_primary_color));
                chart.getLegend().setTextColor(getResources().getColor(R.color.label_primary_color));
                // x index i is shown as "Class <id>" of the i-th overview entry.
                chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xVals));
                chart.setData(barData);
                // Both axes animate over 750 milliseconds.
                chart.animateXY(750, 750);
                ChartUtility.configureLegend(chart.getLegend());
                chart.invalidate();

            }
        }
    }

    private class BuildSubjectChartsDataTask extends AsyncTask<Void, Void, Map<String, LineData>> {

        /**
         * Unlike the overview labels, these are the raw class ids with no prefix.
         */
        private ArrayList<String> chartXValLabels = new ArrayList<>();

        @Override
        protected Map<String, LineData> doInBackground(Void... voids) {
            if (gradesList.size() > 0) {
                // The map only ever holds one entry, keyed by the title, so exactly one line chart
                // is drawn.
                Map<String, LineData> lineDataSets = new HashMap<>();
                // All grades share one line, with point i standing for the i-th class.
                ArrayList<Entry> values = new ArrayList<>();
                for (int i = 0; i < gradesList.size(); i++) {
                    ChartSubjectsGradeModel chartSubjectsGradeModel = gradesList.get(i);

                    chartXValLabels.add(chartSubjectsGradeModel.getClassId());

                    if (chartSubjectsGradeModel.getFinalGrade() > 100) {
                        values.add(new Entry(i, 100));
                    } else {
                        float val = chartSubjectsGradeModel.getFinalGrade().floatValue();
                        values.add(new Entry(i, val));
                    }
                }

                // The title becomes the legend label of the single line.
                LineDataSet lineDataSet = new LineDataSet(values, title);
                // The container's resources stay reachable after the fragment is left.
                lineDataSet.setColor(mContainer.getResources().getColor(R.color.colorPrimaryLight));
                lineDataSet.setCircleColor(mContainer.getResources().getColor(R.color.colorPrimaryLight));
                lineDataSet.setLineWidth(4f);
                lineDataSet.setCircleRadius(8f);
                lineDataSet.setDrawFilled(true);
                // The fill under the line is drawn at alpha 65 out of 255.
                lineDataSet.setFillAlpha(65);
                lineDataSet.setFillColor(mContainer.getResources().getColor(R.color.colorPrimaryLight));

                List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(lineDataSet);

                LineData lineData = new LineData(dataSets);

                lineDataSets.put(title, lineData);

                return lineDataSets;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Map<String, LineData> lineData) {
            if (lineData != null && isAdded()) {
                for (Map.Entry<String, LineData> entry : lineData.entrySet()) {
                    LinearLayout chartLayer = (LinearLayout) mInflater
                            .inflate(R.layout.section_line_chart, mContainer, false);
                    LineChart chart = chartLayer.findViewById(R.id.c_line_chart);

                    ChartUtility.configureLineGraph(chart);
                    chart.getXAxis().setTextColor(getResources().getColor(R.color.label_primary_color));
                    chart.getAxisLeft().setTextColor(getResources().getColor(R.color.label_primary_color));
                    chart.getAxisRight().setTextColor(getResources().getColor(R.color.label_primary_color));
                    chart.getLegend().setTextColor(getResources().getColor(R.color.label_primary_color));
                    chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(chartXValLabels));
                    chart.setData(entry.getValue());
                    TextView chartTitle = chartLayer.findViewById(R.id.tv_title);
                    // The heading shows the map key, which is the fragment title.
                    chartTitle.setText(entry.getKey());
                    mContainer.addView(chartLayer);

                }
            }
        }
    }
}
