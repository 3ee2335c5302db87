/*
 * Gives typed access to the app bar, filters button, filters layout, student list and toolbar of
 * the activity_students_list layout. inflate builds the view tree and passes its root to bind.
 * bind finds the five children by id in a fixed order and builds the binding only when all of them
 * are present. The first absent one ends the search, and its resource name goes into a
 * NullPointerException.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStudentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarStudentsListPrincipalModule;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass; any other type
   * fails the cast when bind assigns it.
   */
  @NonNull
  public final TextView filtersButton;

  @NonNull
  public final LinearLayout filtersLayout;

  /**
   * Only the RecyclerView reference is held here; the binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView studentsListPrincipalModule;

  @NonNull
  public final Toolbar toolbarStudentsListPrincipalModule;

  private ActivityStudentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarStudentsListPrincipalModule, @NonNull TextView filtersButton,
      @NonNull LinearLayout filtersLayout, @NonNull RecyclerView studentsListPrincipalModule,
      @NonNull Toolbar toolbarStudentsListPrincipalModule) {
    this.rootView = rootView;
    this.appbarStudentsListPrincipalModule = appbarStudentsListPrincipalModule;
    this.filtersButton = filtersButton;
    this.filtersLayout = filtersLayout;
    this.studentsListPrincipalModule = studentsListPrincipalModule;
    this.toolbarStudentsListPrincipalModule = toolbarStudentsListPrincipalModule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it; addView below attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_students_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentsListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    // Order matters for error reporting: with filters_layout and the toolbar both absent, the
    // block leaves with id set to R.id.filters_layout and the toolbar is never checked.
    missingId: {
      id = R.id.appbarStudentsListPrincipalModule;
      AppBarLayout appbarStudentsListPrincipalModule = ViewBindings.findChildViewById(rootView, id);
      if (appbarStudentsListPrincipalModule == null) {
        break missingId;
      }

      id = R.id.filters_button;
      TextView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.students_list_principal_module;
      RecyclerView studentsListPrincipalModule = ViewBindings.findChildViewById(rootView, id);
      if (studentsListPrincipalModule == null) {
        break missingId;
      }

      id = R.id.toolbar_students_list_principal_module;
      Toolbar toolbarStudentsListPrincipalModule = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStudentsListPrincipalModule == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the unchecked cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityStudentsListBinding((ConstraintLayout) rootView,
          appbarStudentsListPrincipalModule, filtersButton, filtersLayout,
          studentsListPrincipalModule, toolbarStudentsListPrincipalModule);
    }
    // The id left by the failed lookup is turned into its resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
