/*
 * Wraps the subject-details bottom-sheet layout: both inflate methods build the view tree from
 * R.layout.term_grade_details_bottom_sheet_subject_details and pass its root to bind, which finds
 * fifteen child views by id and keeps them, with the root, in final fields. A caller can instead
 * call bind directly on a view already inflated from the same layout. After construction the
 * binding only holds references and sets no text or images itself. If any of the fifteen ids is
 * absent, bind throws rather than returning a partly filled binding.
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
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

/**
 * Binding class for layout {@code term_grade_details_bottom_sheet_subject_details.xml}.
 *
 * <p>Provides safe access to UI views used in the Term Grade Details Bottom Sheet Subject Details
 * layout.
 */
public final class TermGradeDetailsBottomSheetSubjectDetailsBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class, so the
   * layout's root element must be one.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Each public view is non-null once constructed, since bind returns only after every lookup
   * succeeded; the Label and Tv fields come in pairs for category, component, factor, score and
   * teacher name.
   */
  @NonNull public final CustomRobotoRegularTextView categoryLabelGradeDetailsBottomSheet;

  @NonNull public final CustomRobotoRegularTextView categoryTvGradeDetailsBottomSheet;

  @NonNull public final CustomRobotoRegularTextView componentLabelGradeDetailsBottomSheet;

  @NonNull public final CustomRobotoRegularTextView componentTvGradeDetailsBottomSheet;

  /**
   * A ConstraintLayout found by id beneath the root, a different view from rootView.
   */
  @NonNull public final ConstraintLayout constraintLayout2;

  @NonNull public final CustomRobotoRegularTextView factorLabelGradeDetailsBottomSheet;

  @NonNull public final CustomRobotoRegularTextView factorTvGradeDetailsBottomSheet;

  @NonNull public final CustomRobotoRegularTextView gradeDateGradeDetailBottomSheet;

  @NonNull public final ImageView gradeDetailIcon;

  @NonNull public final CustomRobotoBoldTextView gradeDetailTitleGradeDetailBottomSheet;

  @NonNull public final CustomRobotoBoldTextView gradePercentScoreGradeDetailBottomSheet;

  @NonNull public final CustomRobotoRegularTextView scoreLabelGradeDetailsBottomSheet;

  @NonNull public final CustomRobotoRegularTextView scoreTvGradeDetailsBottomSheet;

  @NonNull public final CustomRobotoRegularTextView teacherNameLabelGradeDetailsBottomSheet;

  @NonNull public final CustomRobotoRegularTextView teacherNameTvGradeDetailsBottomSheet;

  /**
   * Private, so bind is the only way to obtain an instance; arguments follow the order in which
   * bind resolves the ids.
   */
  private TermGradeDetailsBottomSheetSubjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView categoryLabelGradeDetailsBottomSheet,
      @NonNull CustomRobotoRegularTextView categoryTvGradeDetailsBottomSheet,
      @NonNull CustomRobotoRegularTextView componentLabelGradeDetailsBottomSheet,
      @NonNull CustomRobotoRegularTextView componentTvGradeDetailsBottomSheet,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull CustomRobotoRegularTextView factorLabelGradeDetailsBottomSheet,
      @NonNull CustomRobotoRegularTextView factorTvGradeDetailsBottomSheet,
      @NonNull CustomRobotoRegularTextView gradeDateGradeDetailBottomSheet,
      @NonNull ImageView gradeDetailIcon,
      @NonNull CustomRobotoBoldTextView gradeDetailTitleGradeDetailBottomSheet,
      @NonNull CustomRobotoBoldTextView gradePercentScoreGradeDetailBottomSheet,
      @NonNull CustomRobotoRegularTextView scoreLabelGradeDetailsBottomSheet,
      @NonNull CustomRobotoRegularTextView scoreTvGradeDetailsBottomSheet,
      @NonNull CustomRobotoRegularTextView teacherNameLabelGradeDetailsBottomSheet,
      @NonNull CustomRobotoRegularTextView teacherNameTvGradeDetailsBottomSheet) {
    this.rootView = rootView;
    this.categoryLabelGradeDetailsBottomSheet = categoryLabelGradeDetailsBottomSheet;
    this.categoryTvGradeDetailsBottomSheet = categoryTvGradeDetailsBottomSheet;
    this.componentLabelGradeDetailsBottomSheet = componentLabelGradeDetailsBottomSheet;
    this.componentTvGradeDetailsBottomSheet = componentTvGradeDetailsBottomSheet;
    this.constraintLayout2 = constraintLayout2;
    this.factorLabelGradeDetailsBottomSheet = factorLabelGradeDetailsBottomSheet;
    this.factorTvGradeDetailsBottomSheet = factorTvGradeDetailsBottomSheet;
    this.gradeDateGradeDetailBottomSheet = gradeDateGradeDetailBottomSheet;
    this.gradeDetailIcon = gradeDetailIcon;
    this.gradeDetailTitleGradeDetailBottomSheet = gradeDetailTitleGradeDetailBottomSheet;
    this.gradePercentScoreGradeDetailBottomSheet = gradePercentScoreGradeDetailBottomSheet;
    this.scoreLabelGradeDetailsBottomSheet = scoreLabelGradeDetailsBottomSheet;
    this.scoreTvGradeDetailsBottomSheet = scoreTvGradeDetailsBottomSheet;
    this.teacherNameLabelGradeDetailsBottomSheet = teacherNameLabelGradeDetailsBottomSheet;
    this.teacherNameTvGradeDetailsBottomSheet = teacherNameTvGradeDetailsBottomSheet;
  }

  /**
   * Returns the same view that was handed to bind, which is what a caller attaches to a container
   * or shows in the sheet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to build layout params for the root
   * element, and nothing is attached.
   */
  @NonNull
  public static TermGradeDetailsBottomSheetSubjectDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermGradeDetailsBottomSheetSubjectDetailsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params built for that parent, but attaching is
    // left to the inflater as false, because inflating with attach on would return the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.term_grade_details_bottom_sheet_subject_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing an id fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static TermGradeDetailsBottomSheetSubjectDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure path: each lookup stores its id in id before
    // searching, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.category_label_grade_details_bottom_sheet;
      // findChildViewById is generic and returns the found view cast to the variable's type, so a
      // view in the XML of a different class fails with ClassCastException here rather than at
      // first use.
      CustomRobotoRegularTextView categoryLabelGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabelGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.category_tv_grade_details_bottom_sheet;
      CustomRobotoRegularTextView categoryTvGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (categoryTvGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.component_label_grade_details_bottom_sheet;
      CustomRobotoRegularTextView componentLabelGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (componentLabelGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.component_tv_grade_details_bottom_sheet;
      CustomRobotoRegularTextView componentTvGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (componentTvGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.factor_label_grade_details_bottom_sheet;
      CustomRobotoRegularTextView factorLabelGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (factorLabelGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.factor_tv_grade_details_bottom_sheet;
      CustomRobotoRegularTextView factorTvGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (factorTvGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.grade_date_grade_detail_bottom_sheet;
      CustomRobotoRegularTextView gradeDateGradeDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (gradeDateGradeDetailBottomSheet == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds but grade_detail_icon is absent, the break
      // happens here with id equal to R.id.grade_detail_icon, and the later ids are never
      // searched.
      id = R.id.grade_detail_icon;
      ImageView gradeDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailIcon == null) {
        break missingId;
      }

      id = R.id.grade_detail_title_grade_detail_bottom_sheet;
      CustomRobotoBoldTextView gradeDetailTitleGradeDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailTitleGradeDetailBottomSheet == null) {
        break missingId;
      }

      id = R.id.grade_percent_score_grade_detail_bottom_sheet;
      CustomRobotoBoldTextView gradePercentScoreGradeDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (gradePercentScoreGradeDetailBottomSheet == null) {
        break missingId;
      }

      id = R.id.score_label_grade_details_bottom_sheet;
      CustomRobotoRegularTextView scoreLabelGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabelGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.score_tv_grade_details_bottom_sheet;
      CustomRobotoRegularTextView scoreTvGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (scoreTvGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.teacher_name_label_grade_details_bottom_sheet;
      CustomRobotoRegularTextView teacherNameLabelGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameLabelGradeDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv_grade_details_bottom_sheet;
      CustomRobotoRegularTextView teacherNameTvGradeDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTvGradeDetailsBottomSheet == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new TermGradeDetailsBottomSheetSubjectDetailsBinding((ConstraintLayout) rootView,
          categoryLabelGradeDetailsBottomSheet, categoryTvGradeDetailsBottomSheet,
          componentLabelGradeDetailsBottomSheet, componentTvGradeDetailsBottomSheet, constraintLayout2,
          factorLabelGradeDetailsBottomSheet, factorTvGradeDetailsBottomSheet,
          gradeDateGradeDetailBottomSheet, gradeDetailIcon, gradeDetailTitleGradeDetailBottomSheet,
          gradePercentScoreGradeDetailBottomSheet, scoreLabelGradeDetailsBottomSheet,
          scoreTvGradeDetailsBottomSheet, teacherNameLabelGradeDetailsBottomSheet,
          teacherNameTvGradeDetailsBottomSheet);
    }
    // getResourceName gives the id in the form package:id/entry, so the message names the missing
    // view, for example ending in id/grade_detail_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
