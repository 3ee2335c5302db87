/*
 * Binds a bottom-sheet form made of a ConstraintLayout root, a grapple image, a prompt text view,
 * an edit text and a confirm button. inflate turns R.layout.teacher_unique_id_bottom_sheet into a
 * view tree and passes it to bind, which checks the four children in order and throws with the
 * missing id's name on the first miss. The binding only exposes these views, so reading the edit
 * text and handling clicks on the button are left to the caller.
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
import com.zentaria.myschool.views.CustomTextFields.CustomRobotoRegularEditText;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class TeacherUniqueIdBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  /**
   * The button receives no listener here, so a tap does nothing until the caller sets one.
   */
  @NonNull
  public final CustomRobotoMediumButton confirmIdButton;

  @NonNull
  public final CustomRobotoRegularTextView enterUniqueIdTv;

  /**
   * Input is read from this field's text. This binding neither validates nor stores it.
   */
  @NonNull
  public final CustomRobotoRegularEditText uniqueIdEt;

  private TeacherUniqueIdBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull CustomRobotoMediumButton confirmIdButton,
      @NonNull CustomRobotoRegularTextView enterUniqueIdTv,
      @NonNull CustomRobotoRegularEditText uniqueIdEt) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.confirmIdButton = confirmIdButton;
    this.enterUniqueIdTv = enterUniqueIdTv;
    this.uniqueIdEt = uniqueIdEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherUniqueIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the sheet root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherUniqueIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.teacher_unique_id_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherUniqueIdBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Order of checks: grapple, confirm button, prompt text, edit text. With only the edit text
    // missing, three lookups succeed and the message ends in unique_id_et.
    missingId: {
      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.confirm_id_button;
      CustomRobotoMediumButton confirmIdButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmIdButton == null) {
        break missingId;
      }

      id = R.id.enter_unique_id_tv;
      CustomRobotoRegularTextView enterUniqueIdTv = ViewBindings.findChildViewById(rootView, id);
      if (enterUniqueIdTv == null) {
        break missingId;
      }

      id = R.id.unique_id_et;
      CustomRobotoRegularEditText uniqueIdEt = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdEt == null) {
        break missingId;
      }

      // This succeeds only when the layout's top-level view is a ConstraintLayout, because the
      // cast fails for any other root type.
      return new TeacherUniqueIdBottomSheetBinding((ConstraintLayout) rootView, bottomSheetGrapple,
          confirmIdButton, enterUniqueIdTv, uniqueIdEt);
    }
    // The numeric id is turned into its full resource name so the failure message says which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
