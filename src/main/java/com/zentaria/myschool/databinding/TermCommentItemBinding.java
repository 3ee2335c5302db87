/*
 * Binds one comment row: a ConstraintLayout root holding two regular text views, a nested
 * ConstraintLayout and an ImageView. bind resolves the four children by id in declaration order
 * and hands them to the private constructor, and both inflate overloads end in bind. After
 * construction, every field points at a view inside getRoot()'s tree, so the row stays valid for
 * as long as that tree is used.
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

public final class TermCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView commentByTextViewTermCommentItem;

  @NonNull
  public final CustomRobotoRegularTextView commentContentTermCommentItem;

  /**
   * A nested container kept as its own field, separate from the private rootView returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * The binding only looks this image up and never sets its drawable, so what it shows comes from
   * the layout or the caller.
   */
  @NonNull
  public final ImageView imageView5;

  private TermCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView commentByTextViewTermCommentItem,
      @NonNull CustomRobotoRegularTextView commentContentTermCommentItem,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.commentByTextViewTermCommentItem = commentByTextViewTermCommentItem;
    this.commentContentTermCommentItem = commentContentTermCommentItem;
    this.constraintLayout3 = constraintLayout3;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no container layout parameters during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout parameters. The explicit
    // addView that follows runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.term_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermCommentItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each lookup overwrites id before testing, so the throw below always reports the last view
    // tried. If the first three children are found and imageView5 is not, the message names
    // imageView5.
    missingId: {
      id = R.id.comment_by_textView_term_comment_item;
      CustomRobotoRegularTextView commentByTextViewTermCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (commentByTextViewTermCommentItem == null) {
        break missingId;
      }

      id = R.id.comment_content_term_comment_item;
      CustomRobotoRegularTextView commentContentTermCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (commentContentTermCommentItem == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type ends with
      // ClassCastException rather than the missing-view exception.
      return new TermCommentItemBinding((ConstraintLayout) rootView,
          commentByTextViewTermCommentItem, commentContentTermCommentItem, constraintLayout3,
          imageView5);
    }
    // Turns the integer id into a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
