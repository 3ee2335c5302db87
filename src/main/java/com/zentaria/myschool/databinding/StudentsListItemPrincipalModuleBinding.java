/*
 * Binds a principal-module student list row, rooted at a CardView, to its four required child
 * views. The inflate overloads build the row from students_list_item_principal_module and hand it
 * to bind. bind returns a binding only when every id resolves, and otherwise throws an exception
 * naming the first absent one.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudentsListItemPrincipalModuleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * rowFG is found by its id like the other children, so it is a descendant of the card and not
   * the card itself.
   */
  @NonNull
  public final LinearLayout rowFG;

  @NonNull
  public final CircleImageView studentAvatarStudentsListItem;

  @NonNull
  public final CustomRobotoRegularTextView studentClassStudentsListItem;

  @NonNull
  public final CustomRobotoRegularTextView studentNameStudentsListItem;

  private StudentsListItemPrincipalModuleBinding(@NonNull CardView rootView,
      @NonNull LinearLayout rowFG, @NonNull CircleImageView studentAvatarStudentsListItem,
      @NonNull CustomRobotoRegularTextView studentClassStudentsListItem,
      @NonNull CustomRobotoRegularTextView studentNameStudentsListItem) {
    this.rootView = rootView;
    this.rowFG = rowFG;
    this.studentAvatarStudentsListItem = studentAvatarStudentsListItem;
    this.studentClassStudentsListItem = studentClassStudentsListItem;
    this.studentNameStudentsListItem = studentNameStudentsListItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentsListItemPrincipalModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated unattached and only added to parent afterwards when requested. In that
   * case parent must be non-null for addView.
   */
  @NonNull
  public static StudentsListItemPrincipalModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.students_list_item_principal_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the four ids in the order written; the first null lookup ends the search. If the
   * class label were absent, id would stay at R.id.student_class_students_list_item and the
   * exception would carry that name.
   */
  @NonNull
  public static StudentsListItemPrincipalModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rowFG;
      LinearLayout rowFG = ViewBindings.findChildViewById(rootView, id);
      if (rowFG == null) {
        break missingId;
      }

      id = R.id.student_avatar_students_list_item;
      CircleImageView studentAvatarStudentsListItem = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatarStudentsListItem == null) {
        break missingId;
      }

      id = R.id.student_class_students_list_item;
      CustomRobotoRegularTextView studentClassStudentsListItem = ViewBindings.findChildViewById(rootView, id);
      if (studentClassStudentsListItem == null) {
        break missingId;
      }

      id = R.id.student_name_students_list_item;
      CustomRobotoRegularTextView studentNameStudentsListItem = ViewBindings.findChildViewById(rootView, id);
      if (studentNameStudentsListItem == null) {
        break missingId;
      }

      // The CardView cast runs only once all four children are found, so a wrongly typed root
      // throws ClassCastException here.
      return new StudentsListItemPrincipalModuleBinding((CardView) rootView, rowFG,
          studentAvatarStudentsListItem, studentClassStudentsListItem, studentNameStudentsListItem);
    }
    // This line is reached only by a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
