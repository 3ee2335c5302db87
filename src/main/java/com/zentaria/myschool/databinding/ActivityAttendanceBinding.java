/*
 * Gives typed access to the views of the attendance screen layout: an app bar whose toolbar
 * carries title and subtitle text, plus a FrameLayout container. inflate creates the tree from
 * R.layout.activity_attendance and passes the root to bind, which collects the five required
 * children by id into one holder with final fields. If any lookup fails, bind throws an exception
 * naming the first missing id instead of returning a partly filled holder. The root is private and
 * reached only through getRoot.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoMediumTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAttendanceBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; unlike some bindings, no public field aliases it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarAttendanceActivity;

  @NonNull
  public final CustomRobotoRegularTextView attendanceActivityToolbarSubtitle;

  @NonNull
  public final CustomRobotoMediumTextView attendanceActivityToolbarTitle;

  @NonNull
  public final FrameLayout attendanceFragmentContainer;

  @NonNull
  public final Toolbar toolbarAttendanceActivity;

  /**
   * Private, so every instance comes from bind, which passes a non-null view for each argument.
   */
  private ActivityAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarAttendanceActivity,
      @NonNull CustomRobotoRegularTextView attendanceActivityToolbarSubtitle,
      @NonNull CustomRobotoMediumTextView attendanceActivityToolbarTitle,
      @NonNull FrameLayout attendanceFragmentContainer, @NonNull Toolbar toolbarAttendanceActivity) {
    this.rootView = rootView;
    this.appbarAttendanceActivity = appbarAttendanceActivity;
    this.attendanceActivityToolbarSubtitle = attendanceActivityToolbarSubtitle;
    this.attendanceActivityToolbarTitle = attendanceActivityToolbarTitle;
    this.attendanceFragmentContainer = attendanceFragmentContainer;
    this.toolbarAttendanceActivity = toolbarAttendanceActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached root that carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is this layout's root and not the parent.
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup writes its id before searching, so a break leaves id equal to the first id not
    // found. The order here fixes which id is reported: if both the title and the fragment
    // container are missing, the title's id appears in the message.
    missingId: {
      id = R.id.appbarAttendanceActivity;
      AppBarLayout appbarAttendanceActivity = ViewBindings.findChildViewById(rootView, id);
      if (appbarAttendanceActivity == null) {
        break missingId;
      }

      id = R.id.attendance_activity_toolbar_subtitle;
      CustomRobotoRegularTextView attendanceActivityToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceActivityToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.attendance_activity_toolbar_title;
      CustomRobotoMediumTextView attendanceActivityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceActivityToolbarTitle == null) {
        break missingId;
      }

      id = R.id.attendance_fragment_container;
      FrameLayout attendanceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attendanceFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_attendance_activity;
      Toolbar toolbarAttendanceActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttendanceActivity == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top element is of another type.
      return new ActivityAttendanceBinding((ConstraintLayout) rootView, appbarAttendanceActivity,
          attendanceActivityToolbarSubtitle, attendanceActivityToolbarTitle,
          attendanceFragmentContainer, toolbarAttendanceActivity);
    }
    // The numeric id is turned into its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
