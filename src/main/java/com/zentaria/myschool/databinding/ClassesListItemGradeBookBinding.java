/*
 * Binds the classes_list_item_grade_book layout, keeping a nested ConstraintLayout, an ImageView
 * and three text views of two styles as final public fields. inflate creates the tree and forwards
 * the root to bind, which searches the five ids in a fixed order. The first missing id ends the
 * search with a NullPointerException naming that id, so an instance is only ever returned with all
 * five views present. The root itself must be a ConstraintLayout because of the cast in bind.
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

public final class ClassesListItemGradeBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout classColorClassesListGradeBook;

  @NonNull
  public final CustomRobotoBoldTextView classNameClassesListGradeBook;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final CustomRobotoRegularTextView studentsCountClassesListGradeBook;

  @NonNull
  public final CustomRobotoRegularTextView subjectNameClassesListGradeBook;

  private ClassesListItemGradeBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout classColorClassesListGradeBook,
      @NonNull CustomRobotoBoldTextView classNameClassesListGradeBook,
      @NonNull ImageView imageView8,
      @NonNull CustomRobotoRegularTextView studentsCountClassesListGradeBook,
      @NonNull CustomRobotoRegularTextView subjectNameClassesListGradeBook) {
    this.rootView = rootView;
    this.classColorClassesListGradeBook = classColorClassesListGradeBook;
    this.classNameClassesListGradeBook = classNameClassesListGradeBook;
    this.imageView8 = imageView8;
    this.studentsCountClassesListGradeBook = studentsCountClassesListGradeBook;
    this.subjectNameClassesListGradeBook = subjectNameClassesListGradeBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassesListItemGradeBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root receives no parent layout parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassesListItemGradeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters; attaching is done separately
    // below so that bind always gets the item root, not the parent.
    View root = inflater.inflate(R.layout.classes_list_item_grade_book, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassesListItemGradeBookBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the code after the block reports exactly the view
    // whose search failed.
    missingId: {
      // The lookup's result is cast to ConstraintLayout on assignment; if the layout declares a
      // different view type under this id, this throws ClassCastException rather than the
      // missing-view error.
      id = R.id.class_color_classes_list_grade_book;
      ConstraintLayout classColorClassesListGradeBook = ViewBindings.findChildViewById(rootView, id);
      if (classColorClassesListGradeBook == null) {
        break missingId;
      }

      id = R.id.class_name_classes_list_grade_book;
      CustomRobotoBoldTextView classNameClassesListGradeBook = ViewBindings.findChildViewById(rootView, id);
      if (classNameClassesListGradeBook == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.students_count_classes_list_grade_book;
      CustomRobotoRegularTextView studentsCountClassesListGradeBook = ViewBindings.findChildViewById(rootView, id);
      if (studentsCountClassesListGradeBook == null) {
        break missingId;
      }

      id = R.id.subject_name_classes_list_grade_book;
      CustomRobotoRegularTextView subjectNameClassesListGradeBook = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameClassesListGradeBook == null) {
        break missingId;
      }

      // All five views are non-null at this point; only the root cast can still fail.
      return new ClassesListItemGradeBookBinding((ConstraintLayout) rootView,
          classColorClassesListGradeBook, classNameClassesListGradeBook, imageView8,
          studentsCountClassesListGradeBook, subjectNameClassesListGradeBook);
    }
    // The integer id is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
