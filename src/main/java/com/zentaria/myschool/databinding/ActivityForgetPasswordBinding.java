/*
 * Wraps the forgot-password screen's view tree, giving callers typed fields for its email and
 * account-type inputs, its labels, its reset button and its toolbar. inflate builds the
 * activity_forget_password layout and passes the root to bind. bind looks up each child in a fixed
 * order and throws on the first one it cannot find. One field, forgetPasswordParent, is the root
 * itself rather than a child, so the same view is reachable both as that field and through
 * getRoot.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarForgetPassword;

  /**
   * The field names customRobotoRegularTextView and imageView2 repeat the layout ids exactly.
   * Renaming either id in the layout renames the field and breaks callers that use it.
   */
  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView;

  @NonNull
  public final CustomRobotoRegularEditText emailEtForgetPassword;

  @NonNull
  public final CustomRobotoRegularTextView emailLabelForgetPassword;

  /**
   * The same object as rootView. Bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout forgetPasswordParent;

  @NonNull
  public final CustomRobotoRegularTextView forgetPasswordScreenEmailLabel;

  @NonNull
  public final CustomRobotoMediumButton forgetPasswordScreenResetPasswordButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CustomRobotoRegularEditText selectAccountTypeEtForgetPassword;

  @NonNull
  public final CustomRobotoRegularTextView selectAccountTypeLabelForgetPassword;

  @NonNull
  public final CustomRobotoRegularEditText selectSchoolEtForgetPassword;

  @NonNull
  public final Toolbar toolbarForgetPassword;

  /**
   * Called only from bind once every view is in hand, so each field is non-null for the life of
   * the binding.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarForgetPassword,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView,
      @NonNull CustomRobotoRegularEditText emailEtForgetPassword,
      @NonNull CustomRobotoRegularTextView emailLabelForgetPassword,
      @NonNull ConstraintLayout forgetPasswordParent,
      @NonNull CustomRobotoRegularTextView forgetPasswordScreenEmailLabel,
      @NonNull CustomRobotoMediumButton forgetPasswordScreenResetPasswordButton,
      @NonNull ImageView imageView2,
      @NonNull CustomRobotoRegularEditText selectAccountTypeEtForgetPassword,
      @NonNull CustomRobotoRegularTextView selectAccountTypeLabelForgetPassword,
      @NonNull CustomRobotoRegularEditText selectSchoolEtForgetPassword,
      @NonNull Toolbar toolbarForgetPassword) {
    this.rootView = rootView;
    this.appBarForgetPassword = appBarForgetPassword;
    this.customRobotoRegularTextView = customRobotoRegularTextView;
    this.emailEtForgetPassword = emailEtForgetPassword;
    this.emailLabelForgetPassword = emailLabelForgetPassword;
    this.forgetPasswordParent = forgetPasswordParent;
    this.forgetPasswordScreenEmailLabel = forgetPasswordScreenEmailLabel;
    this.forgetPasswordScreenResetPasswordButton = forgetPasswordScreenResetPasswordButton;
    this.imageView2 = imageView2;
    this.selectAccountTypeEtForgetPassword = selectAccountTypeEtForgetPassword;
    this.selectAccountTypeLabelForgetPassword = selectAccountTypeLabelForgetPassword;
    this.selectSchoolEtForgetPassword = selectSchoolEtForgetPassword;
    this.toolbarForgetPassword = toolbarForgetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all eleven looked-up ids among its descendants. The
   * root type is checked partway through, not at the end.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // After a break, id still holds the id last assigned, which is the one that was not found.
    // Views checked later are never looked up.
    missingId: {
      id = R.id.appBarForgetPassword;
      AppBarLayout appBarForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (appBarForgetPassword == null) {
        break missingId;
      }

      id = R.id.customRobotoRegularTextView;
      CustomRobotoRegularTextView customRobotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView == null) {
        break missingId;
      }

      id = R.id.email_et_forget_password;
      CustomRobotoRegularEditText emailEtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (emailEtForgetPassword == null) {
        break missingId;
      }

      id = R.id.email_label_forget_password;
      CustomRobotoRegularTextView emailLabelForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (emailLabelForgetPassword == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own id could never match.
      // It is cast instead. The cast runs after four lookups, so a non-ConstraintLayout root that
      // has those four children fails here with ClassCastException, not with the missing-id
      // message.
      ConstraintLayout forgetPasswordParent = (ConstraintLayout) rootView;

      id = R.id.forget_password_screen_email_label;
      CustomRobotoRegularTextView forgetPasswordScreenEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordScreenEmailLabel == null) {
        break missingId;
      }

      id = R.id.forget_password_screen_reset_password_button;
      CustomRobotoMediumButton forgetPasswordScreenResetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordScreenResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.select_account_type_et_forget_password;
      CustomRobotoRegularEditText selectAccountTypeEtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountTypeEtForgetPassword == null) {
        break missingId;
      }

      id = R.id.select_account_type_label_forget_password;
      CustomRobotoRegularTextView selectAccountTypeLabelForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountTypeLabelForgetPassword == null) {
        break missingId;
      }

      id = R.id.select_school_et_forget_password;
      CustomRobotoRegularEditText selectSchoolEtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (selectSchoolEtForgetPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_forget_password;
      Toolbar toolbarForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForgetPassword == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as forgetPasswordParent, so getRoot() and
      // forgetPasswordParent return the same view.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, appBarForgetPassword,
          customRobotoRegularTextView, emailEtForgetPassword, emailLabelForgetPassword,
          forgetPasswordParent, forgetPasswordScreenEmailLabel,
          forgetPasswordScreenResetPasswordButton, imageView2, selectAccountTypeEtForgetPassword,
          selectAccountTypeLabelForgetPassword, selectSchoolEtForgetPassword,
          toolbarForgetPassword);
    }
    // The message carries the full resource name, such as "com.zentaria.myschool:id/imageView2", to
    // show which id the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a bad layout fails at bind time instead of as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
