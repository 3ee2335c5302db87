/*
 * Binds the notification settings selection layout, exposing an app bar, a toolbar, one
 * RecyclerView and parentLayout. inflate builds R.layout.activity_notification_settings_selection
 * and hands the root to bind. bind looks up the three children by id and throws
 * NullPointerException naming the first one that is absent. parentLayout is not looked up at all:
 * bind assigns the root to it, so parentLayout and getRoot() are the same object.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNotificationSettingsSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarSelectionList;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot(), because bind assigns the root
   * here instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView selectionListRv;

  @NonNull
  public final Toolbar toolbarSelectionList;

  private ActivityNotificationSettingsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarSelectionList, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView selectionListRv, @NonNull Toolbar toolbarSelectionList) {
    this.rootView = rootView;
    this.appBarSelectionList = appBarSelectionList;
    this.parentLayout = parentLayout;
    this.selectionListRv = selectionListRv;
    this.toolbarSelectionList = toolbarSelectionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_notification_settings_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return ends this block, so only a break reaches the throw, with id naming the failed
    // lookup; e.g. a missing toolbar lets two lookups pass and reports
    // R.id.toolbar_selection_list.
    missingId: {
      id = R.id.appBarSelectionList;
      AppBarLayout appBarSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (appBarSelectionList == null) {
        break missingId;
      }

      // No lookup and no break here, so this step cannot fail as a missing view and id keeps
      // R.id.appBarSelectionList until reassigned. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast, before the RecyclerView and toolbar are searched.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.selection_list_rv;
      RecyclerView selectionListRv = ViewBindings.findChildViewById(rootView, id);
      if (selectionListRv == null) {
        break missingId;
      }

      id = R.id.toolbar_selection_list;
      Toolbar toolbarSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectionList == null) {
        break missingId;
      }

      return new ActivityNotificationSettingsSelectionBinding((ConstraintLayout) rootView,
          appBarSelectionList, parentLayout, selectionListRv, toolbarSelectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
