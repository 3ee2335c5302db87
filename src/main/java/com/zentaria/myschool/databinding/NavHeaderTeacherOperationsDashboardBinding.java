/*
 * Gives typed access to the teacher operations navigation header: two text views and a circular
 * image view, found by id under one LinearLayout root. The inflate overloads create the layout and
 * hand its root to bind, which also serves a header that is already inflated. A binding object
 * exists only after all three lookups succeed.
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

public final class NavHeaderTeacherOperationsDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final TextView subjectNameTv;

  @NonNull
  public final CircleImageView teacherImageView;

  private NavHeaderTeacherOperationsDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classNameTv, @NonNull TextView subjectNameTv,
      @NonNull CircleImageView teacherImageView) {
    this.rootView = rootView;
    this.classNameTv = classNameTv;
    this.subjectNameTv = subjectNameTv;
    this.teacherImageView = teacherImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderTeacherOperationsDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, leaving the header detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderTeacherOperationsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_teacher_operations_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderTeacherOperationsDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and when several ids are absent the exception names the first
      // one. For example, with class_name_tv present but subject_name_tv and teacherImageView both
      // missing, the message names subject_name_tv.
      id = R.id.class_name_tv;
      TextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.subject_name_tv;
      TextView subjectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTv == null) {
        break missingId;
      }

      id = R.id.teacherImageView;
      // The result is cast to CircleImageView on assignment, so a view of another class under this
      // id raises ClassCastException, not the missing-view error.
      CircleImageView teacherImageView = ViewBindings.findChildViewById(rootView, id);
      if (teacherImageView == null) {
        break missingId;
      }

      return new NavHeaderTeacherOperationsDashboardBinding((LinearLayout) rootView, classNameTv,
          subjectNameTv, teacherImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
