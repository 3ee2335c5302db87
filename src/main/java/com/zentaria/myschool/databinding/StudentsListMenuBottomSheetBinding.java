/*
 * Binds a bottom sheet layout, rooted at a ConstraintLayout, to its grapple image, its two action
 * buttons and its prompt text. The inflate overloads create it from
 * students_list_menu_bottom_sheet and pass it to bind. bind returns a binding only when all four
 * ids resolve, and otherwise throws an exception naming the first one missing.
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

public final class StudentsListMenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final CustomRobotoMediumButton chartsButton;

  @NonNull
  public final CustomRobotoMediumButton gradesButton;

  @NonNull
  public final CustomRobotoRegularTextView makeASelectionTv;

  private StudentsListMenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull CustomRobotoMediumButton chartsButton,
      @NonNull CustomRobotoMediumButton gradesButton,
      @NonNull CustomRobotoRegularTextView makeASelectionTv) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.chartsButton = chartsButton;
    this.gradesButton = gradesButton;
    this.makeASelectionTv = makeASelectionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentsListMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The sheet is inflated unattached so the returned view is the sheet itself. If attachToParent
   * is true, parent must not be null because addView is then called on it.
   */
  @NonNull
  public static StudentsListMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.students_list_menu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four ids in the order written. With only the grades button missing, the first two
   * lookups pass, id stops at R.id.grades_button, and the exception reports that name.
   */
  @NonNull
  public static StudentsListMenuBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.charts_button;
      CustomRobotoMediumButton chartsButton = ViewBindings.findChildViewById(rootView, id);
      if (chartsButton == null) {
        break missingId;
      }

      id = R.id.grades_button;
      CustomRobotoMediumButton gradesButton = ViewBindings.findChildViewById(rootView, id);
      if (gradesButton == null) {
        break missingId;
      }

      id = R.id.make_a_selection_tv;
      CustomRobotoRegularTextView makeASelectionTv = ViewBindings.findChildViewById(rootView, id);
      if (makeASelectionTv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all four children are found.
      return new StudentsListMenuBottomSheetBinding((ConstraintLayout) rootView, bottomSheetGrapple,
          chartsButton, gradesButton, makeASelectionTv);
    }
    // Only a failed lookup reaches this line, with id left at that lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
