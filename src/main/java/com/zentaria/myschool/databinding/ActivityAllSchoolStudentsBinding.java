/*
 * Gives typed access to the views of the all-school-students layout: inflate builds the tree from
 * R.layout.activity_all_school_students and passes the root to bind. bind finds the list, the app
 * bar and the toolbar by id and wraps them with the root in one holder. If any of these views is
 * missing, binding stops with an exception that names its id, so no field is left null.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAllSchoolStudentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allStudentsListRv;

  @NonNull
  public final AppBarLayout appBarAllSchoolStudents;

  @NonNull
  public final Toolbar toolbarAllSchoolStudents;

  /**
   * Private; only bind calls this, and only after all three lookups have succeeded.
   */
  private ActivityAllSchoolStudentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allStudentsListRv, @NonNull AppBarLayout appBarAllSchoolStudents,
      @NonNull Toolbar toolbarAllSchoolStudents) {
    this.rootView = rootView;
    this.allStudentsListRv = allStudentsListRv;
    this.appBarAllSchoolStudents = appBarAllSchoolStudents;
    this.toolbarAllSchoolStudents = toolbarAllSchoolStudents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllSchoolStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, for use as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSchoolStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's root, and the parent only supplies
    // layout params. The addView below attaches the root, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_school_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSchoolStudentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first missing view; if both the
    // app bar and the toolbar are missing, only appBarAllSchoolStudents is reported.
    missingId: {
      id = R.id.all_students_list_rv;
      RecyclerView allStudentsListRv = ViewBindings.findChildViewById(rootView, id);
      if (allStudentsListRv == null) {
        break missingId;
      }

      id = R.id.appBarAllSchoolStudents;
      AppBarLayout appBarAllSchoolStudents = ViewBindings.findChildViewById(rootView, id);
      if (appBarAllSchoolStudents == null) {
        break missingId;
      }

      id = R.id.toolbar_all_school_students;
      Toolbar toolbarAllSchoolStudents = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllSchoolStudents == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityAllSchoolStudentsBinding((ConstraintLayout) rootView, allStudentsListRv,
          appBarAllSchoolStudents, toolbarAllSchoolStudents);
    }
    // Converts the numeric id into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
