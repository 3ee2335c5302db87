/*
 * Gives typed access to the views of the attendance confirmation screen: an app bar with toolbar,
 * a card that holds an image, labelled name, clocked-at and reason text fields, and a confirm
 * button. inflate builds the tree from R.layout.activity_attendance_confirmation and passes the
 * root to bind. bind looks up the eleven required children by id and takes parentLayout from the
 * root itself, then stores everything in one holder with final fields. The first missing view ends
 * binding with an exception naming its id.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextFields.CustomRobotoRegularEditText;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAttendanceConfirmationBinding implements ViewBinding {
  /**
   * The same object as parentLayout; bind uses the root for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarAttendanceConfirmation;

  @NonNull
  public final CardView capturedImageCard;

  /**
   * Sits inside the layout's card, but bind finds it by searching from the root, not from
   * capturedImageCard.
   */
  @NonNull
  public final ImageView capturedImageMarkAttendance;

  @NonNull
  public final CustomRobotoRegularEditText clockedAtEt;

  @NonNull
  public final CustomRobotoRegularTextView clockedAtLabel;

  @NonNull
  public final CustomRobotoMediumButton confirmButton;

  @NonNull
  public final CustomRobotoRegularEditText nameEt;

  @NonNull
  public final CustomRobotoRegularTextView nameLabel;

  /**
   * Not found by id: this is the root cast to ConstraintLayout, so changes through either field
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CustomRobotoRegularEditText reasonEt;

  @NonNull
  public final CustomRobotoRegularTextView reasonLabel;

  @NonNull
  public final Toolbar toolbarAttendanceConfirmation;

  /**
   * Private; only bind calls it, once all eleven lookups and the root cast have succeeded, so
   * every field is non-null.
   */
  private ActivityAttendanceConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarAttendanceConfirmation, @NonNull CardView capturedImageCard,
      @NonNull ImageView capturedImageMarkAttendance,
      @NonNull CustomRobotoRegularEditText clockedAtEt,
      @NonNull CustomRobotoRegularTextView clockedAtLabel,
      @NonNull CustomRobotoMediumButton confirmButton, @NonNull CustomRobotoRegularEditText nameEt,
      @NonNull CustomRobotoRegularTextView nameLabel, @NonNull ConstraintLayout parentLayout,
      @NonNull CustomRobotoRegularEditText reasonEt,
      @NonNull CustomRobotoRegularTextView reasonLabel,
      @NonNull Toolbar toolbarAttendanceConfirmation) {
    this.rootView = rootView;
    this.appBarAttendanceConfirmation = appBarAttendanceConfirmation;
    this.capturedImageCard = capturedImageCard;
    this.capturedImageMarkAttendance = capturedImageMarkAttendance;
    this.clockedAtEt = clockedAtEt;
    this.clockedAtLabel = clockedAtLabel;
    this.confirmButton = confirmButton;
    this.nameEt = nameEt;
    this.nameLabel = nameLabel;
    this.parentLayout = parentLayout;
    this.reasonEt = reasonEt;
    this.reasonLabel = reasonLabel;
    this.toolbarAttendanceConfirmation = toolbarAttendanceConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, with the parent used only for
    // layout params. The addView below attaches it, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_attendance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first id not found.
    // Lookups run in the order listed, so if both confirm_button and reason_et are missing, only
    // confirm_button is reported.
    missingId: {
      id = R.id.appBarAttendanceConfirmation;
      AppBarLayout appBarAttendanceConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (appBarAttendanceConfirmation == null) {
        break missingId;
      }

      id = R.id.captured_image_card;
      CardView capturedImageCard = ViewBindings.findChildViewById(rootView, id);
      if (capturedImageCard == null) {
        break missingId;
      }

      id = R.id.captured_image_mark_attendance;
      ImageView capturedImageMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (capturedImageMarkAttendance == null) {
        break missingId;
      }

      id = R.id.clocked_at_et;
      CustomRobotoRegularEditText clockedAtEt = ViewBindings.findChildViewById(rootView, id);
      if (clockedAtEt == null) {
        break missingId;
      }

      id = R.id.clocked_at_label;
      CustomRobotoRegularTextView clockedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockedAtLabel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CustomRobotoMediumButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomRobotoRegularEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_label;
      CustomRobotoRegularTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // Takes the root without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the eight lookups above have already succeeded.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.reason_et;
      CustomRobotoRegularEditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.reason_label;
      CustomRobotoRegularTextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_attendance_confirmation;
      Toolbar toolbarAttendanceConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttendanceConfirmation == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the private
      // rootView field.
      return new ActivityAttendanceConfirmationBinding((ConstraintLayout) rootView,
          appBarAttendanceConfirmation, capturedImageCard, capturedImageMarkAttendance, clockedAtEt,
          clockedAtLabel, confirmButton, nameEt, nameLabel, parentLayout, reasonEt, reasonLabel,
          toolbarAttendanceConfirmation);
    }
    // getResourceName converts the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
