/*
 * Binds a term grades row, whose root is a ConstraintLayout, to its six required child views. The
 * inflate overloads create the row from student_term_grades_item, and both end in bind. bind
 * resolves every id before constructing, so all fields are set once and stay non-null for the life
 * of the binding. A layout that lacks any required id fails in bind with an exception naming that
 * id.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class StudentTermGradesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up by its own id, unlike the root, so it is a distinct view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout linearLayoutSubjectContainerStudentGrades;

  @NonNull
  public final AppCompatImageButton openTermCommentsStudentGrades;

  @NonNull
  public final CustomRobotoRegularTextView subjectsInformationStudentGrades;

  @NonNull
  public final CustomRobotoBoldTextView termInformationStudentGrades;

  private StudentTermGradesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout linearLayoutSubjectContainerStudentGrades,
      @NonNull AppCompatImageButton openTermCommentsStudentGrades,
      @NonNull CustomRobotoRegularTextView subjectsInformationStudentGrades,
      @NonNull CustomRobotoBoldTextView termInformationStudentGrades) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.headerLayout = headerLayout;
    this.linearLayoutSubjectContainerStudentGrades = linearLayoutSubjectContainerStudentGrades;
    this.openTermCommentsStudentGrades = openTermCommentsStudentGrades;
    this.subjectsInformationStudentGrades = subjectsInformationStudentGrades;
    this.termInformationStudentGrades = termInformationStudentGrades;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentTermGradesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the view passed to bind is always the row root. When
   * attachToParent is true the row is added by addView, which requires a non-null parent.
   */
  @NonNull
  public static StudentTermGradesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_term_grades_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the six children in the order written and breaks out at the first null. If only the
   * comments button were missing, id would end at R.id.open_term_comments_student_grades and that
   * name would appear in the exception.
   */
  @NonNull
  public static StudentTermGradesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_subject_container_student_grades;
      LinearLayout linearLayoutSubjectContainerStudentGrades = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubjectContainerStudentGrades == null) {
        break missingId;
      }

      id = R.id.open_term_comments_student_grades;
      AppCompatImageButton openTermCommentsStudentGrades = ViewBindings.findChildViewById(rootView, id);
      if (openTermCommentsStudentGrades == null) {
        break missingId;
      }

      id = R.id.subjects_information_student_grades;
      CustomRobotoRegularTextView subjectsInformationStudentGrades = ViewBindings.findChildViewById(rootView, id);
      if (subjectsInformationStudentGrades == null) {
        break missingId;
      }

      id = R.id.term_information_student_grades;
      CustomRobotoBoldTextView termInformationStudentGrades = ViewBindings.findChildViewById(rootView, id);
      if (termInformationStudentGrades == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a
      // ConstraintLayout gives ClassCastException rather than the missing-view error.
      return new StudentTermGradesItemBinding((ConstraintLayout) rootView, constraintLayout,
          headerLayout, linearLayoutSubjectContainerStudentGrades, openTermCommentsStudentGrades,
          subjectsInformationStudentGrades, termInformationStudentGrades);
    }
    // This line is reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
