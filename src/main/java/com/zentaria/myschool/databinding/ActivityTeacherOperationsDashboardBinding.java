/*
 * Binds the teacher operations layout, whose root must be a DrawerLayout holding a navigation view
 * and an included app bar. The included app bar is found as a plain view and handed to
 * AppBarTeacherOperationsDashboardBinding.bind, so its own children are bound by that class. bind
 * stops at the first required view that is missing and names it in a NullPointerException.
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

public final class ActivityTeacherOperationsDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarTeacherOperationsDashboardBinding appBarTeacherOperationsDashboard;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityTeacherOperationsDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarTeacherOperationsDashboardBinding appBarTeacherOperationsDashboard,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarTeacherOperationsDashboard = appBarTeacherOperationsDashboard;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherOperationsDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated unattached and
   * added with addView only after inflation.
   */
  @NonNull
  public static ActivityTeacherOperationsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_operations_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherOperationsDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_teacher_operations_dashboard;
      // Found as a plain View rather than a typed widget, because only the nested binding's bind
      // needs it.
      View appBarTeacherOperationsDashboard = ViewBindings.findChildViewById(rootView, id);
      if (appBarTeacherOperationsDashboard == null) {
        break missingId;
      }
      // Runs before the nav view lookup, so anything that nested bind throws comes ahead of a
      // missing nav_view report.
      AppBarTeacherOperationsDashboardBinding binding_appBarTeacherOperationsDashboard = AppBarTeacherOperationsDashboardBinding.bind(appBarTeacherOperationsDashboard);

      // Taken by casting the root, not by ID, so drawerLayout and getRoot() return the same
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityTeacherOperationsDashboardBinding((DrawerLayout) rootView,
          binding_appBarTeacherOperationsDashboard, drawerLayout, navView);
    }
    // id still holds the last ID tried, either the app bar's or nav_view's, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
