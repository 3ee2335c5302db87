/*
 * Gives typed access to the app bar and toolbar of the activity_student_charts_principal_module
 * layout. inflate builds that layout and passes its root to bind. bind finds both children by id
 * and builds the binding, or throws with the name of the first one it cannot find.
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
import com.google.android.material.appbar.AppBarLayout;

/**
 * Both public fields refer to views inside the tree returned by getRoot; the binding holds
 * references and owns no state of its own.
 */
public final class ActivityStudentChartsPrincipalModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarStudentCharts;

  @NonNull
  public final Toolbar toolbarStudentCharts;

  private ActivityStudentChartsPrincipalModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarStudentCharts, @NonNull Toolbar toolbarStudentCharts) {
    this.rootView = rootView;
    this.appBarStudentCharts = appBarStudentCharts;
    this.toolbarStudentCharts = toolbarStudentCharts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentChartsPrincipalModuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentChartsPrincipalModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_student_charts_principal_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentChartsPrincipalModuleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    // The app bar is checked before the toolbar, so if both are absent only appBarStudentCharts is
    // named in the exception.
    missingId: {
      id = R.id.appBarStudentCharts;
      AppBarLayout appBarStudentCharts = ViewBindings.findChildViewById(rootView, id);
      if (appBarStudentCharts == null) {
        break missingId;
      }

      id = R.id.toolbar_student_charts;
      Toolbar toolbarStudentCharts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStudentCharts == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after both lookups have succeeded.
      return new ActivityStudentChartsPrincipalModuleBinding((ConstraintLayout) rootView,
          appBarStudentCharts, toolbarStudentCharts);
    }
    // getResourceName turns the int id kept from the failed lookup into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
