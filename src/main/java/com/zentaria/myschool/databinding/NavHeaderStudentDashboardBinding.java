/*
 * Binds the three views of the student dashboard navigation header to typed fields, so callers can
 * read them without doing their own lookups. Both inflate overloads build the layout and pass its
 * root to bind, which is also the entry point for a view that is already inflated. bind finds each
 * child by id and throws as soon as one is absent, so a binding exists only when all three views
 * were found.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderStudentDashboardBinding implements ViewBinding {
  /**
   * Root handed to bind, returned by getRoot; the cast to LinearLayout in bind throws
   * ClassCastException if the layout's root is another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schoolNameStudentDashboardNavHeader;

  @NonNull
  public final CircleImageView studentAvatarImageViewStudentDashboardNavHeader;

  @NonNull
  public final TextView studentNameStudentDashboardNavHeader;

  private NavHeaderStudentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView schoolNameStudentDashboardNavHeader,
      @NonNull CircleImageView studentAvatarImageViewStudentDashboardNavHeader,
      @NonNull TextView studentNameStudentDashboardNavHeader) {
    this.rootView = rootView;
    this.schoolNameStudentDashboardNavHeader = schoolNameStudentDashboardNavHeader;
    this.studentAvatarImageViewStudentDashboardNavHeader = studentAvatarImageViewStudentDashboardNavHeader;
    this.studentNameStudentDashboardNavHeader = studentNameStudentDashboardNavHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderStudentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the header gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderStudentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns this layout's root, not the parent,
    // which is what bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.nav_header_student_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderStudentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.school_name_student_dashboard_nav_header;
      TextView schoolNameStudentDashboardNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameStudentDashboardNavHeader == null) {
        break missingId;
      }

      id = R.id.student_avatar_image_view_student_dashboard_nav_header;
      CircleImageView studentAvatarImageViewStudentDashboardNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatarImageViewStudentDashboardNavHeader == null) {
        break missingId;
      }

      id = R.id.student_name_student_dashboard_nav_header;
      TextView studentNameStudentDashboardNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (studentNameStudentDashboardNavHeader == null) {
        break missingId;
      }

      return new NavHeaderStudentDashboardBinding((LinearLayout) rootView,
          schoolNameStudentDashboardNavHeader, studentAvatarImageViewStudentDashboardNavHeader,
          studentNameStudentDashboardNavHeader);
    }
    // Reached only by a break, so id is the failed lookup's id; getResourceName turns the integer
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
