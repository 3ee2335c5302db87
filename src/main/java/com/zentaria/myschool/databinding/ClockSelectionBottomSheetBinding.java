/*
 * Binds the clock_selection_bottom_sheet layout, holding an ImageView, two
 * CustomRobotoMediumButton views and a text view as final public fields. inflate produces the view
 * tree and delegates to bind. bind resolves the four ids in order and either builds the binding or
 * throws, naming the first missing id. Callers attach their listeners to the button fields
 * directly.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class ClockSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final CustomRobotoMediumButton clockInButton;

  @NonNull
  public final CustomRobotoMediumButton clockOutButton;

  @NonNull
  public final CustomRobotoRegularTextView makeASelectionTv;

  /**
   * Private, so instances exist only after bind has confirmed all four views.
   */
  private ClockSelectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull CustomRobotoMediumButton clockInButton,
      @NonNull CustomRobotoMediumButton clockOutButton,
      @NonNull CustomRobotoRegularTextView makeASelectionTv) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.clockInButton = clockInButton;
    this.clockOutButton = clockOutButton;
    this.makeASelectionTv = makeASelectionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so any attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the sheet's own root; the optional addView below
    // performs attaching and requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clock_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first miss; if clock_in_button is found but clock_out_button is
    // absent, the exception names clock_out_button and make_a_selection_tv is never searched.
    missingId: {
      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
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

      id = R.id.make_a_selection_tv;
      CustomRobotoRegularTextView makeASelectionTv = ViewBindings.findChildViewById(rootView, id);
      if (makeASelectionTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top element throws
      // ClassCastException here.
      return new ClockSelectionBottomSheetBinding((ConstraintLayout) rootView, bottomSheetGrapple,
          clockInButton, clockOutButton, makeASelectionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name obtained above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
