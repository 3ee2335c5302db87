/*
 * Holds typed references to the views of the staff attendance dashboard layout, so callers reach
 * each card, image and text view through a field instead of looking it up by id. Instances come
 * only from the static methods. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind looks up every required child by id in a fixed order and hands them all
 * to the private constructor. If any child is absent, bind throws instead of returning, so a
 * returned binding has every field set.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the constructor; the binding points at views that live
 * in the tree under rootView and creates none of its own.
 */
public final class ActivityStaffAttendanceDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as parentLayout, because bind
   * fills both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView circleImageViewTeachersDashboard;

  @NonNull
  public final CustomRobotoBoldTextView customRobotoBoldTextView2;

  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView;

  @NonNull
  public final CustomRobotoBoldTextView greetingsTextViewStaffDashboard;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final CardView logoutCard;

  @NonNull
  public final CardView markStudentAttendanceCard;

  @NonNull
  public final CardView markTeacherAttendanceCard;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field, so it and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView studentAttendanceImageView;

  @NonNull
  public final CardView syncCard;

  @NonNull
  public final ImageView teacherAttendanceImageView;

  @NonNull
  public final CardView viewRecordsCard;

  @NonNull
  public final ImageView viewRecordsImage;

  /**
   * Private so that bind is the only caller, which keeps every field non-null; it only stores the
   * references and checks nothing itself.
   */
  private ActivityStaffAttendanceDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CircleImageView circleImageViewTeachersDashboard,
      @NonNull CustomRobotoBoldTextView customRobotoBoldTextView2,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView,
      @NonNull CustomRobotoBoldTextView greetingsTextViewStaffDashboard,
      @NonNull ImageView imageView2, @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull CardView logoutCard, @NonNull CardView markStudentAttendanceCard,
      @NonNull CardView markTeacherAttendanceCard, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView studentAttendanceImageView, @NonNull CardView syncCard,
      @NonNull ImageView teacherAttendanceImageView, @NonNull CardView viewRecordsCard,
      @NonNull ImageView viewRecordsImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circleImageViewTeachersDashboard = circleImageViewTeachersDashboard;
    this.customRobotoBoldTextView2 = customRobotoBoldTextView2;
    this.customRobotoRegularTextView = customRobotoRegularTextView;
    this.greetingsTextViewStaffDashboard = greetingsTextViewStaffDashboard;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.logoutCard = logoutCard;
    this.markStudentAttendanceCard = markStudentAttendanceCard;
    this.markTeacherAttendanceCard = markTeacherAttendanceCard;
    this.parentLayout = parentLayout;
    this.studentAttendanceImageView = studentAttendanceImageView;
    this.syncCard = syncCard;
    this.teacherAttendanceImageView = teacherAttendanceImageView;
    this.viewRecordsCard = viewRecordsCard;
    this.viewRecordsImage = viewRecordsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated tree, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityStaffAttendanceDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffAttendanceDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding the view; attaching happens on the next lines, and bind then
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_staff_attendance_dashboard, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only one made by inflate; the
   * root must be a ConstraintLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityStaffAttendanceDashboardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    // The lookups run in a fixed order and stop at the first miss, so only the first absent view
    // is reported; with imageView5 and sync_card both absent, the block leaves with id holding
    // R.id.imageView5 and sync_card is never checked.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view carries the id; the assignment casts a match to the declared type.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.circle_image_view_teachers_dashboard;
      CircleImageView circleImageViewTeachersDashboard = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewTeachersDashboard == null) {
        break missingId;
      }

      id = R.id.customRobotoBoldTextView2;
      CustomRobotoBoldTextView customRobotoBoldTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoBoldTextView2 == null) {
        break missingId;
      }

      id = R.id.customRobotoRegularTextView;
      CustomRobotoRegularTextView customRobotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView == null) {
        break missingId;
      }

      id = R.id.greetings_text_view_staff_dashboard;
      CustomRobotoBoldTextView greetingsTextViewStaffDashboard = ViewBindings.findChildViewById(rootView, id);
      if (greetingsTextViewStaffDashboard == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.logout_card;
      CardView logoutCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutCard == null) {
        break missingId;
      }

      id = R.id.mark_student_attendance_card;
      CardView markStudentAttendanceCard = ViewBindings.findChildViewById(rootView, id);
      if (markStudentAttendanceCard == null) {
        break missingId;
      }

      id = R.id.mark_teacher_attendance_card;
      CardView markTeacherAttendanceCard = ViewBindings.findChildViewById(rootView, id);
      if (markTeacherAttendanceCard == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never be reported as missing;
      // a root that is not a ConstraintLayout throws ClassCastException here before the remaining
      // lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.studentAttendanceImageView;
      ImageView studentAttendanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (studentAttendanceImageView == null) {
        break missingId;
      }

      id = R.id.sync_card;
      CardView syncCard = ViewBindings.findChildViewById(rootView, id);
      if (syncCard == null) {
        break missingId;
      }

      id = R.id.teacherAttendanceImageView;
      ImageView teacherAttendanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAttendanceImageView == null) {
        break missingId;
      }

      id = R.id.view_records_card;
      CardView viewRecordsCard = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordsCard == null) {
        break missingId;
      }

      id = R.id.view_records_image;
      ImageView viewRecordsImage = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordsImage == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, once as the
      // private rootView and once as parentLayout.
      return new ActivityStaffAttendanceDashboardBinding((ConstraintLayout) rootView, cardView,
          circleImageViewTeachersDashboard, customRobotoBoldTextView2, customRobotoRegularTextView,
          greetingsTextViewStaffDashboard, imageView2, imageView5, imageView7, logoutCard,
          markStudentAttendanceCard, markTeacherAttendanceCard, parentLayout,
          studentAttendanceImageView, syncCard, teacherAttendanceImageView, viewRecordsCard,
          viewRecordsImage);
    }
    // getResourceName gives the full name, such as "com.zentaria.myschool:id/sync_card", which tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception and no partly filled binding; the message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
