/*
 * Binds the student_found_bottom_sheet layout: an add-to-list button, a grapple image, date,
 * student ID and name text views, and a circular avatar inside a ConstraintLayout root. The
 * inflate overloads create the tree and pass it to bind. bind resolves six children in field order
 * and throws a NullPointerException naming the first absent ID. The resulting object is a fixed
 * set of references that holds no student data. Nothing here fills the texts or the avatar or sets
 * a click handler; the public fields are the only access this class gives to those views.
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
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudentFoundBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup casts the found view to this type. A view of another class under this ID
   * therefore throws ClassCastException in bind instead of being reported as missing.
   */
  @NonNull
  public final CustomRobotoMediumButton addStudentToListStudentFoundBottomSheet;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final CustomRobotoRegularTextView dateTvStudentFoundBottomSheet;

  /**
   * CircleImageView from the hdodenhof library draws its image cropped into a circle; the binding
   * only stores the reference.
   */
  @NonNull
  public final CircleImageView foundStudentAvatarBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView studentIdStudentFoundBottomSheet;

  @NonNull
  public final CustomRobotoRegularTextView studentNameStudentFoundBottomSheet;

  private StudentFoundBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoMediumButton addStudentToListStudentFoundBottomSheet,
      @NonNull ImageView bottomSheetGrapple,
      @NonNull CustomRobotoRegularTextView dateTvStudentFoundBottomSheet,
      @NonNull CircleImageView foundStudentAvatarBottomSheet,
      @NonNull CustomRobotoRegularTextView studentIdStudentFoundBottomSheet,
      @NonNull CustomRobotoRegularTextView studentNameStudentFoundBottomSheet) {
    this.rootView = rootView;
    this.addStudentToListStudentFoundBottomSheet = addStudentToListStudentFoundBottomSheet;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.dateTvStudentFoundBottomSheet = dateTvStudentFoundBottomSheet;
    this.foundStudentAvatarBottomSheet = foundStudentAvatarBottomSheet;
    this.studentIdStudentFoundBottomSheet = studentIdStudentFoundBottomSheet;
    this.studentNameStudentFoundBottomSheet = studentNameStudentFoundBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFoundBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentFoundBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_found_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView. The
      // single-argument inflate always passes false, so it cannot reach this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFoundBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.add_student_to_list_student_found_bottom_sheet;
      CustomRobotoMediumButton addStudentToListStudentFoundBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (addStudentToListStudentFoundBottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.date_tv_student_found_bottom_sheet;
      CustomRobotoRegularTextView dateTvStudentFoundBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (dateTvStudentFoundBottomSheet == null) {
        break missingId;
      }

      id = R.id.found_student_avatar_bottom_sheet;
      CircleImageView foundStudentAvatarBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (foundStudentAvatarBottomSheet == null) {
        break missingId;
      }

      id = R.id.student_id_student_found_bottom_sheet;
      CustomRobotoRegularTextView studentIdStudentFoundBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (studentIdStudentFoundBottomSheet == null) {
        break missingId;
      }

      id = R.id.student_name_student_found_bottom_sheet;
      CustomRobotoRegularTextView studentNameStudentFoundBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (studentNameStudentFoundBottomSheet == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null. The argument order must match
      // the constructor's parameter order: three parameters share the CustomRobotoRegularTextView
      // type, so swapping them would still compile but would put the texts in the wrong views.
      return new StudentFoundBottomSheetBinding((ConstraintLayout) rootView,
          addStudentToListStudentFoundBottomSheet, bottomSheetGrapple, dateTvStudentFoundBottomSheet,
          foundStudentAvatarBottomSheet, studentIdStudentFoundBottomSheet,
          studentNameStudentFoundBottomSheet);
    }
    // If both the date text and the avatar are absent, id still holds
    // date_tv_student_found_bottom_sheet. The break happens at that lookup, before the avatar ID
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
