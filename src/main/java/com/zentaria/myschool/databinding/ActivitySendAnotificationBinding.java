/*
 * Binds the send-notification form: six text inputs, one each for title, message, recipients,
 * department, grade level and class id. It also binds a label for each input, the send button, the
 * toolbar and the app bar. inflate builds R.layout.activity_send_anotification and passes the tree
 * to bind. bind looks up fifteen views by id in a fixed order and throws naming the first one that
 * is absent. parentLayout is taken from the root itself, so a caller holding the binding can read
 * every field without null checks.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ActivitySendAnotificationBinding implements ViewBinding {
  /**
   * Top of the tree, private and returned only by getRoot; parentLayout points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarSendANotification;

  @NonNull
  public final CustomRobotoRegularEditText classIdEtSendNotification;

  @NonNull
  public final CustomRobotoRegularTextView classIdLabel;

  @NonNull
  public final CustomRobotoRegularEditText departmentEtSendNotification;

  @NonNull
  public final CustomRobotoRegularTextView departmentLabel;

  @NonNull
  public final CustomRobotoRegularEditText gradeLevelEtSendNotification;

  @NonNull
  public final CustomRobotoRegularTextView gradeLevelLabel;

  @NonNull
  public final CustomRobotoRegularEditText messageEtSendANotification;

  @NonNull
  public final CustomRobotoRegularTextView notificationBodyLabel;

  /**
   * The root ConstraintLayout under a second name, set from the same rootView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CustomRobotoRegularEditText recipientsEtSendNotification;

  @NonNull
  public final CustomRobotoRegularTextView recipientsLabel;

  @NonNull
  public final CustomRobotoMediumButton sendNotificationButton;

  @NonNull
  public final CustomRobotoRegularEditText titleEtSendNotification;

  @NonNull
  public final CustomRobotoRegularTextView titleLabel;

  @NonNull
  public final Toolbar toolbarSendNotification;

  /**
   * Private; bind is the only caller and has checked each view before passing it here.
   */
  private ActivitySendAnotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarSendANotification,
      @NonNull CustomRobotoRegularEditText classIdEtSendNotification,
      @NonNull CustomRobotoRegularTextView classIdLabel,
      @NonNull CustomRobotoRegularEditText departmentEtSendNotification,
      @NonNull CustomRobotoRegularTextView departmentLabel,
      @NonNull CustomRobotoRegularEditText gradeLevelEtSendNotification,
      @NonNull CustomRobotoRegularTextView gradeLevelLabel,
      @NonNull CustomRobotoRegularEditText messageEtSendANotification,
      @NonNull CustomRobotoRegularTextView notificationBodyLabel,
      @NonNull ConstraintLayout parentLayout,
      @NonNull CustomRobotoRegularEditText recipientsEtSendNotification,
      @NonNull CustomRobotoRegularTextView recipientsLabel,
      @NonNull CustomRobotoMediumButton sendNotificationButton,
      @NonNull CustomRobotoRegularEditText titleEtSendNotification,
      @NonNull CustomRobotoRegularTextView titleLabel, @NonNull Toolbar toolbarSendNotification) {
    this.rootView = rootView;
    this.appBarSendANotification = appBarSendANotification;
    this.classIdEtSendNotification = classIdEtSendNotification;
    this.classIdLabel = classIdLabel;
    this.departmentEtSendNotification = departmentEtSendNotification;
    this.departmentLabel = departmentLabel;
    this.gradeLevelEtSendNotification = gradeLevelEtSendNotification;
    this.gradeLevelLabel = gradeLevelLabel;
    this.messageEtSendANotification = messageEtSendANotification;
    this.notificationBodyLabel = notificationBodyLabel;
    this.parentLayout = parentLayout;
    this.recipientsEtSendNotification = recipientsEtSendNotification;
    this.recipientsLabel = recipientsLabel;
    this.sendNotificationButton = sendNotificationButton;
    this.titleEtSendNotification = titleEtSendNotification;
    this.titleLabel = titleLabel;
    this.toolbarSendNotification = toolbarSendNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendAnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload passes a null parent and false, so the result is neither given
    // parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendAnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the form's root; attaching, when asked
    // for, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_send_anotification, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflated tree, so missing ids surface when the screen is built.
    return bind(root);
  }

  @NonNull
  public static ActivitySendAnotificationBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it identifies the view that
    // came back null.
    int id;
    // Labeled block: each of the fifteen lookups breaks out on null, and only a full set of
    // non-null views reaches the return inside.
    missingId: {
      id = R.id.appBarSendANotification;
      // findChildViewById searches the root's descendants only, never the root itself.
      AppBarLayout appBarSendANotification = ViewBindings.findChildViewById(rootView, id);
      if (appBarSendANotification == null) {
        break missingId;
      }

      id = R.id.class_id_et_send_notification;
      CustomRobotoRegularEditText classIdEtSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (classIdEtSendNotification == null) {
        break missingId;
      }

      id = R.id.class_id_label;
      CustomRobotoRegularTextView classIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (classIdLabel == null) {
        break missingId;
      }

      id = R.id.department_et_send_notification;
      CustomRobotoRegularEditText departmentEtSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (departmentEtSendNotification == null) {
        break missingId;
      }

      id = R.id.department_label;
      CustomRobotoRegularTextView departmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (departmentLabel == null) {
        break missingId;
      }

      id = R.id.grade_level_et_send_notification;
      CustomRobotoRegularEditText gradeLevelEtSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (gradeLevelEtSendNotification == null) {
        break missingId;
      }

      id = R.id.grade_level_label;
      CustomRobotoRegularTextView gradeLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradeLevelLabel == null) {
        break missingId;
      }

      id = R.id.message_et_send_a_notification;
      CustomRobotoRegularEditText messageEtSendANotification = ViewBindings.findChildViewById(rootView, id);
      if (messageEtSendANotification == null) {
        break missingId;
      }

      id = R.id.notification_body_label;
      CustomRobotoRegularTextView notificationBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationBodyLabel == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so there is no null check and id keeps the
      // notification-body label's id until the next assignment.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.recipients_et_send_notification;
      CustomRobotoRegularEditText recipientsEtSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (recipientsEtSendNotification == null) {
        break missingId;
      }

      id = R.id.recipients_label;
      CustomRobotoRegularTextView recipientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientsLabel == null) {
        break missingId;
      }

      id = R.id.send_notification_button;
      CustomRobotoMediumButton sendNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationButton == null) {
        break missingId;
      }

      id = R.id.title_et_send_notification;
      CustomRobotoRegularEditText titleEtSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleEtSendNotification == null) {
        break missingId;
      }

      id = R.id.title_label;
      CustomRobotoRegularTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_send_notification;
      Toolbar toolbarSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSendNotification == null) {
        break missingId;
      }

      // The root is cast again for the constructor; a root that is not a ConstraintLayout has
      // already thrown ClassCastException at the parentLayout cast.
      return new ActivitySendAnotificationBinding((ConstraintLayout) rootView,
          appBarSendANotification, classIdEtSendNotification, classIdLabel,
          departmentEtSendNotification, departmentLabel, gradeLevelEtSendNotification,
          gradeLevelLabel, messageEtSendANotification, notificationBodyLabel, parentLayout,
          recipientsEtSendNotification, recipientsLabel, sendNotificationButton,
          titleEtSendNotification, titleLabel, toolbarSendNotification);
    }
    // Only reached after a break, so id is the first id in lookup order that was not found;
    // getResourceName turns it into the resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names exactly one view, even if several ids are missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
