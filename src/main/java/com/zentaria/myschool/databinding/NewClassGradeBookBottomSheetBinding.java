/*
 * Binds the create-class bottom sheet, a ConstraintLayout holding text views, an ImageView, an
 * ImageButton and a CustomRobotoMediumButton, to thirteen public fields. bind is the single place
 * where views are looked up. It checks all thirteen ids in a fixed order, stops at the first
 * absent one and reports it by resource name. Otherwise it passes every view, in the same order,
 * to the private constructor. The two inflate overloads only produce the root view and delegate to
 * bind, so every instance, however it was obtained, refers to a complete set of views.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class NewClassGradeBookBottomSheetBinding implements ViewBinding {
  /**
   * The same view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is assigned once by the private constructor. Only bind
   * calls that constructor, and only after every lookup succeeded, so no field is null while the
   * binding exists.
   */
  @NonNull
  public final CustomRobotoRegularTextView classCreateInstructions;

  @NonNull
  public final CustomRobotoRegularTextView classLabelCreateClassBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView classTvCreateClassBottomSheet;

  @NonNull
  public final ImageView closeButtonClassCreateBottomSheet;

  @NonNull
  public final ImageButton colorPickerButton;

  @NonNull
  public final CustomRobotoMediumButton createClassButton;

  @NonNull
  public final CustomRobotoBoldTextView markAttendanceInstructionsMassAttendance;

  @NonNull
  public final CustomRobotoRegularTextView subjectLabelCreateClassBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView subjectTvCreateClassBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView termLabelCreateClassBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView termTvCreateClassBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView yearLabelCreateClassBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView yearTvCreateClassBottomSheet;

  /**
   * Parameter order must match the argument order in bind's constructor call. Several parameters
   * share the type CustomRobotoRegularTextView, so swapping two of them would still compile and
   * would bind the wrong views.
   */
  private NewClassGradeBookBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView classCreateInstructions,
      @NonNull CustomRobotoRegularTextView classLabelCreateClassBottomSheet,
      @NonNull CustomRobotoRegularTextView classTvCreateClassBottomSheet,
      @NonNull ImageView closeButtonClassCreateBottomSheet,
      @NonNull ImageButton colorPickerButton, @NonNull CustomRobotoMediumButton createClassButton,
      @NonNull CustomRobotoBoldTextView markAttendanceInstructionsMassAttendance,
      @NonNull CustomRobotoRegularTextView subjectLabelCreateClassBottomSheet,
      @NonNull CustomRobotoRegularTextView subjectTvCreateClassBottomSheet,
      @NonNull CustomRobotoRegularTextView termLabelCreateClassBottomSheet,
      @NonNull CustomRobotoRegularTextView termTvCreateClassBottomSheet,
      @NonNull CustomRobotoRegularTextView yearLabelCreateClassBottomSheet,
      @NonNull CustomRobotoRegularTextView yearTvCreateClassBottomSheet) {
    this.rootView = rootView;
    this.classCreateInstructions = classCreateInstructions;
    this.classLabelCreateClassBottomSheet = classLabelCreateClassBottomSheet;
    this.classTvCreateClassBottomSheet = classTvCreateClassBottomSheet;
    this.closeButtonClassCreateBottomSheet = closeButtonClassCreateBottomSheet;
    this.colorPickerButton = colorPickerButton;
    this.createClassButton = createClassButton;
    this.markAttendanceInstructionsMassAttendance = markAttendanceInstructionsMassAttendance;
    this.subjectLabelCreateClassBottomSheet = subjectLabelCreateClassBottomSheet;
    this.subjectTvCreateClassBottomSheet = subjectTvCreateClassBottomSheet;
    this.termLabelCreateClassBottomSheet = termLabelCreateClassBottomSheet;
    this.termTvCreateClassBottomSheet = termTvCreateClassBottomSheet;
    this.yearLabelCreateClassBottomSheet = yearLabelCreateClassBottomSheet;
    this.yearTvCreateClassBottomSheet = yearTvCreateClassBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers can use layout-specific calls
    // without a cast.
    return rootView;
  }

  @NonNull
  public static NewClassGradeBookBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassGradeBookBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent, which is
    // what bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.new_class_grade_book_bottom_sheet, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassGradeBookBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of thirteen lookups. Each failure breaks out at once, so later ids are not checked.
      // With class_create_instructions and year_tv_create_class_bottom_sheet both absent, only
      // class_create_instructions is reported.
      id = R.id.class_create_instructions;
      CustomRobotoRegularTextView classCreateInstructions = ViewBindings.findChildViewById(rootView, id);
      if (classCreateInstructions == null) {
        break missingId;
      }

      id = R.id.class_label_create_class_bottom_sheet;
      CustomRobotoRegularTextView classLabelCreateClassBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (classLabelCreateClassBottomSheet == null) {
        break missingId;
      }

      id = R.id.class_tv_create_class_bottom_sheet;
      CustomRobotoRegularTextView classTvCreateClassBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (classTvCreateClassBottomSheet == null) {
        break missingId;
      }

      id = R.id.close_button_class_create_bottom_sheet;
      // Typed as ImageView, while the next lookup is typed as ImageButton. The cast happens on
      // assignment, so a view of the wrong class under an id throws ClassCastException instead of
      // reaching the missing-view branch.
      ImageView closeButtonClassCreateBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonClassCreateBottomSheet == null) {
        break missingId;
      }

      id = R.id.color_picker_button;
      ImageButton colorPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerButton == null) {
        break missingId;
      }

      id = R.id.create_class_button;
      CustomRobotoMediumButton createClassButton = ViewBindings.findChildViewById(rootView, id);
      if (createClassButton == null) {
        break missingId;
      }

      id = R.id.mark_attendance_instructions_mass_attendance;
      CustomRobotoBoldTextView markAttendanceInstructionsMassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (markAttendanceInstructionsMassAttendance == null) {
        break missingId;
      }

      id = R.id.subject_label_create_class_bottom_sheet;
      CustomRobotoRegularTextView subjectLabelCreateClassBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabelCreateClassBottomSheet == null) {
        break missingId;
      }

      id = R.id.subject_tv_create_class_bottom_sheet;
      CustomRobotoRegularTextView subjectTvCreateClassBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (subjectTvCreateClassBottomSheet == null) {
        break missingId;
      }

      id = R.id.term_label_create_class_bottom_sheet;
      CustomRobotoRegularTextView termLabelCreateClassBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (termLabelCreateClassBottomSheet == null) {
        break missingId;
      }

      id = R.id.term_tv_create_class_bottom_sheet;
      CustomRobotoRegularTextView termTvCreateClassBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (termTvCreateClassBottomSheet == null) {
        break missingId;
      }

      id = R.id.year_label_create_class_bottom_sheet;
      CustomRobotoRegularTextView yearLabelCreateClassBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (yearLabelCreateClassBottomSheet == null) {
        break missingId;
      }

      id = R.id.year_tv_create_class_bottom_sheet;
      CustomRobotoRegularTextView yearTvCreateClassBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (yearTvCreateClassBottomSheet == null) {
        break missingId;
      }

      // Reached only when all thirteen locals are non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new NewClassGradeBookBottomSheetBinding((ConstraintLayout) rootView,
          classCreateInstructions, classLabelCreateClassBottomSheet, classTvCreateClassBottomSheet,
          closeButtonClassCreateBottomSheet, colorPickerButton, createClassButton,
          markAttendanceInstructionsMassAttendance, subjectLabelCreateClassBottomSheet,
          subjectTvCreateClassBottomSheet, termLabelCreateClassBottomSheet,
          termTvCreateClassBottomSheet, yearLabelCreateClassBottomSheet,
          yearTvCreateClassBottomSheet);
    }
    // Reached only by a break, with id still holding the failed lookup's id; getResourceName
    // renders it as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
