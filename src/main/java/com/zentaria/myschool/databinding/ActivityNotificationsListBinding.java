/*
 * Binds the notifications list layout, exposing an app bar, a toolbar, a FrameLayout container and
 * parentLayout. inflate builds R.layout.activity_notifications_list and passes the root to bind.
 * bind looks up the three child ids in order and throws NullPointerException naming the first one
 * missing. parentLayout is the root itself, assigned rather than searched, so it and getRoot() are
 * one object.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNotificationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarNotificationsList;

  /**
   * Must be a FrameLayout; another class under container_notifications_list throws
   * ClassCastException when the lookup result is assigned, not a missing-view error.
   */
  @NonNull
  public final FrameLayout containerNotificationsList;

  /**
   * Same ConstraintLayout as rootView, since bind assigns the root here without an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final Toolbar toolbarNotificationsList;

  private ActivityNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarNotificationsList,
      @NonNull FrameLayout containerNotificationsList, @NonNull ConstraintLayout parentLayout,
      @NonNull Toolbar toolbarNotificationsList) {
    this.rootView = rootView;
    this.appBarNotificationsList = appBarNotificationsList;
    this.containerNotificationsList = containerNotificationsList;
    this.parentLayout = parentLayout;
    this.toolbarNotificationsList = toolbarNotificationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break skips the return and lands on the throw with id still naming the view not found;
    // a layout without the container fails after one successful lookup with
    // R.id.container_notifications_list in the message.
    missingId: {
      id = R.id.appBarNotificationsList;
      AppBarLayout appBarNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotificationsList == null) {
        break missingId;
      }

      id = R.id.container_notifications_list;
      FrameLayout containerNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (containerNotificationsList == null) {
        break missingId;
      }

      // Uses the root directly, so there is nothing to find and no break; a root of another class
      // throws ClassCastException here, before the toolbar lookup runs.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_notifications_list;
      Toolbar toolbarNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationsList == null) {
        break missingId;
      }

      // Casts the same root a second time; by now the earlier cast has already succeeded, so this
      // one cannot fail.
      return new ActivityNotificationsListBinding((ConstraintLayout) rootView,
          appBarNotificationsList, containerNotificationsList, parentLayout, toolbarNotificationsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
