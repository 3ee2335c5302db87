/*
 * Binds the conventional attendance layout to typed fields: a calendar control area with a date
 * text view, previous and next image buttons, and a RecyclerView of students. inflate builds the
 * view tree and passes its root to bind. bind resolves five ids in a fixed order and either builds
 * the binding or throws a NullPointerException with the first missing id's name. topParentLayout
 * is the FrameLayout root itself. The ids and types match FragmentAttendanceBinding, so either
 * class's bind accepts a root from the other's layout when those views are present.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class FragmentConventionalAttendanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout calenderControlLayout;

  @NonNull
  public final CustomRobotoRegularTextView currentDateTvAttendanceFragment;

  @NonNull
  public final ImageButton nextDateButtonAttendanceFragment;

  @NonNull
  public final ImageButton previousDateButtonAttendanceFragment;

  @NonNull
  public final RecyclerView studentsListAttendanceFragment;

  /**
   * Same object as rootView; bind casts the root once for each and performs no id lookup for it.
   */
  @NonNull
  public final FrameLayout topParentLayout;

  private FragmentConventionalAttendanceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout calenderControlLayout,
      @NonNull CustomRobotoRegularTextView currentDateTvAttendanceFragment,
      @NonNull ImageButton nextDateButtonAttendanceFragment,
      @NonNull ImageButton previousDateButtonAttendanceFragment,
      @NonNull RecyclerView studentsListAttendanceFragment,
      @NonNull FrameLayout topParentLayout) {
    this.rootView = rootView;
    this.calenderControlLayout = calenderControlLayout;
    this.currentDateTvAttendanceFragment = currentDateTvAttendanceFragment;
    this.nextDateButtonAttendanceFragment = nextDateButtonAttendanceFragment;
    this.previousDateButtonAttendanceFragment = previousDateButtonAttendanceFragment;
    this.studentsListAttendanceFragment = studentsListAttendanceFragment;
    this.topParentLayout = topParentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConventionalAttendanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConventionalAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. parent, if given, still yields the root's layout
    // params, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_conventional_attendance, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent there throws NullPointerException
      // before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConventionalAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calender_control_layout;
      // findChildViewById searches every level under rootView. A matching id on a view that is not
      // a ConstraintLayout throws ClassCastException rather than reaching the null check.
      ConstraintLayout calenderControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderControlLayout == null) {
        break missingId;
      }

      id = R.id.current_date_tv_attendance_fragment;
      CustomRobotoRegularTextView currentDateTvAttendanceFragment = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTvAttendanceFragment == null) {
        break missingId;
      }

      id = R.id.next_date_button_attendance_fragment;
      ImageButton nextDateButtonAttendanceFragment = ViewBindings.findChildViewById(rootView, id);
      if (nextDateButtonAttendanceFragment == null) {
        break missingId;
      }

      id = R.id.previous_date_button_attendance_fragment;
      ImageButton previousDateButtonAttendanceFragment = ViewBindings.findChildViewById(rootView, id);
      if (previousDateButtonAttendanceFragment == null) {
        break missingId;
      }

      id = R.id.students_list_attendance_fragment;
      RecyclerView studentsListAttendanceFragment = ViewBindings.findChildViewById(rootView, id);
      if (studentsListAttendanceFragment == null) {
        break missingId;
      }

      // Not found by id, so it cannot cause the missing-view error; the cast requires a
      // FrameLayout as the layout's outermost element.
      FrameLayout topParentLayout = (FrameLayout) rootView;

      return new FragmentConventionalAttendanceBinding((FrameLayout) rootView,
          calenderControlLayout, currentDateTvAttendanceFragment, nextDateButtonAttendanceFragment,
          previousDateButtonAttendanceFragment, studentsListAttendanceFragment, topParentLayout);
    }
    // Example: if students_list_attendance_fragment is missing, the first four checks pass and id
    // is left at that fifth id. The message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
