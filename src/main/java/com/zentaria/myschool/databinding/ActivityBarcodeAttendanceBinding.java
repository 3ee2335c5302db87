/*
 * Wraps the activity_barcode_attendance layout in one object holding a RecyclerView, an app bar, a
 * toolbar and a DecoratedBarcodeView from the journeyapps scanner library, all under a
 * ConstraintLayout root. inflate builds the tree from the layout and passes its root to bind,
 * which looks up the four views by id in field order and throws on the first one missing. The
 * fields are final, so a binding always points at the views found when bind ran.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityBarcodeAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addedStudentsListRvBarcodeAttendance;

  @NonNull
  public final AppBarLayout appBarBarCodeAttendance;

  /**
   * The scanner view is only held here; the binding neither starts nor stops scanning.
   */
  @NonNull
  public final DecoratedBarcodeView scannerLayout;

  @NonNull
  public final Toolbar toolbarBarcodeAttendanceActivity;

  private ActivityBarcodeAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addedStudentsListRvBarcodeAttendance,
      @NonNull AppBarLayout appBarBarCodeAttendance,
      @NonNull DecoratedBarcodeView scannerLayout,
      @NonNull Toolbar toolbarBarcodeAttendanceActivity) {
    this.rootView = rootView;
    this.addedStudentsListRvBarcodeAttendance = addedStudentsListRvBarcodeAttendance;
    this.appBarBarCodeAttendance = appBarBarCodeAttendance;
    this.scannerLayout = scannerLayout;
    this.toolbarBarcodeAttendanceActivity = toolbarBarcodeAttendanceActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityBarcodeAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_barcode_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout only when the binding is built, after all lookups, so a
   * missing view is reported before a wrong root type would throw.
   */
  @NonNull
  public static ActivityBarcodeAttendanceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.added_students_list_rv_barcode_attendance;
      RecyclerView addedStudentsListRvBarcodeAttendance = ViewBindings.findChildViewById(rootView, id);
      if (addedStudentsListRvBarcodeAttendance == null) {
        break missingId;
      }

      id = R.id.appBarBarCodeAttendance;
      AppBarLayout appBarBarCodeAttendance = ViewBindings.findChildViewById(rootView, id);
      if (appBarBarCodeAttendance == null) {
        break missingId;
      }

      id = R.id.scanner_layout;
      DecoratedBarcodeView scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_barcode_attendance_activity;
      Toolbar toolbarBarcodeAttendanceActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarcodeAttendanceActivity == null) {
        break missingId;
      }

      return new ActivityBarcodeAttendanceBinding((ConstraintLayout) rootView,
          addedStudentsListRvBarcodeAttendance, appBarBarCodeAttendance, scannerLayout,
          toolbarBarcodeAttendanceActivity);
    }
    // If the scanner is the first view absent, the message ends with
    // com.zentaria.myschool:id/scanner_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
