/*
 * Binds the added_student_item layout, a ConstraintLayout root holding an ImageButton, a
 * CircleImageView and a text view, to final fields. The inflate overloads build the tree and pass
 * its root to bind. bind looks up the three children in order and builds the binding only when all
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AddedStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteManuallyAddedStudent;

  @NonNull
  public final CircleImageView manuallyAddedStudentAvatar;

  @NonNull
  public final CustomRobotoRegularTextView manuallyAddedStudentId;

  private AddedStudentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteManuallyAddedStudent,
      @NonNull CircleImageView manuallyAddedStudentAvatar,
      @NonNull CustomRobotoRegularTextView manuallyAddedStudentId) {
    this.rootView = rootView;
    this.deleteManuallyAddedStudent = deleteManuallyAddedStudent;
    this.manuallyAddedStudentAvatar = manuallyAddedStudentAvatar;
    this.manuallyAddedStudentId = manuallyAddedStudentId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand afterwards, so the return value is always the
    // item's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.added_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedStudentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If the ImageButton and the avatar are both missing, the message names
    // delete_manually_added_student, because its check runs first.
    missingId: {
      id = R.id.delete_manually_added_student;
      ImageButton deleteManuallyAddedStudent = ViewBindings.findChildViewById(rootView, id);
      if (deleteManuallyAddedStudent == null) {
        break missingId;
      }

      id = R.id.manually_added_student_avatar;
      CircleImageView manuallyAddedStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (manuallyAddedStudentAvatar == null) {
        break missingId;
      }

      id = R.id.manually_added_student_id;
      CustomRobotoRegularTextView manuallyAddedStudentId = ViewBindings.findChildViewById(rootView, id);
      if (manuallyAddedStudentId == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new AddedStudentItemBinding((ConstraintLayout) rootView, deleteManuallyAddedStudent,
          manuallyAddedStudentAvatar, manuallyAddedStudentId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
