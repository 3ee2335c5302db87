/*
 * Binds the outcomes_list_item layout, whose ten looked-up children are three LinearLayouts, each
 * paired with a count text view, a nested ConstraintLayout and three term text views of three
 * different custom text view classes. The inflate overloads build the tree and call bind. bind
 * resolves every child by id in a fixed order, stopping at the first missing one with a
 * NullPointerException that carries its resource name. Only when all ten are found does bind call
 * the private constructor, so every instance exposes non-null final references that keep pointing
 * at the same views. getRoot returns the bound ConstraintLayout itself.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldItalicTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class OutcomesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cohort, groups and subjects each have both a LinearLayout field and a text view field, bound
   * from separate ids, so a caller can reach either one.
   */
  @NonNull
  public final LinearLayout cohortCountLayout;

  @NonNull
  public final CustomRobotoRegularTextView cohortCountOutcomesListItem;

  @NonNull
  public final LinearLayout groupsCountLayout;

  @NonNull
  public final CustomRobotoRegularTextView groupsCountOutcomesListItem;

  /**
   * A second ConstraintLayout, found by id inside the tree, unlike rootView, which comes from
   * casting the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final LinearLayout subjectsCountLayout;

  @NonNull
  public final CustomRobotoRegularTextView subjectsCountOutcomesListItem;

  @NonNull
  public final CustomRobotoBoldItalicTextView termAverageOutcomesListItem;

  @NonNull
  public final CustomRobotoBoldTextView termNameOutcomesListItem;

  @NonNull
  public final CustomRobotoRegularTextView termYearOutcomesListItem;

  private OutcomesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cohortCountLayout,
      @NonNull CustomRobotoRegularTextView cohortCountOutcomesListItem,
      @NonNull LinearLayout groupsCountLayout,
      @NonNull CustomRobotoRegularTextView groupsCountOutcomesListItem,
      @NonNull ConstraintLayout imageLayout, @NonNull LinearLayout subjectsCountLayout,
      @NonNull CustomRobotoRegularTextView subjectsCountOutcomesListItem,
      @NonNull CustomRobotoBoldItalicTextView termAverageOutcomesListItem,
      @NonNull CustomRobotoBoldTextView termNameOutcomesListItem,
      @NonNull CustomRobotoRegularTextView termYearOutcomesListItem) {
    this.rootView = rootView;
    this.cohortCountLayout = cohortCountLayout;
    this.cohortCountOutcomesListItem = cohortCountOutcomesListItem;
    this.groupsCountLayout = groupsCountLayout;
    this.groupsCountOutcomesListItem = groupsCountOutcomesListItem;
    this.imageLayout = imageLayout;
    this.subjectsCountLayout = subjectsCountLayout;
    this.subjectsCountOutcomesListItem = subjectsCountOutcomesListItem;
    this.termAverageOutcomesListItem = termAverageOutcomesListItem;
    this.termNameOutcomesListItem = termNameOutcomesListItem;
    this.termYearOutcomesListItem = termYearOutcomesListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: parent only lends layout parameters, the attach is done
    // once below, and bind follows in both cases.
    View root = inflater.inflate(R.layout.outcomes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomesListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cohort_count_layout;
      // With ten sequential checks, a layout missing both groups_count_layout and
      // term_name_outcomes_list_item fails at the third lookup and names only groups_count_layout;
      // later ids are never tried.
      LinearLayout cohortCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cohortCountLayout == null) {
        break missingId;
      }

      id = R.id.cohort_count_outcomes_list_item;
      CustomRobotoRegularTextView cohortCountOutcomesListItem = ViewBindings.findChildViewById(rootView, id);
      if (cohortCountOutcomesListItem == null) {
        break missingId;
      }

      id = R.id.groups_count_layout;
      LinearLayout groupsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsCountLayout == null) {
        break missingId;
      }

      id = R.id.groups_count_outcomes_list_item;
      CustomRobotoRegularTextView groupsCountOutcomesListItem = ViewBindings.findChildViewById(rootView, id);
      if (groupsCountOutcomesListItem == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.subjects_count_layout;
      LinearLayout subjectsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectsCountLayout == null) {
        break missingId;
      }

      id = R.id.subjects_count_outcomes_list_item;
      CustomRobotoRegularTextView subjectsCountOutcomesListItem = ViewBindings.findChildViewById(rootView, id);
      if (subjectsCountOutcomesListItem == null) {
        break missingId;
      }

      id = R.id.term_average_outcomes_list_item;
      CustomRobotoBoldItalicTextView termAverageOutcomesListItem = ViewBindings.findChildViewById(rootView, id);
      if (termAverageOutcomesListItem == null) {
        break missingId;
      }

      id = R.id.term_name_outcomes_list_item;
      CustomRobotoBoldTextView termNameOutcomesListItem = ViewBindings.findChildViewById(rootView, id);
      if (termNameOutcomesListItem == null) {
        break missingId;
      }

      id = R.id.term_year_outcomes_list_item;
      CustomRobotoRegularTextView termYearOutcomesListItem = ViewBindings.findChildViewById(rootView, id);
      if (termYearOutcomesListItem == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several share the type
      // CustomRobotoRegularTextView, so swapping two of them would still compile but bind each
      // field to the wrong view.
      return new OutcomesListItemBinding((ConstraintLayout) rootView, cohortCountLayout,
          cohortCountOutcomesListItem, groupsCountLayout, groupsCountOutcomesListItem, imageLayout,
          subjectsCountLayout, subjectsCountOutcomesListItem, termAverageOutcomesListItem,
          termNameOutcomesListItem, termYearOutcomesListItem);
    }
    // The full resource name, e.g. "com.zentaria.myschool:id/term_year_outcomes_list_item", makes
    // the message name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
