/*
 * Gives typed access to the app bar, class list and toolbar of the activity_teacher_classes
 * layout. inflate builds the view tree and hands its root to bind. bind looks up the three
 * children by id in order and builds the binding, or throws naming the first one that is absent.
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

public final class ActivityTeacherClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarTeacherClasses;

  /**
   * Only the RecyclerView reference is kept; the binding attaches no adapter or layout manager to
   * it.
   */
  @NonNull
  public final RecyclerView teacherClassesRv;

  @NonNull
  public final Toolbar toolbarTeacherClasses;

  private ActivityTeacherClassesBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTeacherClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_teacher_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups stop at the first miss; with the RecyclerView and the toolbar both absent, only
    // teacher_classes_rv is reported.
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

      // Built only when all three views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityTeacherClassesBinding((ConstraintLayout) rootView, appBarTeacherClasses,
          teacherClassesRv, toolbarTeacherClasses);
    }
    // getResourceName converts the int id from the failed lookup into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
