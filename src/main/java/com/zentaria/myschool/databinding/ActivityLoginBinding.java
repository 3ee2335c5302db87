/*
 * Wraps the login screen layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Either inflate overload builds the tree from R.layout.activity_login and
 * passes the root to bind. bind searches for thirteen child views by id in a fixed order. At the
 * first one that is absent it throws NullPointerException naming it. Only when every lookup
 * succeeds does bind call the private constructor, so each looked-up field is set, and getRoot()
 * returns the same ConstraintLayout that bind was given.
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

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so a
 * binding points at the one view tree it was bound to; binding another tree means calling bind or
 * inflate again.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView;

  @NonNull
  public final ImageView fingerPrintLoginButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CustomRobotoRegularEditText loginScreenEnterIdNumberEt;

  @NonNull
  public final CustomRobotoRegularTextView loginScreenEnterIdNumberLabel;

  @NonNull
  public final CustomRobotoRegularEditText loginScreenEnterLoginPasswordEt;

  @NonNull
  public final CustomRobotoRegularTextView loginScreenEnterLoginPasswordLabel;

  @NonNull
  public final CustomRobotoRegularTextView loginScreenForgetPasswordTextView;

  @NonNull
  public final CustomRobotoMediumButton loginScreenLoginButton;

  @NonNull
  public final CustomRobotoRegularEditText loginScreenSelectAccountTypeEt;

  @NonNull
  public final CustomRobotoRegularTextView loginScreenSelectAccountTypeLabel;

  @NonNull
  public final CustomRobotoRegularEditText loginScreenSelectSchoolEt;

  @NonNull
  public final CustomRobotoRegularTextView loginScreenSelectSchoolLabel;

  /**
   * Only stores references in the order bind found them; all checking must already have happened
   * before this is called.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView,
      @NonNull ImageView fingerPrintLoginButton, @NonNull ImageView imageView2,
      @NonNull CustomRobotoRegularEditText loginScreenEnterIdNumberEt,
      @NonNull CustomRobotoRegularTextView loginScreenEnterIdNumberLabel,
      @NonNull CustomRobotoRegularEditText loginScreenEnterLoginPasswordEt,
      @NonNull CustomRobotoRegularTextView loginScreenEnterLoginPasswordLabel,
      @NonNull CustomRobotoRegularTextView loginScreenForgetPasswordTextView,
      @NonNull CustomRobotoMediumButton loginScreenLoginButton,
      @NonNull CustomRobotoRegularEditText loginScreenSelectAccountTypeEt,
      @NonNull CustomRobotoRegularTextView loginScreenSelectAccountTypeLabel,
      @NonNull CustomRobotoRegularEditText loginScreenSelectSchoolEt,
      @NonNull CustomRobotoRegularTextView loginScreenSelectSchoolLabel) {
    this.rootView = rootView;
    this.customRobotoRegularTextView = customRobotoRegularTextView;
    this.fingerPrintLoginButton = fingerPrintLoginButton;
    this.imageView2 = imageView2;
    this.loginScreenEnterIdNumberEt = loginScreenEnterIdNumberEt;
    this.loginScreenEnterIdNumberLabel = loginScreenEnterIdNumberLabel;
    this.loginScreenEnterLoginPasswordEt = loginScreenEnterLoginPasswordEt;
    this.loginScreenEnterLoginPasswordLabel = loginScreenEnterLoginPasswordLabel;
    this.loginScreenForgetPasswordTextView = loginScreenForgetPasswordTextView;
    this.loginScreenLoginButton = loginScreenLoginButton;
    this.loginScreenSelectAccountTypeEt = loginScreenSelectAccountTypeEt;
    this.loginScreenSelectAccountTypeLabel = loginScreenSelectAccountTypeLabel;
    this.loginScreenSelectSchoolEt = loginScreenSelectSchoolEt;
    this.loginScreenSelectSchoolLabel = loginScreenSelectSchoolLabel;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the View declared by ViewBinding, so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // parent's type and return the inflated root rather than the parent, which is what bind needs;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly; a
    // null parent throws NullPointerException here, after inflation and before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree built elsewhere, as long as it is a ConstraintLayout containing all
   * thirteen ids; rootView itself is not checked for null.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only through a break, and the throw
    // then reports whatever id was last assigned.
    missingId: {
      // id is reassigned before each lookup so it always names the view being searched; e.g. if
      // this view exists but finger_print_login_button does not, the break leaves id at
      // R.id.finger_print_login_button and the other eleven views are never searched.
      id = R.id.customRobotoRegularTextView;
      CustomRobotoRegularTextView customRobotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView == null) {
        break missingId;
      }

      id = R.id.finger_print_login_button;
      ImageView fingerPrintLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintLoginButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.login_screen_enter_id_number_et;
      CustomRobotoRegularEditText loginScreenEnterIdNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenEnterIdNumberEt == null) {
        break missingId;
      }

      id = R.id.login_screen_enter_id_number_label;
      CustomRobotoRegularTextView loginScreenEnterIdNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenEnterIdNumberLabel == null) {
        break missingId;
      }

      id = R.id.login_screen_enter_login_password_et;
      CustomRobotoRegularEditText loginScreenEnterLoginPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenEnterLoginPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_screen_enter_login_password_label;
      CustomRobotoRegularTextView loginScreenEnterLoginPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenEnterLoginPasswordLabel == null) {
        break missingId;
      }

      id = R.id.login_screen_forget_password_textView;
      CustomRobotoRegularTextView loginScreenForgetPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenForgetPasswordTextView == null) {
        break missingId;
      }

      id = R.id.login_screen_login_button;
      CustomRobotoMediumButton loginScreenLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenLoginButton == null) {
        break missingId;
      }

      id = R.id.login_screen_select_account_type_et;
      CustomRobotoRegularEditText loginScreenSelectAccountTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenSelectAccountTypeEt == null) {
        break missingId;
      }

      id = R.id.login_screen_select_account_type_label;
      CustomRobotoRegularTextView loginScreenSelectAccountTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenSelectAccountTypeLabel == null) {
        break missingId;
      }

      id = R.id.login_screen_select_school_et;
      CustomRobotoRegularEditText loginScreenSelectSchoolEt = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenSelectSchoolEt == null) {
        break missingId;
      }

      id = R.id.login_screen_select_school_label;
      CustomRobotoRegularTextView loginScreenSelectSchoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenSelectSchoolLabel == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ActivityLoginBinding((ConstraintLayout) rootView, customRobotoRegularTextView,
          fingerPrintLoginButton, imageView2, loginScreenEnterIdNumberEt,
          loginScreenEnterIdNumberLabel, loginScreenEnterLoginPasswordEt,
          loginScreenEnterLoginPasswordLabel, loginScreenForgetPasswordTextView,
          loginScreenLoginButton, loginScreenSelectAccountTypeEt, loginScreenSelectAccountTypeLabel,
          loginScreenSelectSchoolEt, loginScreenSelectSchoolLabel);
    }
    // Turns the int id into its resource name, such as
    // "com.zentaria.myschool:id/login_screen_login_button", so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while binding, keeps a missing view from surfacing later as a null field with
    // no id attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
