/*
 * Inflates fragment_student_charts and binds three children of its root: the chartsDataLayout
 * container, a TabLayout and a ViewPager. The inflate overloads produce the view tree and pass it
 * to bind. bind resolves each child by id and throws at the first missing one, so a returned
 * binding has every reference set. Connecting the tabs to the pager, or filling the pager, is up
 * to the caller, because this class only holds the references.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentaria.myschool.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStudentChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartsDataLayout;

  @NonNull
  public final TabLayout tabsStudentGradeCharts;

  @NonNull
  public final ViewPager viewpagerStudentChartsFragments;

  private FragmentStudentChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartsDataLayout, @NonNull TabLayout tabsStudentGradeCharts,
      @NonNull ViewPager viewpagerStudentChartsFragments) {
    this.rootView = rootView;
    this.chartsDataLayout = chartsDataLayout;
    this.tabsStudentGradeCharts = tabsStudentGradeCharts;
    this.viewpagerStudentChartsFragments = viewpagerStudentChartsFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done by the addView below, which fails
    // with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_student_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentChartsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so after a break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.charts_data_layout;
      // Lookup order is container, tabs, pager. If both the tabs and the pager are missing, the
      // message names tabs_student_grade_charts, because the break happens before the pager is
      // looked up.
      ConstraintLayout chartsDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartsDataLayout == null) {
        break missingId;
      }

      id = R.id.tabs_student_grade_charts;
      TabLayout tabsStudentGradeCharts = ViewBindings.findChildViewById(rootView, id);
      if (tabsStudentGradeCharts == null) {
        break missingId;
      }

      id = R.id.viewpager_student_charts_fragments;
      ViewPager viewpagerStudentChartsFragments = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerStudentChartsFragments == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views.
      return new FragmentStudentChartsBinding((ConstraintLayout) rootView, chartsDataLayout,
          tabsStudentGradeCharts, viewpagerStudentChartsFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the full resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
