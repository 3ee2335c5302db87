/*
 * Wraps the notes_menu_bottom_sheet layout so callers reach its grapple image, prompt text and
 * view, edit and delete note buttons through typed final fields. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds every child by id and constructs the object
 * only once all five are present. The constructor is private and called only from bind, so every
 * instance holds non-null views, and getRoot returns the same ConstraintLayout that bind received.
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
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class NotesMenuBottomSheetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type, so a layout with
   * another root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final CustomRobotoMediumButton deleteNoteButton;

  @NonNull
  public final CustomRobotoMediumButton editNoteButton;

  @NonNull
  public final CustomRobotoRegularTextView makeASelectionTv;

  @NonNull
  public final CustomRobotoMediumButton viewNoteButton;

  private NotesMenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull CustomRobotoMediumButton deleteNoteButton,
      @NonNull CustomRobotoMediumButton editNoteButton,
      @NonNull CustomRobotoRegularTextView makeASelectionTv,
      @NonNull CustomRobotoMediumButton viewNoteButton) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.deleteNoteButton = deleteNoteButton;
    this.editNoteButton = editNoteButton;
    this.makeASelectionTv = makeASelectionTv;
    this.viewNoteButton = viewNoteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters from it, while false keeps
    // the inflater from attaching; the attach is done once, below, and only when asked.
    View root = inflater.inflate(R.layout.notes_menu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesMenuBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.bottomSheetGrapple;
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // named, e.g. with both the grapple and the edit button missing the message names
      // bottomSheetGrapple.
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.delete_note_button;
      CustomRobotoMediumButton deleteNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteNoteButton == null) {
        break missingId;
      }

      id = R.id.edit_note_button;
      CustomRobotoMediumButton editNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (editNoteButton == null) {
        break missingId;
      }

      id = R.id.make_a_selection_tv;
      CustomRobotoRegularTextView makeASelectionTv = ViewBindings.findChildViewById(rootView, id);
      if (makeASelectionTv == null) {
        break missingId;
      }

      id = R.id.view_note_button;
      CustomRobotoMediumButton viewNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewNoteButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; any break skips this return and falls to the
      // throw with id still holding the failed lookup.
      return new NotesMenuBottomSheetBinding((ConstraintLayout) rootView, bottomSheetGrapple,
          deleteNoteButton, editNoteButton, makeASelectionTv, viewNoteButton);
    }
    // getResourceName gives the full name, e.g. "com.zentaria.myschool:id/edit_note_button", so the
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
