/*
 * Inflates the outcomes-list layout and keeps its app bar, recycler list and toolbar in final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up the three required children by ID in a fixed order and builds the holder, or throws
 * with the name of the first ID it could not find.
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

public final class ActivityOutComesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarOutComesList;

  @NonNull
  public final RecyclerView outcomesListRv;

  @NonNull
  public final Toolbar toolbarOutcomesList;

  private ActivityOutComesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarOutComesList, @NonNull RecyclerView outcomesListRv,
      @NonNull Toolbar toolbarOutcomesList) {
    this.rootView = rootView;
    this.appBarOutComesList = appBarOutComesList;
    this.outcomesListRv = outcomesListRv;
    this.toolbarOutcomesList = toolbarOutcomesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutComesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must add
    // it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutComesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added
    // afterwards, so that case needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_out_comes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutComesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.appBarOutComesList;
      AppBarLayout appBarOutComesList = ViewBindings.findChildViewById(rootView, id);
      if (appBarOutComesList == null) {
        break missingId;
      }

      id = R.id.outcomes_list_rv;
      RecyclerView outcomesListRv = ViewBindings.findChildViewById(rootView, id);
      if (outcomesListRv == null) {
        break missingId;
      }

      id = R.id.toolbar_outcomes_list;
      Toolbar toolbarOutcomesList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOutcomesList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOutComesBinding((ConstraintLayout) rootView, appBarOutComesList,
          outcomesListRv, toolbarOutcomesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
