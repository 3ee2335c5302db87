/*
 * Binds the section_bar_chart layout, whose root is a LinearLayout holding the charting library's
 * BarChart and a plain TextView. bind resolves both by id and stops with a NullPointerException at
 * the first missing one. getRoot returns the LinearLayout root.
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
import com.github.mikephil.charting.charts.BarChart;

public final class SectionBarChartBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, so getRoot returns that type and
   * bind's cast requires it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView tvTermText;

  private SectionBarChartBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull TextView tvTermText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.tvTermText = tvTermText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters to the inflater; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.section_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBarChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.tv_term_text;
      TextView tvTermText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermText == null) {
        break missingId;
      }

      return new SectionBarChartBinding((LinearLayout) rootView, barChart, tvTermText);
    }
    // As in the other bindings, id holds the last attempted lookup, e.g. R.id.tv_term_text when
    // the chart was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
