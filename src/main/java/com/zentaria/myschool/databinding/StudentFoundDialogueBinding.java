/*
 * Binds the student_found_dialogue layout, whose root is a CardView holding add-to-list and cancel
 * buttons, a circular avatar, and ID and name text views. inflate creates the tree, optionally
 * attaches it, and passes it to bind. bind resolves five children in a fixed order and throws,
 * naming the first missing ID. Unlike the bottom-sheet bindings, the root here is a CardView, so
 * getRoot returns that type directly.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudentFoundDialogueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomRobotoMediumButton addToListButtonStudentFoundDialogue;

  /**
   * Both buttons have the same type, so the typed lookup cannot tell them apart. Only their
   * distinct IDs keep the add and cancel buttons from being bound to each other's fields.
   */
  @NonNull
  public final CustomRobotoMediumButton cancelButtonStudentFoundDialogue;

  @NonNull
  public final CircleImageView foundStudentAvatar;

  @NonNull
  public final CustomRobotoRegularTextView foundStudentId;

  @NonNull
  public final CustomRobotoRegularTextView foundStudentName;

  private StudentFoundDialogueBinding(@NonNull CardView rootView,
      @NonNull CustomRobotoMediumButton addToListButtonStudentFoundDialogue,
      @NonNull CustomRobotoMediumButton cancelButtonStudentFoundDialogue,
      @NonNull CircleImageView foundStudentAvatar,
      @NonNull CustomRobotoRegularTextView foundStudentId,
      @NonNull CustomRobotoRegularTextView foundStudentName) {
    this.rootView = rootView;
    this.addToListButtonStudentFoundDialogue = addToListButtonStudentFoundDialogue;
    this.cancelButtonStudentFoundDialogue = cancelButtonStudentFoundDialogue;
    this.foundStudentAvatar = foundStudentAvatar;
    this.foundStudentId = foundStudentId;
    this.foundStudentName = foundStudentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFoundDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentFoundDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root's layout_width and layout_height are not turned into layout
    // params, so the single-argument inflate yields a card without them until a container adds it.
    View root = inflater.inflate(R.layout.student_found_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFoundDialogueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.add_to_list_button_student_found_dialogue;
      CustomRobotoMediumButton addToListButtonStudentFoundDialogue = ViewBindings.findChildViewById(rootView, id);
      if (addToListButtonStudentFoundDialogue == null) {
        break missingId;
      }

      id = R.id.cancel_button_student_found_dialogue;
      CustomRobotoMediumButton cancelButtonStudentFoundDialogue = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonStudentFoundDialogue == null) {
        break missingId;
      }

      id = R.id.found_student_avatar;
      CircleImageView foundStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (foundStudentAvatar == null) {
        break missingId;
      }

      id = R.id.found_student_id;
      CustomRobotoRegularTextView foundStudentId = ViewBindings.findChildViewById(rootView, id);
      if (foundStudentId == null) {
        break missingId;
      }

      id = R.id.found_student_name;
      CustomRobotoRegularTextView foundStudentName = ViewBindings.findChildViewById(rootView, id);
      if (foundStudentName == null) {
        break missingId;
      }

      // The cast requires a CardView root. The ID and name views share a type, so passing them in
      // swapped order would compile and show each value in the other's view.
      return new StudentFoundDialogueBinding((CardView) rootView, addToListButtonStudentFoundDialogue,
          cancelButtonStudentFoundDialogue, foundStudentAvatar, foundStudentId, foundStudentName);
    }
    // The message is the fixed prefix joined with the full resource name. For example, if the name
    // view is absent, it ends in the package name followed by :id/found_student_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
