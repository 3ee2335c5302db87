/*
 * Wraps the activity_clock_information layout in one object holding an AnalogClock from the
 * imankur library, an app bar with a toolbar, three buttons, two text views and the
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind, or
 * bind is given an already inflated tree. bind looks up the views by id, throws a
 * NullPointerException naming the first one missing, and otherwise calls the private constructor
 * once. The fields are final, so each binding keeps the views found when bind ran; updating the
 * clock or texts and handling the buttons happen elsewhere.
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
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.imankur.analogclockview.AnalogClock;

public final class ActivityClockInformationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind also stores this same object in parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The clock view is only referenced here; the binding sets no time on it.
   */
  @NonNull
  public final AnalogClock analogWatchClockInformation;

  @NonNull
  public final AppBarLayout appBarClockInformation;

  @NonNull
  public final CustomRobotoMediumButton clockInButton;

  @NonNull
  public final CustomRobotoMediumButton clockOutButton;

  @NonNull
  public final CustomRobotoRegularTextView currentDateTimeClockInformation;

  @NonNull
  public final CustomRobotoMediumButton exitButton;

  /**
   * Not looked up by id: it is the root itself, so it and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CustomRobotoRegularTextView schoolNameClockInformation;

  @NonNull
  public final Toolbar toolbarClockInformation;

  /**
   * Called only from bind after all views were found, so every argument is non-null.
   */
  private ActivityClockInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnalogClock analogWatchClockInformation,
      @NonNull AppBarLayout appBarClockInformation,
      @NonNull CustomRobotoMediumButton clockInButton,
      @NonNull CustomRobotoMediumButton clockOutButton,
      @NonNull CustomRobotoRegularTextView currentDateTimeClockInformation,
      @NonNull CustomRobotoMediumButton exitButton, @NonNull ConstraintLayout parentLayout,
      @NonNull CustomRobotoRegularTextView schoolNameClockInformation,
      @NonNull Toolbar toolbarClockInformation) {
    this.rootView = rootView;
    this.analogWatchClockInformation = analogWatchClockInformation;
    this.appBarClockInformation = appBarClockInformation;
    this.clockInButton = clockInButton;
    this.clockOutButton = clockOutButton;
    this.currentDateTimeClockInformation = currentDateTimeClockInformation;
    this.exitButton = exitButton;
    this.parentLayout = parentLayout;
    this.schoolNameClockInformation = schoolNameClockInformation;
    this.toolbarClockInformation = toolbarClockInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityClockInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityClockInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; bind needs
    // that root to cast and search.
    View root = inflater.inflate(R.layout.activity_clock_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order: if both clock_in_button and exit_button are absent, only
   * clock_in_button is named. A root that is not a ConstraintLayout throws ClassCastException only
   * once the first six views have been found.
   */
  @NonNull
  public static ActivityClockInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.analog_watch_clock_information;
      // A view with this id that is not an AnalogClock makes this assignment throw
      // ClassCastException.
      AnalogClock analogWatchClockInformation = ViewBindings.findChildViewById(rootView, id);
      if (analogWatchClockInformation == null) {
        break missingId;
      }

      id = R.id.appBarClockInformation;
      AppBarLayout appBarClockInformation = ViewBindings.findChildViewById(rootView, id);
      if (appBarClockInformation == null) {
        break missingId;
      }

      id = R.id.clock_in_button;
      CustomRobotoMediumButton clockInButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInButton == null) {
        break missingId;
      }

      id = R.id.clock_out_button;
      CustomRobotoMediumButton clockOutButton = ViewBindings.findChildViewById(rootView, id);
      if (clockOutButton == null) {
        break missingId;
      }

      id = R.id.current_date_time_clock_information;
      CustomRobotoRegularTextView currentDateTimeClockInformation = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTimeClockInformation == null) {
        break missingId;
      }

      id = R.id.exit_button;
      CustomRobotoMediumButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The root needs no null check; rootView is already non-null.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.school_name_clock_information;
      CustomRobotoRegularTextView schoolNameClockInformation = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameClockInformation == null) {
        break missingId;
      }

      id = R.id.toolbar_clock_information;
      Toolbar toolbarClockInformation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClockInformation == null) {
        break missingId;
      }

      // Reached only if no lookup left the block, so every argument is non-null.
      return new ActivityClockInformationBinding((ConstraintLayout) rootView,
          analogWatchClockInformation, appBarClockInformation, clockInButton, clockOutButton,
          currentDateTimeClockInformation, exitButton, parentLayout, schoolNameClockInformation,
          toolbarClockInformation);
    }
    // id holds the value of the failed lookup, e.g. the message ends in
    // com.zentaria.myschool:id/exit_button when that button is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
