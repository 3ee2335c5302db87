/*
 * Binds a grade comment row, a LinearLayout root, to its code and description text views, and bind
 * throws an exception naming whichever of the two ids is missing.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class SubjectGradeDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView tvCommentCode;

  @NonNull
  public final CustomRobotoRegularTextView tvCommentDescription;

  private SubjectGradeDetailCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRobotoRegularTextView tvCommentCode,
      @NonNull CustomRobotoRegularTextView tvCommentDescription) {
    this.rootView = rootView;
    this.tvCommentCode = tvCommentCode;
    this.tvCommentDescription = tvCommentDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectGradeDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is kept separate from inflation so bind always receives the row root; with
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static SubjectGradeDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subject_grade_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the code view first and then the description view. If only the description is absent,
   * id ends at R.id.tv_comment_description and the exception names it.
   */
  @NonNull
  public static SubjectGradeDetailCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_comment_code;
      CustomRobotoRegularTextView tvCommentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCode == null) {
        break missingId;
      }

      id = R.id.tv_comment_description;
      CustomRobotoRegularTextView tvCommentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDescription == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both children are found.
      return new SubjectGradeDetailCommentItemBinding((LinearLayout) rootView, tvCommentCode,
          tvCommentDescription);
    }
    // This line is reached only when a lookup returned null, with id still set to that lookup's
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
