/*
 * Gives typed access to the views of the attendance records screen: an app bar with toolbar and a
 * RecyclerView list. inflate builds the tree from R.layout.activity_attendance_records and hands
 * the root to bind. bind finds the list and the bar by id, reuses the root as parentLayout, and
 * returns one holder with final fields. A missing view makes bind throw with that view's id.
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

public final class ActivityAttendanceRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarRecordsList;

  /**
   * The root itself, cast by bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView recordsListRv;

  @NonNull
  public final Toolbar toolbarRecordsList;

  private ActivityAttendanceRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarRecordsList, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView recordsListRv, @NonNull Toolbar toolbarRecordsList) {
    this.rootView = rootView;
    this.appBarRecordsList = appBarRecordsList;
    this.parentLayout = parentLayout;
    this.recordsListRv = recordsListRv;
    this.toolbarRecordsList = toolbarRecordsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for use as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned; the addView below
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attendance_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceRecordsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first writes its id, so a break leaves id naming the first missing view; with
    // both the list and the toolbar missing, records_list_rv is the one reported.
    missingId: {
      id = R.id.appBarRecordsList;
      AppBarLayout appBarRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (appBarRecordsList == null) {
        break missingId;
      }

      // Taken from the root without lookup; if the root is not a ConstraintLayout,
      // ClassCastException is thrown here before the list is searched.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.records_list_rv;
      RecyclerView recordsListRv = ViewBindings.findChildViewById(rootView, id);
      if (recordsListRv == null) {
        break missingId;
      }

      id = R.id.toolbar_records_list;
      Toolbar toolbarRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRecordsList == null) {
        break missingId;
      }

      return new ActivityAttendanceRecordsBinding((ConstraintLayout) rootView, appBarRecordsList,
          parentLayout, recordsListRv, toolbarRecordsList);
    }
    // The numeric id becomes its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
