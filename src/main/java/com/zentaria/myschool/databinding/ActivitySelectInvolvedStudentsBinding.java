/*
 * Gives typed access to the involved-students screen: its app bar, its toolbar and two
 * RecyclerViews, one for available students and one for the selected ones. Either inflate overload
 * builds R.layout.activity_select_involved_students and hands the tree to bind. bind checks the
 * four looked-up views and returns a binding, or throws an error naming the first missing id.
 * parentLayout is not searched for, because it is the root itself.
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

public final class ActivitySelectInvolvedStudentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarSelectInvolvedStudents;

  @NonNull
  public final RecyclerView availableStudentsList;

  /**
   * Refers to the same object as rootView; both are the layout's root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView selectedStudentsListRv;

  @NonNull
  public final Toolbar toolbarSelectInvolvedStudents;

  private ActivitySelectInvolvedStudentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarSelectInvolvedStudents,
      @NonNull RecyclerView availableStudentsList, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView selectedStudentsListRv,
      @NonNull Toolbar toolbarSelectInvolvedStudents) {
    this.rootView = rootView;
    this.appBarSelectInvolvedStudents = appBarSelectInvolvedStudents;
    this.availableStudentsList = availableStudentsList;
    this.parentLayout = parentLayout;
    this.selectedStudentsListRv = selectedStudentsListRv;
    this.toolbarSelectInvolvedStudents = toolbarSelectInvolvedStudents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInvolvedStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInvolvedStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; the parent, if any, only
    // provides layout params until addView below.
    View root = inflater.inflate(R.layout.activity_select_involved_students, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInvolvedStudentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first null jumps past the return to the throw below, with
    // id still set to that view's id.
    missingId: {
      id = R.id.appBarSelectInvolvedStudents;
      AppBarLayout appBarSelectInvolvedStudents = ViewBindings.findChildViewById(rootView, id);
      if (appBarSelectInvolvedStudents == null) {
        break missingId;
      }

      id = R.id.available_students_list;
      RecyclerView availableStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (availableStudentsList == null) {
        break missingId;
      }

      // The root view taken by a cast rather than found by a search, so there is no null check and
      // id is left unchanged, still holding the available-list id.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.selected_students_list_rv;
      RecyclerView selectedStudentsListRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedStudentsListRv == null) {
        break missingId;
      }

      id = R.id.toolbar_select_involved_students;
      Toolbar toolbarSelectInvolvedStudents = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectInvolvedStudents == null) {
        break missingId;
      }

      // rootView is cast a second time here, so a root that is not a ConstraintLayout has already
      // failed at the parentLayout cast.
      return new ActivitySelectInvolvedStudentsBinding((ConstraintLayout) rootView,
          appBarSelectInvolvedStudents, availableStudentsList, parentLayout, selectedStudentsListRv,
          toolbarSelectInvolvedStudents);
    }
    // Reports the first missing view by resource name, wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
