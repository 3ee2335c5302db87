/*
 * Gives typed access to the drawer root and the navigation view of the activity_student_dashboard
 * layout. inflate builds the layout and hands its root to bind. bind casts the root to a
 * DrawerLayout and looks up the navigation view by id, throwing with that id's resource name if it
 * is missing.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.google.android.material.navigation.NavigationView;

/**
 * rootView and studentDrawerLayout refer to the same DrawerLayout object, both set from one cast
 * in bind.
 */
public final class ActivityStudentDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout studentDrawerLayout;

  @NonNull
  public final NavigationView studentNavView;

  private ActivityStudentDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout studentDrawerLayout, @NonNull NavigationView studentNavView) {
    this.rootView = rootView;
    this.studentDrawerLayout = studentDrawerLayout;
    this.studentNavView = studentNavView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_student_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentDashboardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById only looks beneath
      // the root. id is not yet assigned here, so this step cannot break out; a root of the wrong
      // type throws ClassCastException instead.
      DrawerLayout studentDrawerLayout = (DrawerLayout) rootView;

      id = R.id.student_nav_view;
      NavigationView studentNavView = ViewBindings.findChildViewById(rootView, id);
      if (studentNavView == null) {
        break missingId;
      }

      // Built only once the navigation view is found, so no field of the binding is ever null.
      return new ActivityStudentDashboardBinding((DrawerLayout) rootView, studentDrawerLayout,
          studentNavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
