/*
 * Wraps the grade-detail screen's view tree, giving callers typed fields for its grade and comment
 * sections, its top and bottom sticky layouts and its subject and term text views. inflate builds
 * the activity_grade_detail layout and hands the root to bind. bind looks up nine children in a
 * fixed order and throws naming the first one absent. All fields are final and set together in the
 * private constructor.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class ActivityGradeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four LinearLayouts cover the comment and grade sections and their containers. Each is a
   * distinct id in the layout, and each must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout llCommentsContainer;

  @NonNull
  public final LinearLayout llDetailCommentSection;

  @NonNull
  public final LinearLayout llDetailGradeSection;

  @NonNull
  public final LinearLayout llGradesContainer;

  @NonNull
  public final ConstraintLayout stickyLayoutBottom;

  @NonNull
  public final ConstraintLayout stickyLayoutTop;

  @NonNull
  public final CustomRobotoBoldTextView subjectFinalGradeSubjectDetails;

  @NonNull
  public final CustomRobotoBoldTextView subjectNameSubjectDetails;

  @NonNull
  public final CustomRobotoRegularTextView termInformationStudentGradeDetails;

  /**
   * Reached only from bind after all nine lookups succeed, so no field is ever null.
   */
  private ActivityGradeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCommentsContainer, @NonNull LinearLayout llDetailCommentSection,
      @NonNull LinearLayout llDetailGradeSection, @NonNull LinearLayout llGradesContainer,
      @NonNull ConstraintLayout stickyLayoutBottom, @NonNull ConstraintLayout stickyLayoutTop,
      @NonNull CustomRobotoBoldTextView subjectFinalGradeSubjectDetails,
      @NonNull CustomRobotoBoldTextView subjectNameSubjectDetails,
      @NonNull CustomRobotoRegularTextView termInformationStudentGradeDetails) {
    this.rootView = rootView;
    this.llCommentsContainer = llCommentsContainer;
    this.llDetailCommentSection = llDetailCommentSection;
    this.llDetailGradeSection = llDetailGradeSection;
    this.llGradesContainer = llGradesContainer;
    this.stickyLayoutBottom = stickyLayoutBottom;
    this.stickyLayoutTop = stickyLayoutTop;
    this.subjectFinalGradeSubjectDetails = subjectFinalGradeSubjectDetails;
    this.subjectNameSubjectDetails = subjectNameSubjectDetails;
    this.termInformationStudentGradeDetails = termInformationStudentGradeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, which leaves the root without container layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params. The explicit
    // add below runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_grade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the return casts it, and it must hold all nine
   * ids among its children.
   */
  @NonNull
  public static ActivityGradeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // The first lookup to return null breaks out with id still set to that lookup's id. A tree
    // lacking ll_grades_container and sticky_layout_top reports only ll_grades_container, which is
    // checked fourth.
    missingId: {
      id = R.id.ll_comments_container;
      LinearLayout llCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsContainer == null) {
        break missingId;
      }

      id = R.id.ll_detail_comment_section;
      LinearLayout llDetailCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (llDetailCommentSection == null) {
        break missingId;
      }

      id = R.id.ll_detail_grade_section;
      LinearLayout llDetailGradeSection = ViewBindings.findChildViewById(rootView, id);
      if (llDetailGradeSection == null) {
        break missingId;
      }

      id = R.id.ll_grades_container;
      LinearLayout llGradesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGradesContainer == null) {
        break missingId;
      }

      id = R.id.sticky_layout_bottom;
      ConstraintLayout stickyLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayoutBottom == null) {
        break missingId;
      }

      id = R.id.sticky_layout_top;
      ConstraintLayout stickyLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayoutTop == null) {
        break missingId;
      }

      id = R.id.subject_final_grade_subject_details;
      CustomRobotoBoldTextView subjectFinalGradeSubjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (subjectFinalGradeSubjectDetails == null) {
        break missingId;
      }

      id = R.id.subject_name_subject_details;
      CustomRobotoBoldTextView subjectNameSubjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameSubjectDetails == null) {
        break missingId;
      }

      id = R.id.term_information_student_grade_details;
      CustomRobotoRegularTextView termInformationStudentGradeDetails = ViewBindings.findChildViewById(rootView, id);
      if (termInformationStudentGradeDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of another type, even when every child was
      // found.
      return new ActivityGradeDetailBinding((ConstraintLayout) rootView, llCommentsContainer,
          llDetailCommentSection, llDetailGradeSection, llGradesContainer, stickyLayoutBottom,
          stickyLayoutTop, subjectFinalGradeSubjectDetails, subjectNameSubjectDetails,
          termInformationStudentGradeDetails);
    }
    // For example, a layout without the top sticky bar gives "Missing required view with ID:
    // com.zentaria.myschool:id/sticky_layout_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
