/*
 * Wraps one grade row whose root is a LinearLayout holding a bold grade text view and a regular
 * subject-name text view, so callers reach both children through final fields instead of repeated
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only once every child has been found.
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
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

/**
 * Holds references only; it sets no text and attaches no listeners, so filling the two text views
 * is left to whoever holds the instance.
 */
public final class SubjectGradeDetailsGradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRobotoBoldTextView tvSubjectGrade;

  @NonNull
  public final CustomRobotoRegularTextView tvSubjectName;

  private SubjectGradeDetailsGradeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRobotoBoldTextView tvSubjectGrade,
      @NonNull CustomRobotoRegularTextView tvSubjectName) {
    this.rootView = rootView;
    this.tvSubjectGrade = tvSubjectGrade;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectGradeDetailsGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's own layout_* attributes have no container to be read against, so a
    // caller that adds it to a list later must give it layout parameters there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectGradeDetailsGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // without adding it yet, and addView then attaches it once. This needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subject_grade_details_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectGradeDetailsGradeItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw with id still set to
    // the view that was tried. If tv_subject_grade is found but tv_subject_name is not, the
    // message names the second id.
    missingId: {
      id = R.id.tv_subject_grade;
      CustomRobotoBoldTextView tvSubjectGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectGrade == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      CustomRobotoRegularTextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, because any other root type fails this cast with a
      // ClassCastException.
      return new SubjectGradeDetailsGradeItemBinding((LinearLayout) rootView, tvSubjectGrade,
          tvSubjectName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.zentaria.myschool:id/tv_subject_name, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
