/*
 * Wraps the subject row layout: inflate builds R.layout.term_grade_subject_item and hands its root
 * to bind, which finds the grade and name text views by id and stores them with the root; a
 * missing id makes bind throw.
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
 * Binding class for layout {@code term_grade_subject_item.xml}.
 *
 * <p>Provides safe access to UI views used in the Term Grade Subject Item layout.
 */
public final class TermGradeSubjectItemBinding implements ViewBinding {

  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final CustomRobotoBoldTextView tvSubjectGrade;

  @NonNull public final CustomRobotoRegularTextView tvSubjectName;

  private TermGradeSubjectItemBinding(@NonNull LinearLayout rootView,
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
  public static TermGradeSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermGradeSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps bind working on the layout root; attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.term_grade_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermGradeSubjectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run grade first, then name; a break leaves id holding whichever one failed first.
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

      // Reached only when both views were found; the cast fails if the root is not a LinearLayout.
      return new TermGradeSubjectItemBinding((LinearLayout) rootView, tvSubjectGrade,
          tvSubjectName);
    }
    // Turns the failing id into its package:id/entry name for the exception message, for example
    // ending in id/tv_subject_name when only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
