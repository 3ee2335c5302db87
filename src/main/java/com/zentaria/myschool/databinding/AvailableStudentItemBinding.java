/*
 * Wraps the available_student_item layout with direct references to six child views: a nested
 * ConstraintLayout, a ProgressBar, an ImageView, a CircleImageView and two text views. inflate
 * creates the view tree and delegates to bind. bind can also be called on a tree inflated
 * elsewhere, as long as it contains every id checked there. The fields are final and public, so
 * callers read and update the views directly but cannot replace them with other views.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvailableStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by image_layout beneath rootView, so it is a separate object from the root even though
   * both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ProgressBar imageLoaderStudentItem;

  @NonNull
  public final ImageView isAddedCheckMarkImageView;

  @NonNull
  public final CircleImageView studentAvatarStudentsListForAttendance;

  @NonNull
  public final CustomRobotoRegularTextView studentIdStudentsListForAttendance;

  @NonNull
  public final CustomRobotoRegularTextView studentSchoolNameStudentsListForAttendance;

  private AvailableStudentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageLayout, @NonNull ProgressBar imageLoaderStudentItem,
      @NonNull ImageView isAddedCheckMarkImageView,
      @NonNull CircleImageView studentAvatarStudentsListForAttendance,
      @NonNull CustomRobotoRegularTextView studentIdStudentsListForAttendance,
      @NonNull CustomRobotoRegularTextView studentSchoolNameStudentsListForAttendance) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageLoaderStudentItem = imageLoaderStudentItem;
    this.isAddedCheckMarkImageView = isAddedCheckMarkImageView;
    this.studentAvatarStudentsListForAttendance = studentAvatarStudentsListForAttendance;
    this.studentIdStudentsListForAttendance = studentIdStudentsListForAttendance;
    this.studentSchoolNameStudentsListForAttendance = studentSchoolNameStudentsListForAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller owns placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root; if attachToParent is true,
    // the addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.available_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableStudentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break here leaves it at the first view not found; if
    // image_layout and image_loader_student_item exist but the check-mark view does not, the
    // exception names is_added_checkMark_imageView.
    missingId: {
      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_loader_student_item;
      ProgressBar imageLoaderStudentItem = ViewBindings.findChildViewById(rootView, id);
      if (imageLoaderStudentItem == null) {
        break missingId;
      }

      // This id is spelled with mixed case; resource ids are case-sensitive, so the layout must
      // use exactly this spelling for the lookup to succeed.
      id = R.id.is_added_checkMark_imageView;
      ImageView isAddedCheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (isAddedCheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.student_avatar_students_list_for_attendance;
      CircleImageView studentAvatarStudentsListForAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatarStudentsListForAttendance == null) {
        break missingId;
      }

      id = R.id.student_id_students_list_for_attendance;
      CustomRobotoRegularTextView studentIdStudentsListForAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentIdStudentsListForAttendance == null) {
        break missingId;
      }

      id = R.id.student_school_name_students_list_for_attendance;
      CustomRobotoRegularTextView studentSchoolNameStudentsListForAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentSchoolNameStudentsListForAttendance == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new AvailableStudentItemBinding((ConstraintLayout) rootView, imageLayout,
          imageLoaderStudentItem, isAddedCheckMarkImageView, studentAvatarStudentsListForAttendance,
          studentIdStudentsListForAttendance, studentSchoolNameStudentsListForAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing id, which makes a stale or mismatched
    // layout easy to locate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
