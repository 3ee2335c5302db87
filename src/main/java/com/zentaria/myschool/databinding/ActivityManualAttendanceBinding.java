/*
 * Binds the manual attendance layout, which exposes an app bar, a toolbar and two RecyclerViews.
 * inflate builds R.layout.activity_manual_attendance and hands the root to bind. bind looks up the
 * four children by id in a fixed order and throws NullPointerException naming the first one it
 * cannot find. The binding is created only after all four are found, and getRoot() returns the
 * same ConstraintLayout given to bind.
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

public final class ActivityManualAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarManualAttendanceActivity;

  @NonNull
  public final RecyclerView availableStudentsListManualListRv;

  @NonNull
  public final RecyclerView selectedStudentsManualListRv;

  @NonNull
  public final Toolbar toolbarManualAttendanceActivity;

  private ActivityManualAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarManualAttendanceActivity,
      @NonNull RecyclerView availableStudentsListManualListRv,
      @NonNull RecyclerView selectedStudentsManualListRv,
      @NonNull Toolbar toolbarManualAttendanceActivity) {
    this.rootView = rootView;
    this.appBarManualAttendanceActivity = appBarManualAttendanceActivity;
    this.availableStudentsListManualListRv = availableStudentsListManualListRv;
    this.selectedStudentsManualListRv = selectedStudentsManualListRv;
    this.toolbarManualAttendanceActivity = toolbarManualAttendanceActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, comes back; the optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manual_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return at the end of this block means the code after it runs only on a break, with id
    // naming the view not found; e.g. a layout lacking the toolbar passes three lookups and fails
    // with the name of R.id.toolbar_manual_attendance_activity.
    missingId: {
      id = R.id.appBarManualAttendanceActivity;
      AppBarLayout appBarManualAttendanceActivity = ViewBindings.findChildViewById(rootView, id);
      if (appBarManualAttendanceActivity == null) {
        break missingId;
      }

      id = R.id.available_students_list_manual_list_rv;
      RecyclerView availableStudentsListManualListRv = ViewBindings.findChildViewById(rootView, id);
      if (availableStudentsListManualListRv == null) {
        break missingId;
      }

      id = R.id.selected_students_manual_list_rv;
      RecyclerView selectedStudentsManualListRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedStudentsManualListRv == null) {
        break missingId;
      }

      id = R.id.toolbar_manual_attendance_activity;
      Toolbar toolbarManualAttendanceActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarManualAttendanceActivity == null) {
        break missingId;
      }

      // Cast only once every lookup has succeeded; a root of another class gives
      // ClassCastException instead of the missing-view message.
      return new ActivityManualAttendanceBinding((ConstraintLayout) rootView,
          appBarManualAttendanceActivity, availableStudentsListManualListRv,
          selectedStudentsManualListRv, toolbarManualAttendanceActivity);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
