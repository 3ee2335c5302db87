/*
 * Gives typed access to the app bar and toolbar of the activity_student_grades layout. inflate
 * builds the view tree and passes its root to bind. bind looks up both children by id and returns
 * a binding only if both exist; otherwise it throws naming the first absent one.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only view references are held, all inside the tree returned by getRoot, and none can be
 * reassigned after construction.
 */
public final class ActivityStudentGradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarStudentGrades;

  @NonNull
  public final Toolbar toolbarStudentGrades;

  private ActivityStudentGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarStudentGrades, @NonNull Toolbar toolbarStudentGrades) {
    this.rootView = rootView;
    this.appBarStudentGrades = appBarStudentGrades;
    this.toolbarStudentGrades = toolbarStudentGrades;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only shapes the root's layout params;
    // addView attaches it when requested and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_student_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentGradesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    // The app bar is looked up first, so when both views are absent only appBarStudentGrades is
    // reported.
    missingId: {
      id = R.id.appBarStudentGrades;
      AppBarLayout appBarStudentGrades = ViewBindings.findChildViewById(rootView, id);
      if (appBarStudentGrades == null) {
        break missingId;
      }

      id = R.id.toolbar_student_grades;
      Toolbar toolbarStudentGrades = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStudentGrades == null) {
        break missingId;
      }

      // The cast of the root is unchecked; a root of another type throws ClassCastException here,
      // after both lookups pass.
      return new ActivityStudentGradesBinding((ConstraintLayout) rootView, appBarStudentGrades,
          toolbarStudentGrades);
    }
    // A resource name such as "com.zentaria.myschool:id/toolbar_student_grades" names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
