/*
 * Binds the classes_list_header layout, whose only required child is one
 * CustomRobotoMediumTextView. inflate builds the tree and calls bind, which finds that view or
 * throws with its resource name.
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
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoMediumTextView;

public final class ClassesListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoMediumTextView classesListHeaderTitle;

  private ClassesListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoMediumTextView classesListHeaderTitle) {
    this.rootView = rootView;
    this.classesListHeaderTitle = classesListHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root keeps no parent-derived layout parameters and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ClassesListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the header's own root; when attaching is requested,
    // the addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.classes_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassesListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block can only be left early for
    // classes_list_header_title, so any failure message names that id.
    missingId: {
      id = R.id.classes_list_header_title;
      CustomRobotoMediumTextView classesListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (classesListHeaderTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with a different top element throws
      // ClassCastException here.
      return new ClassesListHeaderBinding((ConstraintLayout) rootView, classesListHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
