/*
 * Binds the reset-password screen's layout to typed view references, so callers reach its views
 * without calling findViewById themselves: the email, new-password and confirm-password fields,
 * their labels, the reset button, the toolbar and the app bar. Control runs from either inflate
 * overload to bind and then to the private constructor. inflate builds the view tree from
 * R.layout.activity_reset_password. bind looks up each required view by id and throws as soon as
 * one is absent. The constructor only stores what bind found, and an instance holds nothing but
 * these final references to the one tree it was built from.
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
import com.zentaria.myschool.views.CustomTextFields.CustomRobotoRegularEditText;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarResetPassword;

  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView;

  @NonNull
  public final CustomRobotoRegularEditText forgetPasswordScreenEmailEt;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CustomRobotoRegularEditText resetPasswordScreenConfirmPasswordEt;

  @NonNull
  public final CustomRobotoRegularTextView resetPasswordScreenConfirmPasswordLabel;

  @NonNull
  public final CustomRobotoRegularTextView resetPasswordScreenDidntGetCodeTextView;

  @NonNull
  public final CustomRobotoRegularEditText resetPasswordScreenNewPasswordEt;

  @NonNull
  public final CustomRobotoRegularTextView resetPasswordScreenNewPasswordLabel;

  @NonNull
  public final CustomRobotoMediumButton resetPasswordScreenResetPasswordButton;

  @NonNull
  public final CustomRobotoRegularTextView resetPasswordScreenVerificationCodeLabel;

  @NonNull
  public final Toolbar toolbarResetPassword;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null before calling here.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarResetPassword,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView,
      @NonNull CustomRobotoRegularEditText forgetPasswordScreenEmailEt,
      @NonNull ImageView imageView2,
      @NonNull CustomRobotoRegularEditText resetPasswordScreenConfirmPasswordEt,
      @NonNull CustomRobotoRegularTextView resetPasswordScreenConfirmPasswordLabel,
      @NonNull CustomRobotoRegularTextView resetPasswordScreenDidntGetCodeTextView,
      @NonNull CustomRobotoRegularEditText resetPasswordScreenNewPasswordEt,
      @NonNull CustomRobotoRegularTextView resetPasswordScreenNewPasswordLabel,
      @NonNull CustomRobotoMediumButton resetPasswordScreenResetPasswordButton,
      @NonNull CustomRobotoRegularTextView resetPasswordScreenVerificationCodeLabel,
      @NonNull Toolbar toolbarResetPassword) {
    this.rootView = rootView;
    this.appBarResetPassword = appBarResetPassword;
    this.customRobotoRegularTextView = customRobotoRegularTextView;
    this.forgetPasswordScreenEmailEt = forgetPasswordScreenEmailEt;
    this.imageView2 = imageView2;
    this.resetPasswordScreenConfirmPasswordEt = resetPasswordScreenConfirmPasswordEt;
    this.resetPasswordScreenConfirmPasswordLabel = resetPasswordScreenConfirmPasswordLabel;
    this.resetPasswordScreenDidntGetCodeTextView = resetPasswordScreenDidntGetCodeTextView;
    this.resetPasswordScreenNewPasswordEt = resetPasswordScreenNewPasswordEt;
    this.resetPasswordScreenNewPasswordLabel = resetPasswordScreenNewPasswordLabel;
    this.resetPasswordScreenResetPasswordButton = resetPasswordScreenResetPasswordButton;
    this.resetPasswordScreenVerificationCodeLabel = resetPasswordScreenVerificationCodeLabel;
    this.toolbarResetPassword = toolbarResetPassword;
  }

  /**
   * Returns the same root object on every call; the binding never swaps or re-inflates it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout's root gets no layout params from a container and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the call returns the
    // layout's own root rather than the parent, while a given parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree still goes through bind's checks, so a layout lacking any of the
    // twelve required ids fails here, not later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of whichever view is being looked up, so after a break it still names the view
    // that was missing.
    int id;
    // Labeled block: a null from any of the twelve lookups breaks to the code after the block,
    // which throws, and only when all twelve succeed does the return inside run.
    missingId: {
      id = R.id.appBarResetPassword;
      // findChildViewById searches only below rootView, via its children, so the root itself is
      // never returned by these lookups.
      AppBarLayout appBarResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (appBarResetPassword == null) {
        break missingId;
      }

      id = R.id.customRobotoRegularTextView;
      CustomRobotoRegularTextView customRobotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView == null) {
        break missingId;
      }

      id = R.id.forget_password_screen_email_et;
      CustomRobotoRegularEditText forgetPasswordScreenEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordScreenEmailEt == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.reset_password_screen_confirm_password_et;
      CustomRobotoRegularEditText resetPasswordScreenConfirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordScreenConfirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.reset_password_screen_confirm_password_label;
      CustomRobotoRegularTextView resetPasswordScreenConfirmPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordScreenConfirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.reset_password_screen_didnt_get_code_textView;
      CustomRobotoRegularTextView resetPasswordScreenDidntGetCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordScreenDidntGetCodeTextView == null) {
        break missingId;
      }

      id = R.id.reset_password_screen_new_password_et;
      CustomRobotoRegularEditText resetPasswordScreenNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordScreenNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.reset_password_screen_new_password_label;
      CustomRobotoRegularTextView resetPasswordScreenNewPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordScreenNewPasswordLabel == null) {
        break missingId;
      }

      id = R.id.reset_password_screen_reset_password_button;
      CustomRobotoMediumButton resetPasswordScreenResetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordScreenResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.reset_password_screen_verification_code_label;
      CustomRobotoRegularTextView resetPasswordScreenVerificationCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordScreenVerificationCodeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_reset_password;
      Toolbar toolbarResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarResetPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type ends in
      // ClassCastException instead of the missing-view message.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, appBarResetPassword,
          customRobotoRegularTextView, forgetPasswordScreenEmailEt, imageView2,
          resetPasswordScreenConfirmPasswordEt, resetPasswordScreenConfirmPasswordLabel,
          resetPasswordScreenDidntGetCodeTextView, resetPasswordScreenNewPasswordEt,
          resetPasswordScreenNewPasswordLabel, resetPasswordScreenResetPasswordButton,
          resetPasswordScreenVerificationCodeLabel, toolbarResetPassword);
    }
    // Turns the numeric id into its resource name for the message; for example, a layout lacking
    // only the toolbar gets a name ending in id/toolbar_reset_password, because that is the last
    // lookup to run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the view's name; since checks stop at the first
    // null, only the first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
