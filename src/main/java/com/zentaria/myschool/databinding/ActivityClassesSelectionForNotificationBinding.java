/*
 * Wraps the activity_classes_selection_for_notification layout in one object holding an app bar, a
 * toolbar and a RecyclerView under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind, which looks up the three views by id and throws a NullPointerException naming the
 * first one missing. The fields are final and set once by the private constructor.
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

public final class ActivityClassesSelectionForNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarTeacherClasses;

  @NonNull
  public final RecyclerView teacherClassesRv;

  @NonNull
  public final Toolbar toolbarTeacherClasses;

  private ActivityClassesSelectionForNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarTeacherClasses, @NonNull RecyclerView teacherClassesRv,
      @NonNull Toolbar toolbarTeacherClasses) {
    this.rootView = rootView;
    this.appBarTeacherClasses = appBarTeacherClasses;
    this.teacherClassesRv = teacherClassesRv;
    this.toolbarTeacherClasses = toolbarTeacherClasses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesSelectionForNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. The inflater call never attaches, so the
   * value passed to bind is always the layout root.
   */
  @NonNull
  public static ActivityClassesSelectionForNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_classes_selection_for_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; if both the app bar and the RecyclerView are missing, only
   * appBarTeacherClasses is reported.
   */
  @NonNull
  public static ActivityClassesSelectionForNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.appBarTeacherClasses;
      AppBarLayout appBarTeacherClasses = ViewBindings.findChildViewById(rootView, id);
      if (appBarTeacherClasses == null) {
        break missingId;
      }

      id = R.id.teacher_classes_rv;
      RecyclerView teacherClassesRv = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassesRv == null) {
        break missingId;
      }

      id = R.id.toolbar_teacher_classes;
      Toolbar toolbarTeacherClasses = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeacherClasses == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityClassesSelectionForNotificationBinding((ConstraintLayout) rootView,
          appBarTeacherClasses, teacherClassesRv, toolbarTeacherClasses);
    }
    // E.g. a missing list yields a message ending in com.zentaria.myschool:id/teacher_classes_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
