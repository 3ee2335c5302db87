/*
 * Binds the content_teacher_operations_dashboard layout, which exposes no child views, so the
 * binding only carries its root. inflate follows the same detach-then-optionally-add path as in
 * the other bindings, and bind performs no id lookups.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentaria.myschool.R;

public final class ContentTeacherOperationsDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentTeacherOperationsDashboardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTeacherOperationsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherOperationsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_teacher_operations_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTeacherOperationsDashboardBinding bind(@NonNull View rootView) {
    // Explicit null guard: with no child lookups, nothing else in bind would touch rootView before
    // the cast, and casting null succeeds, so without this a null would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are checked, so any ConstraintLayout root is accepted; other view types throw
    // ClassCastException.
    return new ContentTeacherOperationsDashboardBinding((ConstraintLayout) rootView);
  }
}
