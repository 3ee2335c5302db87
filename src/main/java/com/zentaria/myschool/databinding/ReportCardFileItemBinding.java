/*
 * Binds the report_card_file_item layout, exposing a file icon and two text views, for the file's
 * date and name, as final fields. Inflation creates the tree, and bind resolves the three children
 * by id. bind returns a new instance only when all three exist and otherwise throws a
 * NullPointerException naming the first absent id. bind also accepts a view tree inflated
 * elsewhere, so a caller holding an existing item view can wrap it without inflating again.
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
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class ReportCardFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView fileDateStudentReportCardItem;

  @NonNull
  public final ImageView fileIconStudentReportCardItem;

  @NonNull
  public final CustomRobotoRegularTextView fileNameStudentReportCardItem;

  private ReportCardFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView fileDateStudentReportCardItem,
      @NonNull ImageView fileIconStudentReportCardItem,
      @NonNull CustomRobotoRegularTextView fileNameStudentReportCardItem) {
    this.rootView = rootView;
    this.fileDateStudentReportCardItem = fileDateStudentReportCardItem;
    this.fileIconStudentReportCardItem = fileIconStudentReportCardItem;
    this.fileNameStudentReportCardItem = fileNameStudentReportCardItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCardFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout parameters come from parent, but never attached by the
    // inflater; the separate addView keeps attachment under the control of attachToParent.
    View root = inflater.inflate(R.layout.report_card_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardFileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.file_date_student_report_card_item;
      // The date view is looked up first, so if both text views are missing, the error names
      // file_date_student_report_card_item rather than the name view.
      CustomRobotoRegularTextView fileDateStudentReportCardItem = ViewBindings.findChildViewById(rootView, id);
      if (fileDateStudentReportCardItem == null) {
        break missingId;
      }

      id = R.id.file_icon_student_report_card_item;
      ImageView fileIconStudentReportCardItem = ViewBindings.findChildViewById(rootView, id);
      if (fileIconStudentReportCardItem == null) {
        break missingId;
      }

      id = R.id.file_name_student_report_card_item;
      CustomRobotoRegularTextView fileNameStudentReportCardItem = ViewBindings.findChildViewById(rootView, id);
      if (fileNameStudentReportCardItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a layout with a different root
      // type passes every check and fails only here with ClassCastException.
      return new ReportCardFileItemBinding((ConstraintLayout) rootView,
          fileDateStudentReportCardItem, fileIconStudentReportCardItem,
          fileNameStudentReportCardItem);
    }
    // e.g. "com.zentaria.myschool:id/file_name_student_report_card_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
