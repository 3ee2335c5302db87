/*
 * Wraps the filters screen's view tree so callers reach its views through typed fields instead of
 * lookups by id. Callers use inflate, which builds the activity_filters layout and hands its root
 * to bind, or call bind on a tree they already hold. bind finds each required child in a fixed
 * order and either builds the binding from all fifteen views or stops at the first one absent and
 * throws. The fields are set once in the private constructor and never change afterward.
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

public final class ActivityFiltersBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout of the bound tree; it stays private and callers reach it only
   * through getRoot, while each child view is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarPrincipalFilters;

  @NonNull
  public final CustomRobotoMediumButton applyFiltersButton;

  /**
   * Class, source and status each have an arrow, an image, a container layout and a selected-value
   * text view, so renaming one row's ids in the layout touches four fields here and four lookups
   * in bind.
   */
  @NonNull
  public final ImageView filterByClassArrow;

  @NonNull
  public final ImageView filterByClassImage;

  @NonNull
  public final ConstraintLayout filterByClassLayout;

  @NonNull
  public final ImageView filterBySourceArrow;

  @NonNull
  public final ImageView filterBySourceImage;

  @NonNull
  public final ConstraintLayout filterBySourceLayout;

  @NonNull
  public final ImageView filterByStatusArrow;

  @NonNull
  public final ImageView filterByStatusImage;

  @NonNull
  public final ConstraintLayout filterByStatusLayout;

  @NonNull
  public final CustomRobotoRegularTextView selectedClassForFilter;

  @NonNull
  public final CustomRobotoRegularTextView selectedSourceForFilter;

  @NonNull
  public final CustomRobotoRegularTextView selectedStatusForFilter;

  @NonNull
  public final Toolbar toolbarPrincipalFilters;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * binding is null.
   */
  private ActivityFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarPrincipalFilters,
      @NonNull CustomRobotoMediumButton applyFiltersButton,
      @NonNull ImageView filterByClassArrow, @NonNull ImageView filterByClassImage,
      @NonNull ConstraintLayout filterByClassLayout, @NonNull ImageView filterBySourceArrow,
      @NonNull ImageView filterBySourceImage, @NonNull ConstraintLayout filterBySourceLayout,
      @NonNull ImageView filterByStatusArrow, @NonNull ImageView filterByStatusImage,
      @NonNull ConstraintLayout filterByStatusLayout,
      @NonNull CustomRobotoRegularTextView selectedClassForFilter,
      @NonNull CustomRobotoRegularTextView selectedSourceForFilter,
      @NonNull CustomRobotoRegularTextView selectedStatusForFilter,
      @NonNull Toolbar toolbarPrincipalFilters) {
    this.rootView = rootView;
    this.appBarPrincipalFilters = appBarPrincipalFilters;
    this.applyFiltersButton = applyFiltersButton;
    this.filterByClassArrow = filterByClassArrow;
    this.filterByClassImage = filterByClassImage;
    this.filterByClassLayout = filterByClassLayout;
    this.filterBySourceArrow = filterBySourceArrow;
    this.filterBySourceImage = filterBySourceImage;
    this.filterBySourceLayout = filterBySourceLayout;
    this.filterByStatusArrow = filterByStatusArrow;
    this.filterByStatusImage = filterByStatusImage;
    this.filterByStatusLayout = filterByStatusLayout;
    this.selectedClassForFilter = selectedClassForFilter;
    this.selectedSourceForFilter = selectedSourceForFilter;
    this.selectedStatusForFilter = selectedStatusForFilter;
    this.toolbarPrincipalFilters = toolbarPrincipalFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * attaches it afterwards, for example as an activity's content view.
   */
  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding it. The add happens below only when asked for, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks run whether the tree was just inflated here or supplied by a caller.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose children hold all fifteen ids below. Otherwise the
   * cast at the end fails, or the missing-id error is thrown.
   */
  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // Because the order is fixed, a tree lacking both apply_filters_button and
    // toolbar_principal_filters reports only the button, which is checked second.
    missingId: {
      id = R.id.appBarPrincipalFilters;
      // findChildViewById returns null rather than throwing when no view among rootView's children
      // carries this id, which is what lets each check fall through to the shared error.
      AppBarLayout appBarPrincipalFilters = ViewBindings.findChildViewById(rootView, id);
      if (appBarPrincipalFilters == null) {
        break missingId;
      }

      id = R.id.apply_filters_button;
      CustomRobotoMediumButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.filter_by_class_arrow;
      ImageView filterByClassArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterByClassArrow == null) {
        break missingId;
      }

      id = R.id.filter_by_class_image;
      ImageView filterByClassImage = ViewBindings.findChildViewById(rootView, id);
      if (filterByClassImage == null) {
        break missingId;
      }

      id = R.id.filter_by_class_layout;
      ConstraintLayout filterByClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterByClassLayout == null) {
        break missingId;
      }

      id = R.id.filter_by_source_arrow;
      ImageView filterBySourceArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterBySourceArrow == null) {
        break missingId;
      }

      id = R.id.filter_by_source_image;
      ImageView filterBySourceImage = ViewBindings.findChildViewById(rootView, id);
      if (filterBySourceImage == null) {
        break missingId;
      }

      id = R.id.filter_by_source_layout;
      ConstraintLayout filterBySourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterBySourceLayout == null) {
        break missingId;
      }

      id = R.id.filter_by_status_arrow;
      ImageView filterByStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterByStatusArrow == null) {
        break missingId;
      }

      id = R.id.filter_by_status_image;
      ImageView filterByStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (filterByStatusImage == null) {
        break missingId;
      }

      id = R.id.filter_by_status_layout;
      ConstraintLayout filterByStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterByStatusLayout == null) {
        break missingId;
      }

      id = R.id.selected_class_for_filter;
      CustomRobotoRegularTextView selectedClassForFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedClassForFilter == null) {
        break missingId;
      }

      id = R.id.selected_source_for_filter;
      CustomRobotoRegularTextView selectedSourceForFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedSourceForFilter == null) {
        break missingId;
      }

      id = R.id.selected_status_for_filter;
      CustomRobotoRegularTextView selectedStatusForFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedStatusForFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_principal_filters;
      Toolbar toolbarPrincipalFilters = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrincipalFilters == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ActivityFiltersBinding((ConstraintLayout) rootView, appBarPrincipalFilters,
          applyFiltersButton, filterByClassArrow, filterByClassImage, filterByClassLayout,
          filterBySourceArrow, filterBySourceImage, filterBySourceLayout, filterByStatusArrow,
          filterByStatusImage, filterByStatusLayout, selectedClassForFilter,
          selectedSourceForFilter, selectedStatusForFilter, toolbarPrincipalFilters);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "com.zentaria.myschool:id/apply_filters_button", so the message names the exact id absent from
    // the inflated view tree.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, matching the non-null promise every field
    // makes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
