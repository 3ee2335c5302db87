/*
 * Binds the selection_list_item layout, a ConstraintLayout root holding one custom Roboto text
 * view. inflate creates the tree, optionally attaches it to the parent, and delegates to bind.
 * bind requires the text view to be present and throws, naming its ID, when it is not.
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
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class SelectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView selectionListItemText;

  private SelectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView selectionListItemText) {
    this.rootView = rootView;
    this.selectionListItemText = selectionListItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, so the
    // view has none until a container gives it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.selection_list_item_text;
      CustomRobotoRegularTextView selectionListItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectionListItemText == null) {
        break missingId;
      }

      return new SelectionListItemBinding((ConstraintLayout) rootView, selectionListItemText);
    }
    // getResourceName returns the full name of the failed ID in package:id/entry form, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
