/*
 * Wraps the activity_barcode_attendance_dashboard layout in one object holding a RecyclerView, an
 * app bar and a toolbar, plus the ConstraintLayout root under two names. inflate builds the tree
 * from the layout and passes its root to bind. bind finds the views by id, throws a
 * NullPointerException naming the first one missing, and otherwise builds the binding once. The
 * fields are final, so the object only reflects the tree it was bound to.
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

public final class ActivityBarcodeAttendanceDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addedStudentsRvAttendanceDashboard;

  @NonNull
  public final AppBarLayout appBarBarcodeAttendanceDashboard;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout attendanceDashboardParent;

  @NonNull
  public final Toolbar toolbarBarcodeAttendanceDashboard;

  private ActivityBarcodeAttendanceDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addedStudentsRvAttendanceDashboard,
      @NonNull AppBarLayout appBarBarcodeAttendanceDashboard,
      @NonNull ConstraintLayout attendanceDashboardParent,
      @NonNull Toolbar toolbarBarcodeAttendanceDashboard) {
    this.rootView = rootView;
    this.addedStudentsRvAttendanceDashboard = addedStudentsRvAttendanceDashboard;
    this.appBarBarcodeAttendanceDashboard = appBarBarcodeAttendanceDashboard;
    this.attendanceDashboardParent = attendanceDashboardParent;
    this.toolbarBarcodeAttendanceDashboard = toolbarBarcodeAttendanceDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeAttendanceDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. attachToRoot is false in the inflater call
   * so the result is the layout root, which bind expects.
   */
  @NonNull
  public static ActivityBarcodeAttendanceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode_attendance_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast once the RecyclerView and the app bar have been found, so a root that is not
   * a ConstraintLayout throws ClassCastException only when both are present.
   */
  @NonNull
  public static ActivityBarcodeAttendanceDashboardBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.added_students_rv_attendance_dashboard;
      RecyclerView addedStudentsRvAttendanceDashboard = ViewBindings.findChildViewById(rootView, id);
      if (addedStudentsRvAttendanceDashboard == null) {
        break missingId;
      }

      id = R.id.appBarBarcodeAttendanceDashboard;
      AppBarLayout appBarBarcodeAttendanceDashboard = ViewBindings.findChildViewById(rootView, id);
      if (appBarBarcodeAttendanceDashboard == null) {
        break missingId;
      }

      // Using the root here needs no null check, since rootView is already non-null.
      ConstraintLayout attendanceDashboardParent = (ConstraintLayout) rootView;

      id = R.id.toolbar_barcode_attendance_dashboard;
      Toolbar toolbarBarcodeAttendanceDashboard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarcodeAttendanceDashboard == null) {
        break missingId;
      }

      return new ActivityBarcodeAttendanceDashboardBinding((ConstraintLayout) rootView,
          addedStudentsRvAttendanceDashboard, appBarBarcodeAttendanceDashboard,
          attendanceDashboardParent, toolbarBarcodeAttendanceDashboard);
    }
    // For a missing toolbar, the message ends with
    // com.zentaria.myschool:id/toolbar_barcode_attendance_dashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
