/*
 * Inflates fragment_student_grades and binds three children of its root: the gradeDataLayout
 * container, a TabLayout and a ViewPager. Callers obtain a binding through an inflate overload,
 * which builds the tree and calls bind, or through bind on an existing tree. bind fails fast with
 * an exception naming the first child it cannot find, so a binding only exists when all three
 * views are present. The class does not connect the tabs and the pager; callers must do that with
 * the exposed references.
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

public final class FragmentStudentGradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gradeDataLayout;

  @NonNull
  public final TabLayout tabsStudentTermGrades;

  @NonNull
  public final ViewPager viewpagerStudentGradesFragments;

  private FragmentStudentGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gradeDataLayout, @NonNull TabLayout tabsStudentTermGrades,
      @NonNull ViewPager viewpagerStudentGradesFragments) {
    this.rootView = rootView;
    this.gradeDataLayout = gradeDataLayout;
    this.tabsStudentTermGrades = tabsStudentTermGrades;
    this.viewpagerStudentGradesFragments = viewpagerStudentGradesFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting it use the parent for
    // layout parameters. The addView below attaches at most once and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentGradesBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.grade_data_layout;
      // The three views are checked in order: container, tabs, pager. If the container is missing,
      // the later two are never looked up, and the message names grade_data_layout.
      ConstraintLayout gradeDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeDataLayout == null) {
        break missingId;
      }

      id = R.id.tabs_student_term_grades;
      TabLayout tabsStudentTermGrades = ViewBindings.findChildViewById(rootView, id);
      if (tabsStudentTermGrades == null) {
        break missingId;
      }

      id = R.id.viewpager_student_grades_fragments;
      ViewPager viewpagerStudentGradesFragments = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerStudentGradesFragments == null) {
        break missingId;
      }

      // Only reachable when no lookup returned null.
      return new FragmentStudentGradesBinding((ConstraintLayout) rootView, gradeDataLayout,
          tabsStudentTermGrades, viewpagerStudentGradesFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the id into a readable package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
