/*
 * Binds the notification details layout, exposing ten child views through typed fields: app bar,
 * toolbar, card, image, separator, title row, three text views and an inner ConstraintLayout.
 * inflate builds R.layout.activity_notification_details and passes the root to bind. bind searches
 * the ids one after another and stops with NullPointerException at the first missing view. The
 * private constructor runs only when all ten are found, so each field is set and final.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoMediumTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarNotificationDetails;

  @NonNull
  public final CustomRobotoMediumTextView dateAndTimeTvNotificationDetails;

  /**
   * Found through the main_layout id among the root's children rather than taken from the root, so
   * it and getRoot() are separate references even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CustomRobotoRegularTextView notificationBodyTvNotificationDetails;

  @NonNull
  public final CardView notificationDetailCard;

  @NonNull
  public final ImageView notificationImage;

  /**
   * Typed as plain View, so any view class under the separator id satisfies the lookup, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final CustomRobotoMediumTextView titleTvNotificationDetails;

  @NonNull
  public final Toolbar toolbarNotificationDetails;

  private ActivityNotificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarNotificationDetails,
      @NonNull CustomRobotoMediumTextView dateAndTimeTvNotificationDetails,
      @NonNull ConstraintLayout mainLayout,
      @NonNull CustomRobotoRegularTextView notificationBodyTvNotificationDetails,
      @NonNull CardView notificationDetailCard, @NonNull ImageView notificationImage,
      @NonNull View separator, @NonNull LinearLayout titleLayout,
      @NonNull CustomRobotoMediumTextView titleTvNotificationDetails,
      @NonNull Toolbar toolbarNotificationDetails) {
    this.rootView = rootView;
    this.appBarNotificationDetails = appBarNotificationDetails;
    this.dateAndTimeTvNotificationDetails = dateAndTimeTvNotificationDetails;
    this.mainLayout = mainLayout;
    this.notificationBodyTvNotificationDetails = notificationBodyTvNotificationDetails;
    this.notificationDetailCard = notificationDetailCard;
    this.notificationImage = notificationImage;
    this.separator = separator;
    this.titleLayout = titleLayout;
    this.titleTvNotificationDetails = titleTvNotificationDetails;
    this.toolbarNotificationDetails = toolbarNotificationDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind needs;
    // attaching, if asked for, is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw with id unchanged; e.g. if the first five views
    // are found but notification_image is missing, the sixth lookup breaks and the message names
    // R.id.notification_image.
    missingId: {
      id = R.id.appBarNotificationDetails;
      AppBarLayout appBarNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotificationDetails == null) {
        break missingId;
      }

      id = R.id.date_and_time_tv_notification_details;
      CustomRobotoMediumTextView dateAndTimeTvNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeTvNotificationDetails == null) {
        break missingId;
      }

      // findChildViewById returns its result typed by the variable it is assigned to, so a view
      // under main_layout that is not a ConstraintLayout throws ClassCastException on this line
      // rather than being reported as missing.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.notification_body_tv_notification_details;
      CustomRobotoRegularTextView notificationBodyTvNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (notificationBodyTvNotificationDetails == null) {
        break missingId;
      }

      id = R.id.notification_detail_card;
      CardView notificationDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailCard == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv_notification_details;
      CustomRobotoMediumTextView titleTvNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleTvNotificationDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_notification_details;
      Toolbar toolbarNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationDetails == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of another class yields
      // ClassCastException here.
      return new ActivityNotificationDetailsBinding((ConstraintLayout) rootView,
          appBarNotificationDetails, dateAndTimeTvNotificationDetails, mainLayout,
          notificationBodyTvNotificationDetails, notificationDetailCard, notificationImage,
          separator, titleLayout, titleTvNotificationDetails, toolbarNotificationDetails);
    }
    // Resolves the int id to a resource name such as "com.zentaria.myschool:id/separator" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
