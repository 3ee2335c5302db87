/*
 * Binds a bottom sheet made of a ConstraintLayout root, a nested ConstraintLayout, an ImageView
 * and a RecyclerView. inflate builds the tree from R.layout.term_comments_bottom_sheet and calls
 * bind. bind finds the three children in order and builds the instance only when all are present,
 * so no field is ever null. Filling the list, meaning its adapter and layout manager, is left to
 * the caller.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;

public final class TermCommentsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView4;

  /**
   * This binding gives the list no adapter or layout manager, so it stays empty until the caller
   * sets them.
   */
  @NonNull
  public final RecyclerView termCommentsRvBottomSheet;

  private TermCommentsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView4,
      @NonNull RecyclerView termCommentsRvBottomSheet) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.imageView4 = imageView4;
    this.termCommentsRvBottomSheet = termCommentsRvBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermCommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent. The caller adds getRoot() to a container,
    // or hands it to a dialog, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermCommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here. Attaching happens afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.term_comments_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermCommentsBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Three lookups in order: nested layout, image, list. If only the list is missing, the first
    // two succeed and the exception names term_comments_rv_bottom_sheet.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.term_comments_rv_bottom_sheet;
      RecyclerView termCommentsRvBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (termCommentsRvBottomSheet == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TermCommentsBottomSheetBinding((ConstraintLayout) rootView, constraintLayout2,
          imageView4, termCommentsRvBottomSheet);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
