/*
 * Wraps the multi_selection_item layout, a ConstraintLayout root with a checkmark image and a text
 * view. Both inflate overloads feed into bind, which finds the image and then the text by id. If
 * either is missing, bind throws a NullPointerException naming the first missing one, so a built
 * instance has both fields non-null.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class MultiSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as a reference; this class neither reads nor changes any of the image's state.
   */
  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final CustomRobotoRegularTextView selectionListItemText;

  private MultiSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkmarkImage,
      @NonNull CustomRobotoRegularTextView selectionListItemText) {
    this.rootView = rootView;
    this.checkmarkImage = checkmarkImage;
    this.selectionListItemText = selectionListItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the new root rather than the parent.
    // Attaching is done by hand only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is checkmark_image, then selection_list_item_text, so a row lacking both reports
    // checkmark_image.
    missingId: {
      id = R.id.checkmark_image;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.selection_list_item_text;
      CustomRobotoRegularTextView selectionListItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectionListItemText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new MultiSelectionItemBinding((ConstraintLayout) rootView, checkmarkImage,
          selectionListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
