/*
 * Binds the barcode attendance layout to typed fields: a RecyclerView of added students, a
 * FloatingActionMenu and four FloatingActionButtons from the com.github.clans.fab library. inflate
 * turns the layout resource into views and hands the root to bind. bind resolves the six child ids
 * in a fixed order and either returns the binding or throws a NullPointerException with the first
 * unresolved id's resource name. The ConstraintLayout root is exposed twice, once through getRoot
 * and once as parentLayout.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class FragmentBarcodeAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addedStudentsRvAttendanceDashboard;

  @NonNull
  public final FloatingActionButton fabBtnAddManually;

  @NonNull
  public final FloatingActionButton fabBtnScanBarcode;

  @NonNull
  public final FloatingActionButton fabBtnUploadAttendance;

  @NonNull
  public final FloatingActionButton fabBtnViewList;

  /**
   * The four buttons are separate fields. Whether they sit inside this menu in the layout does not
   * matter to bind, which searches at any depth.
   */
  @NonNull
  public final FloatingActionMenu fabMenuRealTimeAttendanceOptions;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private FragmentBarcodeAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addedStudentsRvAttendanceDashboard,
      @NonNull FloatingActionButton fabBtnAddManually,
      @NonNull FloatingActionButton fabBtnScanBarcode,
      @NonNull FloatingActionButton fabBtnUploadAttendance,
      @NonNull FloatingActionButton fabBtnViewList,
      @NonNull FloatingActionMenu fabMenuRealTimeAttendanceOptions,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.addedStudentsRvAttendanceDashboard = addedStudentsRvAttendanceDashboard;
    this.fabBtnAddManually = fabBtnAddManually;
    this.fabBtnScanBarcode = fabBtnScanBarcode;
    this.fabBtnUploadAttendance = fabBtnUploadAttendance;
    this.fabBtnViewList = fabBtnViewList;
    this.fabMenuRealTimeAttendanceOptions = fabMenuRealTimeAttendanceOptions;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, when given, still supplies layout params
    // for the root, and addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_barcode_attendance, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.added_students_rv_attendance_dashboard;
      // A view found with this id but of a class other than RecyclerView fails the generic cast
      // with ClassCastException instead of being reported as missing.
      RecyclerView addedStudentsRvAttendanceDashboard = ViewBindings.findChildViewById(rootView, id);
      if (addedStudentsRvAttendanceDashboard == null) {
        break missingId;
      }

      id = R.id.fab_btn_add_manually;
      FloatingActionButton fabBtnAddManually = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnAddManually == null) {
        break missingId;
      }

      id = R.id.fab_btn_scan_barcode;
      FloatingActionButton fabBtnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnScanBarcode == null) {
        break missingId;
      }

      id = R.id.fab_btn_upload_attendance;
      FloatingActionButton fabBtnUploadAttendance = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnUploadAttendance == null) {
        break missingId;
      }

      id = R.id.fab_btn_view_list;
      FloatingActionButton fabBtnViewList = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnViewList == null) {
        break missingId;
      }

      id = R.id.fab_menu_real_time_attendance_options;
      FloatingActionMenu fabMenuRealTimeAttendanceOptions = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuRealTimeAttendanceOptions == null) {
        break missingId;
      }

      // Taken straight from the root without an id lookup; the layout's top-level element has to
      // be a ConstraintLayout or this cast throws.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new FragmentBarcodeAttendanceBinding((ConstraintLayout) rootView,
          addedStudentsRvAttendanceDashboard, fabBtnAddManually, fabBtnScanBarcode,
          fabBtnUploadAttendance, fabBtnViewList, fabMenuRealTimeAttendanceOptions, parentLayout);
    }
    // Example: with fab_btn_upload_attendance absent, the RecyclerView and the first two buttons
    // are found. id stops at R.id.fab_btn_upload_attendance, and the exception message ends with
    // that resource name. fab_btn_view_list and the menu are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
