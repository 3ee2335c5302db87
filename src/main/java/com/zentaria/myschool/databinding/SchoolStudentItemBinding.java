/*
 * Binds the school_student_item layout: a CircleImageView avatar and two text views whose ids name
 * a barcode number and a name. The inflate overloads create the tree, and bind resolves each child
 * in turn. bind builds the instance only when all three exist; otherwise it throws a
 * NullPointerException with the missing id's resource name. Fields are final and set once in the
 * private constructor, so they keep pointing at the same views, and getRoot returns the
 * ConstraintLayout root.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SchoolStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleImageView, so the view under this id must be that class or bind fails at the
   * assignment with ClassCastException.
   */
  @NonNull
  public final CircleImageView studentAvatarSchoolStudentsList;

  @NonNull
  public final CustomRobotoRegularTextView studentBarcodeNumberSchoolStudentsList;

  @NonNull
  public final CustomRobotoRegularTextView studentNameSchoolStudentsList;

  private SchoolStudentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView studentAvatarSchoolStudentsList,
      @NonNull CustomRobotoRegularTextView studentBarcodeNumberSchoolStudentsList,
      @NonNull CustomRobotoRegularTextView studentNameSchoolStudentsList) {
    this.rootView = rootView;
    this.studentAvatarSchoolStudentsList = studentAvatarSchoolStudentsList;
    this.studentBarcodeNumberSchoolStudentsList = studentBarcodeNumberSchoolStudentsList;
    this.studentNameSchoolStudentsList = studentNameSchoolStudentsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters without the inflater attaching it; the addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.school_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolStudentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.student_avatar_school_students_list;
      CircleImageView studentAvatarSchoolStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatarSchoolStudentsList == null) {
        break missingId;
      }

      id = R.id.student_barcode_number_school_students_list;
      CustomRobotoRegularTextView studentBarcodeNumberSchoolStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (studentBarcodeNumberSchoolStudentsList == null) {
        break missingId;
      }

      id = R.id.student_name_school_students_list;
      CustomRobotoRegularTextView studentNameSchoolStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (studentNameSchoolStudentsList == null) {
        break missingId;
      }

      // Reached only when none of the three lookups returned null; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new SchoolStudentItemBinding((ConstraintLayout) rootView,
          studentAvatarSchoolStudentsList, studentBarcodeNumberSchoolStudentsList,
          studentNameSchoolStudentsList);
    }
    // e.g. "com.zentaria.myschool:id/student_name_school_students_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
