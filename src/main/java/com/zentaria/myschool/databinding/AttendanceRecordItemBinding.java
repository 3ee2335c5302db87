/*
 * Holds direct references to the views of the attendance_record_item layout, so callers can fill a
 * row without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up seven child views by id in a fixed order and hands them, with the
 * root, to the private constructor. Every field is final and set once, so an instance always
 * points at the views it was built from. A layout lacking any of the seven ids makes bind throw
 * rather than return a partly filled binding.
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
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoMediumTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AttendanceRecordItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView clockedInLabel;

  @NonNull
  public final CustomRobotoRegularTextView clockedInTime;

  @NonNull
  public final CustomRobotoRegularTextView clockedOutLabel;

  @NonNull
  public final CustomRobotoRegularTextView clockedOutTime;

  @NonNull
  public final CircleImageView recordPicture;

  @NonNull
  public final CustomRobotoRegularTextView statusAttendanceRecords;

  @NonNull
  public final CustomRobotoMediumTextView teacherNameAttendanceRecord;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the seven
   * views is null.
   */
  private AttendanceRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView clockedInLabel,
      @NonNull CustomRobotoRegularTextView clockedInTime,
      @NonNull CustomRobotoRegularTextView clockedOutLabel,
      @NonNull CustomRobotoRegularTextView clockedOutTime, @NonNull CircleImageView recordPicture,
      @NonNull CustomRobotoRegularTextView statusAttendanceRecords,
      @NonNull CustomRobotoMediumTextView teacherNameAttendanceRecord) {
    this.rootView = rootView;
    this.clockedInLabel = clockedInLabel;
    this.clockedInTime = clockedInTime;
    this.clockedOutLabel = clockedOutLabel;
    this.clockedOutTime = clockedOutTime;
    this.recordPicture = recordPicture;
    this.statusAttendanceRecords = statusAttendanceRecords;
    this.teacherNameAttendanceRecord = teacherNameAttendanceRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent is only used to build
    // the root's layout parameters, and this call then returns the inflated root instead of the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.attendance_record_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // parent is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first id not found; for example, if clocked_in_label is found but
    // clocked_in_time is not, the message names clocked_in_time and the remaining five lookups
    // never run.
    missingId: {
      id = R.id.clocked_in_label;
      CustomRobotoRegularTextView clockedInLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockedInLabel == null) {
        break missingId;
      }

      id = R.id.clocked_in_time;
      CustomRobotoRegularTextView clockedInTime = ViewBindings.findChildViewById(rootView, id);
      if (clockedInTime == null) {
        break missingId;
      }

      id = R.id.clocked_out_label;
      CustomRobotoRegularTextView clockedOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockedOutLabel == null) {
        break missingId;
      }

      id = R.id.clocked_out_time;
      CustomRobotoRegularTextView clockedOutTime = ViewBindings.findChildViewById(rootView, id);
      if (clockedOutTime == null) {
        break missingId;
      }

      id = R.id.record_picture;
      CircleImageView recordPicture = ViewBindings.findChildViewById(rootView, id);
      if (recordPicture == null) {
        break missingId;
      }

      id = R.id.status_attendance_records;
      CustomRobotoRegularTextView statusAttendanceRecords = ViewBindings.findChildViewById(rootView, id);
      if (statusAttendanceRecords == null) {
        break missingId;
      }

      id = R.id.teacher_name_attendance_record;
      CustomRobotoMediumTextView teacherNameAttendanceRecord = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameAttendanceRecord == null) {
        break missingId;
      }

      return new AttendanceRecordItemBinding((ConstraintLayout) rootView, clockedInLabel,
          clockedInTime, clockedOutLabel, clockedOutTime, recordPicture, statusAttendanceRecords,
          teacherNameAttendanceRecord);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
