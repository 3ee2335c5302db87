/*
 * Binds one class row: a ConstraintLayout root containing a CardView, three regular text views and
 * a check-mark ImageView. Callers get an instance either from inflate, which builds the tree from
 * R.layout.teacher_classes_item, or from bind on a tree built elsewhere. In both cases bind must
 * find all five children before the private constructor runs. The fields are public and final, so
 * they can be read directly but never reassigned. Any state shown by the check mark or the texts
 * is set by code outside this binding.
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
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class TeacherClassesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field is a text view rather than an image view, so any icon it shows
   * comes from its text content and styling.
   */
  @NonNull
  public final CustomRobotoRegularTextView classIconTeacherClassesItem;

  @NonNull
  public final CustomRobotoRegularTextView classIdTeacherClassesItem;

  @NonNull
  public final CustomRobotoRegularTextView classNameTeacherClassesItem;

  /**
   * Its visibility is not touched here, so the check mark appears exactly as the layout declares
   * until the caller changes it.
   */
  @NonNull
  public final ImageView isAddedCheckMarkImageView;

  @NonNull
  public final CardView mainCardTeacherClassesItem;

  /**
   * Every argument is already known to be non-null, because bind returns early through the throw
   * if any lookup fails.
   */
  private TeacherClassesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView classIconTeacherClassesItem,
      @NonNull CustomRobotoRegularTextView classIdTeacherClassesItem,
      @NonNull CustomRobotoRegularTextView classNameTeacherClassesItem,
      @NonNull ImageView isAddedCheckMarkImageView, @NonNull CardView mainCardTeacherClassesItem) {
    this.rootView = rootView;
    this.classIconTeacherClassesItem = classIconTeacherClassesItem;
    this.classIdTeacherClassesItem = classIdTeacherClassesItem;
    this.classNameTeacherClassesItem = classNameTeacherClassesItem;
    this.isAddedCheckMarkImageView = isAddedCheckMarkImageView;
    this.mainCardTeacherClassesItem = mainCardTeacherClassesItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherClassesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate(inflater, null, false). The root then has no parent and no
    // layout parameters taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherClassesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, which lets parent's
    // generateLayoutParams apply. Attaching is then done explicitly, and only when asked.
    View root = inflater.inflate(R.layout.teacher_classes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherClassesItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Five lookups run, and the first null exits the block with id still holding that view's id.
    // For example, if the card view is missing, the first four lookups succeed and the message
    // names main_card_teacher_classes_item.
    missingId: {
      id = R.id.class_icon_teacher_classes_item;
      CustomRobotoRegularTextView classIconTeacherClassesItem = ViewBindings.findChildViewById(rootView, id);
      if (classIconTeacherClassesItem == null) {
        break missingId;
      }

      id = R.id.class_id_teacher_classes_item;
      CustomRobotoRegularTextView classIdTeacherClassesItem = ViewBindings.findChildViewById(rootView, id);
      if (classIdTeacherClassesItem == null) {
        break missingId;
      }

      id = R.id.class_name_teacher_classes_item;
      CustomRobotoRegularTextView classNameTeacherClassesItem = ViewBindings.findChildViewById(rootView, id);
      if (classNameTeacherClassesItem == null) {
        break missingId;
      }

      // The resource name mixes camel case with underscores, so the R.id constant keeps that exact
      // spelling even though the Java field is camel case.
      id = R.id.is_added_checkMark_imageView;
      ImageView isAddedCheckMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (isAddedCheckMarkImageView == null) {
        break missingId;
      }

      id = R.id.main_card_teacher_classes_item;
      CardView mainCardTeacherClassesItem = ViewBindings.findChildViewById(rootView, id);
      if (mainCardTeacherClassesItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another layout type
      // throws ClassCastException here.
      return new TeacherClassesItemBinding((ConstraintLayout) rootView,
          classIconTeacherClassesItem, classIdTeacherClassesItem, classNameTeacherClassesItem,
          isAddedCheckMarkImageView, mainCardTeacherClassesItem);
    }
    // The exception is a NullPointerException carrying the resource name, rather than a null
    // field, so a mismatched layout fails at bind time and not later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
