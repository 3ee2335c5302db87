/*
 * Wraps one inflated attendance-marking row so callers reach its nine child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the row from the
 * student_list_item_mark_attendance layout and pass it to bind. bind resolves each required child
 * id in a fixed order, then either builds the binding or throws an exception naming the first id
 * it could not find. Once built, the binding keeps no other state, and getRoot hands back the row
 * for attaching or recycling.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoMediumTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudentListItemMarkAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView amStatus;

  @NonNull
  public final CustomRobotoMediumTextView amStatusButtonMarkAttendanceItem;

  @NonNull
  public final CustomRobotoRegularTextView dateModifiedStudentListItemMarkAttendance;

  @NonNull
  public final ProgressBar imageLoaderStudentListItemMarkAttendance;

  /**
   * This is not a separate child: bind assigns the root view itself here, so mainLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView pmStatus;

  @NonNull
  public final CustomRobotoMediumTextView pmStatusButtonMarkAttendanceItem;

  @NonNull
  public final CircleImageView studentAvatarStudentListItemMarkAttendance;

  @NonNull
  public final CustomRobotoMediumTextView studentNameStudentListItemMarkAttendance;

  /**
   * The constructor is private, so every instance comes through bind, which calls it only once all
   * child views have been found.
   */
  private StudentListItemMarkAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView amStatus, @NonNull CustomRobotoMediumTextView amStatusButtonMarkAttendanceItem,
      @NonNull CustomRobotoRegularTextView dateModifiedStudentListItemMarkAttendance,
      @NonNull ProgressBar imageLoaderStudentListItemMarkAttendance,
      @NonNull ConstraintLayout mainLayout, @NonNull CardView pmStatus,
      @NonNull CustomRobotoMediumTextView pmStatusButtonMarkAttendanceItem,
      @NonNull CircleImageView studentAvatarStudentListItemMarkAttendance,
      @NonNull CustomRobotoMediumTextView studentNameStudentListItemMarkAttendance) {
    this.rootView = rootView;
    this.amStatus = amStatus;
    this.amStatusButtonMarkAttendanceItem = amStatusButtonMarkAttendanceItem;
    this.dateModifiedStudentListItemMarkAttendance = dateModifiedStudentListItemMarkAttendance;
    this.imageLoaderStudentListItemMarkAttendance = imageLoaderStudentListItemMarkAttendance;
    this.mainLayout = mainLayout;
    this.pmStatus = pmStatus;
    this.pmStatusButtonMarkAttendanceItem = pmStatusButtonMarkAttendanceItem;
    this.studentAvatarStudentListItemMarkAttendance = studentAvatarStudentListItemMarkAttendance;
    this.studentNameStudentListItemMarkAttendance = studentNameStudentListItemMarkAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from for the row's
   * root element; use the three-argument form when a parent is known.
   */
  @NonNull
  public static StudentListItemMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater returns the row itself rather than the
   * parent, while a given parent still supplies layout params; attaching is then done separately
   * through addView. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static StudentListItemMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_list_item_mark_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id, in the order written, and builds the binding
   * only when all are present. For a row without the pm_status card, the first four lookups
   * succeed and id is left at R.id.pm_status. The break then skips the constructor, and the method
   * throws with that id's resource name.
   */
  @NonNull
  public static StudentListItemMarkAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id holding the lookup that just failed, and the code after the block turns
    // that id into the error message.
    missingId: {
      id = R.id.am_status;
      CardView amStatus = ViewBindings.findChildViewById(rootView, id);
      if (amStatus == null) {
        break missingId;
      }

      id = R.id.am_status_button_mark_attendance_item;
      CustomRobotoMediumTextView amStatusButtonMarkAttendanceItem = ViewBindings.findChildViewById(rootView, id);
      if (amStatusButtonMarkAttendanceItem == null) {
        break missingId;
      }

      id = R.id.date_modified_student_list_item_mark_attendance;
      CustomRobotoRegularTextView dateModifiedStudentListItemMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (dateModifiedStudentListItemMarkAttendance == null) {
        break missingId;
      }

      id = R.id.image_loader_student_list_item_mark_attendance;
      ProgressBar imageLoaderStudentListItemMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imageLoaderStudentListItemMarkAttendance == null) {
        break missingId;
      }

      // This value comes from rootView by a cast rather than a lookup, so it needs no null check.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pm_status;
      CardView pmStatus = ViewBindings.findChildViewById(rootView, id);
      if (pmStatus == null) {
        break missingId;
      }

      id = R.id.pm_status_button_mark_attendance_item;
      CustomRobotoMediumTextView pmStatusButtonMarkAttendanceItem = ViewBindings.findChildViewById(rootView, id);
      if (pmStatusButtonMarkAttendanceItem == null) {
        break missingId;
      }

      id = R.id.student_avatar_student_list_item_mark_attendance;
      CircleImageView studentAvatarStudentListItemMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatarStudentListItemMarkAttendance == null) {
        break missingId;
      }

      id = R.id.student_name_student_list_item_mark_attendance;
      CustomRobotoMediumTextView studentNameStudentListItemMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentNameStudentListItemMarkAttendance == null) {
        break missingId;
      }

      return new StudentListItemMarkAttendanceBinding((ConstraintLayout) rootView, amStatus,
          amStatusButtonMarkAttendanceItem, dateModifiedStudentListItemMarkAttendance,
          imageLoaderStudentListItemMarkAttendance, mainLayout, pmStatus,
          pmStatusButtonMarkAttendanceItem, studentAvatarStudentListItemMarkAttendance,
          studentNameStudentListItemMarkAttendance);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
