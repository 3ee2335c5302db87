/*
 * Wraps the loading_spinner layout, whose ConstraintLayout root is exposed both through getRoot()
 * and as layoutProgress. Both inflate overloads end in bind, which does no child lookups and so
 * cannot fail on a missing id.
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

public final class LoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutProgress;

  private LoadingSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutProgress) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that bind gets the root rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutProgress is the root itself, cast a second time, so the two references are always
    // identical.
    ConstraintLayout layoutProgress = (ConstraintLayout) rootView;

    return new LoadingSpinnerBinding((ConstraintLayout) rootView, layoutProgress);
  }
}
