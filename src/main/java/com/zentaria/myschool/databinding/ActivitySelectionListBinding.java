/*
 * Binds the selection-list screen: an app bar, a toolbar and one RecyclerView, selectionListRv.
 * Instances come only from bind, reached either directly or through an inflate overload that first
 * builds R.layout.activity_selection_list. bind checks the three views in order and throws on the
 * first one that is missing.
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

public final class ActivitySelectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarSelectionList;

  @NonNull
  public final RecyclerView selectionListRv;

  @NonNull
  public final Toolbar toolbarSelectionList;

  /**
   * Private, so callers must go through bind, which guarantees every argument was found.
   */
  private ActivitySelectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarSelectionList, @NonNull RecyclerView selectionListRv,
      @NonNull Toolbar toolbarSelectionList) {
    this.rootView = rootView;
    this.appBarSelectionList = appBarSelectionList;
    this.selectionListRv = selectionListRv;
    this.toolbarSelectionList = toolbarSelectionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_selection_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming that view, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.appBarSelectionList;
      AppBarLayout appBarSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (appBarSelectionList == null) {
        break missingId;
      }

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

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is raised rather
      // than the missing-view error.
      return new ActivitySelectionListBinding((ConstraintLayout) rootView, appBarSelectionList,
          selectionListRv, toolbarSelectionList);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
