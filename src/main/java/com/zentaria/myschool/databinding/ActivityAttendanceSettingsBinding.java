/*
 * Wraps the activity_attendance_settings layout in one object whose final fields hold its views:
 * an app bar with a toolbar, two ConstraintLayout sections, four image views, two text views and a
 * button. Either inflate overload builds the view tree and passes its root to bind, or a caller
 * hands an already inflated tree straight to bind. bind looks up each child view by id, throws on
 * the first one absent, and otherwise calls the private constructor once with all of them. The
 * fields never change after that, and getRoot returns the same root that was given to bind.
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
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAttendanceSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed by getRoot; it is the same object as
   * attendanceSettingsParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarAttendanceSettings;

  /**
   * Not found by id: bind stores the root view itself here, so this field and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout attendanceSettingsParent;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout locationSelectionLayout;

  @NonNull
  public final CustomRobotoMediumButton markAttendanceButtonAttendanceSettings;

  @NonNull
  public final CustomRobotoRegularTextView selectedLocationAttendanceSettings;

  @NonNull
  public final CustomRobotoRegularTextView selectedSessionAttendanceDashboard;

  @NonNull
  public final ConstraintLayout sessionLayout;

  @NonNull
  public final Toolbar toolbarAttendanceSettings;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null; it just
   * stores the references.
   */
  private ActivityAttendanceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarAttendanceSettings,
      @NonNull ConstraintLayout attendanceSettingsParent, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout locationSelectionLayout,
      @NonNull CustomRobotoMediumButton markAttendanceButtonAttendanceSettings,
      @NonNull CustomRobotoRegularTextView selectedLocationAttendanceSettings,
      @NonNull CustomRobotoRegularTextView selectedSessionAttendanceDashboard,
      @NonNull ConstraintLayout sessionLayout, @NonNull Toolbar toolbarAttendanceSettings) {
    this.rootView = rootView;
    this.appBarAttendanceSettings = appBarAttendanceSettings;
    this.attendanceSettingsParent = attendanceSettingsParent;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.locationSelectionLayout = locationSelectionLayout;
    this.markAttendanceButtonAttendanceSettings = markAttendanceButtonAttendanceSettings;
    this.selectedLocationAttendanceSettings = selectedLocationAttendanceSettings;
    this.selectedSessionAttendanceDashboard = selectedSessionAttendanceDashboard;
    this.sessionLayout = sessionLayout;
    this.toolbarAttendanceSettings = toolbarAttendanceSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityAttendanceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityAttendanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout's own root
    // rather than parent, which bind needs. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_attendance_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException. Views are
   * checked in field order, so if both imageView3 and imageView5 are absent, only imageView3 is
   * reported.
   */
  @NonNull
  public static ActivityAttendanceSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.appBarAttendanceSettings;
      // findChildViewById searches below rootView and returns null when no view has this id. A
      // view of another type with this id makes the assignment throw ClassCastException.
      AppBarLayout appBarAttendanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (appBarAttendanceSettings == null) {
        break missingId;
      }

      // The root serves as this field, so it needs no lookup or null check.
      ConstraintLayout attendanceSettingsParent = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.location_selection_layout;
      ConstraintLayout locationSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectionLayout == null) {
        break missingId;
      }

      id = R.id.mark_attendance_button_attendance_settings;
      CustomRobotoMediumButton markAttendanceButtonAttendanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (markAttendanceButtonAttendanceSettings == null) {
        break missingId;
      }

      id = R.id.selected_location_attendance_settings;
      CustomRobotoRegularTextView selectedLocationAttendanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationAttendanceSettings == null) {
        break missingId;
      }

      id = R.id.selected_session_attendance_dashboard;
      CustomRobotoRegularTextView selectedSessionAttendanceDashboard = ViewBindings.findChildViewById(rootView, id);
      if (selectedSessionAttendanceDashboard == null) {
        break missingId;
      }

      id = R.id.session_layout;
      ConstraintLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_attendance_settings;
      Toolbar toolbarAttendanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttendanceSettings == null) {
        break missingId;
      }

      // Reached only when no check left the block, so every argument is non-null.
      return new ActivityAttendanceSettingsBinding((ConstraintLayout) rootView,
          appBarAttendanceSettings, attendanceSettingsParent, imageView3, imageView4, imageView5,
          imageView6, locationSelectionLayout, markAttendanceButtonAttendanceSettings,
          selectedLocationAttendanceSettings, selectedSessionAttendanceDashboard, sessionLayout,
          toolbarAttendanceSettings);
    }
    // id still holds the value set before the failing lookup, so the message names that view, e.g.
    // com.zentaria.myschool:id/imageView4 when it is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
