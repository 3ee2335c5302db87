/*
 * Gives typed access to the password_confirmation_bottom_sheet layout: a grapple image, a prompt
 * text view, an editable text field and a confirm button. inflate builds the tree from the layout
 * and passes its root to bind. bind resolves the four children by id in order and builds the
 * object only if each one is found. The first missing view ends bind with a NullPointerException
 * naming it, so no instance ever holds a null field, and getRoot hands back the ConstraintLayout
 * passed to bind.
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

public final class PasswordConfirmationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final CustomRobotoMediumButton confirmButton;

  @NonNull
  public final CustomRobotoRegularTextView confirmYourPasswordTv;

  @NonNull
  public final CustomRobotoRegularEditText passwordEt;

  private PasswordConfirmationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull CustomRobotoMediumButton confirmButton,
      @NonNull CustomRobotoRegularTextView confirmYourPasswordTv,
      @NonNull CustomRobotoRegularEditText passwordEt) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.confirmButton = confirmButton;
    this.confirmYourPasswordTv = confirmYourPasswordTv;
    this.passwordEt = passwordEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only lends layout parameters; attaching happens in the next step,
    // so the view can be inflated with fitting parameters and still be added later by the caller.
    View root = inflater.inflate(R.layout.password_confirmation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordConfirmationBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CustomRobotoMediumButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_your_password_tv;
      CustomRobotoRegularTextView confirmYourPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmYourPasswordTv == null) {
        break missingId;
      }

      id = R.id.password_et;
      // The generic lookup result is assigned to CustomRobotoRegularEditText, so if the view under
      // password_et is of another class, this assignment fails with ClassCastException rather than
      // returning null.
      CustomRobotoRegularEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; a break from any earlier check skips it and
      // goes to the throw.
      return new PasswordConfirmationBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetGrapple, confirmButton, confirmYourPasswordTv, passwordEt);
    }
    // e.g. "com.zentaria.myschool:id/confirm_button" if the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
