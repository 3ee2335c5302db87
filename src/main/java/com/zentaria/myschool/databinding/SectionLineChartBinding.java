/*
 * Binds the section_line_chart layout to typed fields for its line chart and its title text.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up both children
 * by ID, throws if one is absent, and otherwise wraps the LinearLayout root together with them. A
 * view that is already inflated can be passed to bind directly.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.github.mikephil.charting.charts.LineChart;

public final class SectionLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart cLineChart;

  @NonNull
  public final TextView tvTitle;

  private SectionLineChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart cLineChart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cLineChart = cLineChart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout params from it without
    // adding the view. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.section_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionLineChartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.c_line_chart;
      LineChart cLineChart = ViewBindings.findChildViewById(rootView, id);
      if (cLineChart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a LinearLayout; any other root throws
      // ClassCastException here, after both lookups have succeeded.
      return new SectionLineChartBinding((LinearLayout) rootView, cLineChart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
