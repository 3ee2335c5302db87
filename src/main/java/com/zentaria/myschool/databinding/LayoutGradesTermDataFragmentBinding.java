/*
 * Wraps the layout_grades_term_data_fragment layout, a ConstraintLayout root holding one
 * RecyclerView. The inflate overloads delegate to bind, which finds the RecyclerView by id. If it
 * is absent, bind fails with a NullPointerException naming the id, so a built instance always has
 * a non-null termGradesRv.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;

public final class LayoutGradesTermDataFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView termGradesRv;

  private LayoutGradesTermDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView termGradesRv) {
    this.rootView = rootView;
    this.termGradesRv = termGradesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGradesTermDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradesTermDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent.
    // Attaching, when asked, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_grades_term_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradesTermDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.term_grades_rv;
      RecyclerView termGradesRv = ViewBindings.findChildViewById(rootView, id);
      if (termGradesRv == null) {
        break missingId;
      }

      return new LayoutGradesTermDataFragmentBinding((ConstraintLayout) rootView, termGradesRv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/term_grades_rv for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
