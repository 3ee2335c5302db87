/*
 * Binds the staff_attendance_pin_lock_view layout, which pairs an app bar and a toolbar with an
 * image, instruction text, a teacher-name label and a PinLockView widget. Inflation hands the tree
 * to bind, which resolves each child by ID in a fixed order. It breaks out to report the first
 * absent child and builds the binding only when all six looked-up views exist. The root is stored
 * twice, as the private root and as the public parentLayout field, so both refer to the same
 * ConstraintLayout.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoMediumTextView;
import com.zentaria.myschool.views.CustomTextViews.QuicksandRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.ob.pinlockviewapp.PinLockView;

public final class StaffAttendancePinLockViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarPinLockView;

  @NonNull
  public final ImageView imageView9;

  /**
   * This is the same object that getRoot returns, not a separate child, so changing its layout or
   * children changes the root.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final QuicksandRegularTextView pinLockInstructions;

  /**
   * The binding only exposes the widget; no listener or PIN handling is attached to it here.
   */
  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final CustomRobotoMediumTextView teacherNameAttendancePinLockView;

  @NonNull
  public final Toolbar toolbarPinLockView;

  private StaffAttendancePinLockViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarPinLockView, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout parentLayout,
      @NonNull QuicksandRegularTextView pinLockInstructions, @NonNull PinLockView pinLockView,
      @NonNull CustomRobotoMediumTextView teacherNameAttendancePinLockView,
      @NonNull Toolbar toolbarPinLockView) {
    this.rootView = rootView;
    this.appBarPinLockView = appBarPinLockView;
    this.imageView9 = imageView9;
    this.parentLayout = parentLayout;
    this.pinLockInstructions = pinLockInstructions;
    this.pinLockView = pinLockView;
    this.teacherNameAttendancePinLockView = teacherNameAttendancePinLockView;
    this.toolbarPinLockView = toolbarPinLockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAttendancePinLockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendancePinLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_attendance_pin_lock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendancePinLockViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appBarPinLockView;
      AppBarLayout appBarPinLockView = ViewBindings.findChildViewById(rootView, id);
      if (appBarPinLockView == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // parentLayout is the root itself, obtained by a cast instead of a lookup, so it cannot be
      // missing and needs no null check. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.pin_lock_instructions;
      QuicksandRegularTextView pinLockInstructions = ViewBindings.findChildViewById(rootView, id);
      if (pinLockInstructions == null) {
        break missingId;
      }

      id = R.id.pin_lock_view;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      id = R.id.teacher_name_attendance_pin_lock_view;
      CustomRobotoMediumTextView teacherNameAttendancePinLockView = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameAttendancePinLockView == null) {
        break missingId;
      }

      id = R.id.toolbar_pin_lock_view;
      Toolbar toolbarPinLockView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPinLockView == null) {
        break missingId;
      }

      // The root is cast again for the private field; parentLayout already holds the same
      // reference.
      return new StaffAttendancePinLockViewBinding((ConstraintLayout) rootView, appBarPinLockView,
          imageView9, parentLayout, pinLockInstructions, pinLockView,
          teacherNameAttendancePinLockView, toolbarPinLockView);
    }
    // id holds the ID of the lookup that failed. For example, if both the image and the toolbar
    // are absent, the block exits at imageView9 and the message names that ID, never the
    // toolbar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
