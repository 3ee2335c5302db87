/*
 * Gives typed access to the views of the all-notes screen: inflate builds the view tree from
 * R.layout.activity_all_notes and hands its root to bind, which looks up each required child by
 * id. If every lookup succeeds, bind wraps the views in one holder with final fields; otherwise it
 * throws an exception naming the first id it could not find. Callers use getRoot as the screen's
 * content and the public fields to reach the list, the toolbar and the two filter inputs.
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
import com.zentaria.myschool.views.CustomTextFields.CustomRobotoRegularEditText;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAllNotesBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as parentLayout, so both fields refer to one
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allNotesRv;

  @NonNull
  public final AppBarLayout appBarNotesList;

  /**
   * Not found by id: bind casts the root itself into this field, so it holds the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CustomRobotoRegularEditText sanctionFilterEt;

  @NonNull
  public final CustomRobotoRegularTextView sanctionFilterLabel;

  @NonNull
  public final Toolbar toolbarNotesList;

  @NonNull
  public final CustomRobotoRegularEditText viewModeEtNotesList;

  @NonNull
  public final CustomRobotoRegularTextView viewModeLabel;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded;
   * no field of an instance is null.
   */
  private ActivityAllNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allNotesRv, @NonNull AppBarLayout appBarNotesList,
      @NonNull ConstraintLayout parentLayout,
      @NonNull CustomRobotoRegularEditText sanctionFilterEt,
      @NonNull CustomRobotoRegularTextView sanctionFilterLabel,
      @NonNull Toolbar toolbarNotesList, @NonNull CustomRobotoRegularEditText viewModeEtNotesList,
      @NonNull CustomRobotoRegularTextView viewModeLabel) {
    this.rootView = rootView;
    this.allNotesRv = allNotesRv;
    this.appBarNotesList = appBarNotesList;
    this.parentLayout = parentLayout;
    this.sanctionFilterEt = sanctionFilterEt;
    this.sanctionFilterLabel = sanctionFilterLabel;
    this.toolbarNotesList = toolbarNotesList;
    this.viewModeEtNotesList = viewModeEtNotesList;
    this.viewModeLabel = viewModeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root inflated without a container's layout params,
    // ready for a call such as setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root rather than
    // the parent, and the parent only supplies layout params. The addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id holds the id that
    // was not found. The order of the steps decides which id is reported when several are missing:
    // if both sanction_filter_label and toolbar_notes_list are absent, only the label is named.
    missingId: {
      id = R.id.all_notes_rv;
      RecyclerView allNotesRv = ViewBindings.findChildViewById(rootView, id);
      if (allNotesRv == null) {
        break missingId;
      }

      id = R.id.appBarNotesList;
      AppBarLayout appBarNotesList = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotesList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.sanction_filter_et;
      CustomRobotoRegularEditText sanctionFilterEt = ViewBindings.findChildViewById(rootView, id);
      if (sanctionFilterEt == null) {
        break missingId;
      }

      id = R.id.sanction_filter_label;
      CustomRobotoRegularTextView sanctionFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (sanctionFilterLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_notes_list;
      Toolbar toolbarNotesList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotesList == null) {
        break missingId;
      }

      id = R.id.view_mode_et_notes_list;
      CustomRobotoRegularEditText viewModeEtNotesList = ViewBindings.findChildViewById(rootView, id);
      if (viewModeEtNotesList == null) {
        break missingId;
      }

      id = R.id.view_mode_label;
      CustomRobotoRegularTextView viewModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewModeLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityAllNotesBinding((ConstraintLayout) rootView, allNotesRv, appBarNotesList,
          parentLayout, sanctionFilterEt, sanctionFilterLabel, toolbarNotesList,
          viewModeEtNotesList, viewModeLabel);
    }
    // getResourceName turns the numeric id into its readable name, in the form package:id/name,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
