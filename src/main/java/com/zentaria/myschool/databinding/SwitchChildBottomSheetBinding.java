/*
 * Collects the views of a bottom-sheet layout: a ConstraintLayout root, a grapple ImageView, a
 * RecyclerView and two regular text views. inflate builds the tree from
 * R.layout.switch_child_bottom_sheet and hands it to bind. bind can also be called directly on a
 * tree that already exists, for example one a sheet dialog has inflated. Either way, bind has
 * checked every field for null before the constructor runs, so code using the fields needs no null
 * checks of its own.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class SwitchChildBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  /**
   * This binding sets no adapter or layout manager on the list, so the caller must set both before
   * items appear.
   */
  @NonNull
  public final RecyclerView childsRvParentDashboardBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView switchChildBottomSheetInfo;

  @NonNull
  public final CustomRobotoRegularTextView switchChildBottomSheetInfpTwo;

  /**
   * The constructor is private, so bind is the only path to an instance and no field can hold
   * null.
   */
  private SwitchChildBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple,
      @NonNull RecyclerView childsRvParentDashboardBottomSheet,
      @NonNull CustomRobotoRegularTextView switchChildBottomSheetInfo,
      @NonNull CustomRobotoRegularTextView switchChildBottomSheetInfpTwo) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.childsRvParentDashboardBottomSheet = childsRvParentDashboardBottomSheet;
    this.switchChildBottomSheetInfo = switchChildBottomSheetInfo;
    this.switchChildBottomSheetInfpTwo = switchChildBottomSheetInfpTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchChildBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The sheet's root therefore gets no layout parameters
    // from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchChildBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point. Adding the view
    // happens in the next step, and that step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.switch_child_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchChildBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Four lookups run in field order, and the first null leaves the block with id naming that
    // view. If the first three are found and switch_child_bottom_sheet_infp_two is not, the
    // exception reports that fourth id.
    missingId: {
      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.childs_rv_parent_dashboard_bottom_sheet;
      RecyclerView childsRvParentDashboardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (childsRvParentDashboardBottomSheet == null) {
        break missingId;
      }

      id = R.id.switch_child_bottom_sheet_info;
      CustomRobotoRegularTextView switchChildBottomSheetInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchChildBottomSheetInfo == null) {
        break missingId;
      }

      id = R.id.switch_child_bottom_sheet_infp_two;
      CustomRobotoRegularTextView switchChildBottomSheetInfpTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchChildBottomSheetInfpTwo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. If the layout's root changes
      // type, this throws ClassCastException even when every child was found.
      return new SwitchChildBottomSheetBinding((ConstraintLayout) rootView, bottomSheetGrapple,
          childsRvParentDashboardBottomSheet, switchChildBottomSheetInfo,
          switchChildBottomSheetInfpTwo);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an id it does not know.
    // Here id always comes from R.id, so the lookup resolves to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
