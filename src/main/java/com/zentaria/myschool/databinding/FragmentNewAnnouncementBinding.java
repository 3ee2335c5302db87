/*
 * Inflates the fragment_new_announcement form and holds typed references to its inputs. There are
 * six edit texts, each with a label (class id, department, grade level, message body, recipients,
 * title), a send button and the root ConstraintLayout, which is also exposed as parentLayout. The
 * inflate overloads create the view tree and pass it to bind. bind resolves every child by id and
 * throws on the first one missing, so a constructed binding has all fifteen references set.
 * Reading the fields and reacting to the button are left to the caller; this class only locates
 * the views.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextFields.CustomRobotoRegularEditText;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class FragmentNewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Label paired with messageEtSendANotification. Unlike the other labels, its name does not match
   * its edit text's name.
   */
  @NonNull
  public final CustomRobotoRegularTextView notificationBodyLabel;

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

  private FragmentNewAnnouncementBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull CustomRobotoRegularTextView titleLabel) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching. The root then has no layout parameters from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout parameters. The
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_new_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAnnouncementBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id of the first view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.class_id_et_send_notification;
      // Lookups run in a fixed order: class id, department, grade level, message body, recipients,
      // title, each edit text before its label, then the button before the title fields. Only the
      // first missing view is reported. For example, with both department_label and title_label
      // absent, the exception names department_label.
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

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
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

      // Reached only when all fourteen lookups succeeded. The root is passed twice, as rootView
      // and as parentLayout.
      return new FragmentNewAnnouncementBinding((ConstraintLayout) rootView,
          classIdEtSendNotification, classIdLabel, departmentEtSendNotification, departmentLabel,
          gradeLevelEtSendNotification, gradeLevelLabel, messageEtSendANotification,
          notificationBodyLabel, parentLayout, recipientsEtSendNotification, recipientsLabel,
          sendNotificationButton, titleEtSendNotification, titleLabel);
    }
    // The resource name has the form package:type/entry, for example
    // "com.zentaria.myschool:id/title_label". That makes the message identify the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the prefix and the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
