/*
 * Binds the notes list item layout, whose root is a CardView, to sixteen public fields. These
 * cover a ConstraintLayout with a CircleImageView and a ProgressBar, two RelativeLayouts, two
 * LinearLayouts and eight label and value text views. Both inflate overloads build the root and
 * pass it to bind, which looks up fifteen ids in order, reports the first missing one by name, and
 * hands the views to the private constructor. mainLayout is not looked up at all: it is the root
 * itself, so the binding holds the same CardView in both rootView and mainLayout.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NotesItemBinding implements ViewBinding {
  /**
   * Same object as mainLayout; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ProgressBar imageLoader;

  /**
   * Set from the root view rather than by a lookup, so it is always the same CardView as rootView
   * and is never null.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final CustomRobotoRegularTextView noteDateNotesItem;

  @NonNull
  public final RelativeLayout notesItemDeleteNote;

  @NonNull
  public final RelativeLayout notesItemEditNote;

  @NonNull
  public final CustomRobotoRegularTextView reportedByLabelNotesItem;

  @NonNull
  public final CustomRobotoRegularTextView reportedByTvNotesItem;

  @NonNull
  public final LinearLayout rowBG;

  @NonNull
  public final LinearLayout rowFG;

  @NonNull
  public final CustomRobotoRegularTextView statusLabelNotesItem;

  @NonNull
  public final CustomRobotoRegularTextView statusTvNotesItem;

  @NonNull
  public final CircleImageView studentAvatarNotesItem;

  @NonNull
  public final CustomRobotoRegularTextView studentNameNotesItem;

  @NonNull
  public final CustomRobotoRegularTextView typeLabelNotesItem;

  @NonNull
  public final CustomRobotoRegularTextView typeTvNotesItem;

  /**
   * Sixteen view parameters follow the root, and many share the type CustomRobotoRegularTextView.
   * Their order must match the call at the end of bind exactly, or views would be bound to the
   * wrong fields without any compile error.
   */
  private NotesItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout avatarLayout,
      @NonNull ProgressBar imageLoader, @NonNull CardView mainLayout,
      @NonNull CustomRobotoRegularTextView noteDateNotesItem,
      @NonNull RelativeLayout notesItemDeleteNote, @NonNull RelativeLayout notesItemEditNote,
      @NonNull CustomRobotoRegularTextView reportedByLabelNotesItem,
      @NonNull CustomRobotoRegularTextView reportedByTvNotesItem, @NonNull LinearLayout rowBG,
      @NonNull LinearLayout rowFG, @NonNull CustomRobotoRegularTextView statusLabelNotesItem,
      @NonNull CustomRobotoRegularTextView statusTvNotesItem,
      @NonNull CircleImageView studentAvatarNotesItem,
      @NonNull CustomRobotoRegularTextView studentNameNotesItem,
      @NonNull CustomRobotoRegularTextView typeLabelNotesItem,
      @NonNull CustomRobotoRegularTextView typeTvNotesItem) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.imageLoader = imageLoader;
    this.mainLayout = mainLayout;
    this.noteDateNotesItem = noteDateNotesItem;
    this.notesItemDeleteNote = notesItemDeleteNote;
    this.notesItemEditNote = notesItemEditNote;
    this.reportedByLabelNotesItem = reportedByLabelNotesItem;
    this.reportedByTvNotesItem = reportedByTvNotesItem;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
    this.statusLabelNotesItem = statusLabelNotesItem;
    this.statusTvNotesItem = statusTvNotesItem;
    this.studentAvatarNotesItem = studentAvatarNotesItem;
    this.studentNameNotesItem = studentNameNotesItem;
    this.typeLabelNotesItem = typeLabelNotesItem;
    this.typeTvNotesItem = typeTvNotesItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the card detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card itself rather than the parent. When
    // attaching, addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.notes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. If avatar_layout is present but image_loader and
      // type_tv_notes_item are both absent, the first break fires at image_loader and the message
      // names it.
      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.image_loader;
      ProgressBar imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      // No lookup here, because the child search skips the root view itself. The cast runs after
      // the avatar_layout and image_loader checks but before all later ones, so a root that is not
      // a CardView throws ClassCastException at this point.
      CardView mainLayout = (CardView) rootView;

      id = R.id.note_date_notes_item;
      CustomRobotoRegularTextView noteDateNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (noteDateNotesItem == null) {
        break missingId;
      }

      id = R.id.notes_item_delete_note;
      RelativeLayout notesItemDeleteNote = ViewBindings.findChildViewById(rootView, id);
      if (notesItemDeleteNote == null) {
        break missingId;
      }

      id = R.id.notes_item_edit_note;
      RelativeLayout notesItemEditNote = ViewBindings.findChildViewById(rootView, id);
      if (notesItemEditNote == null) {
        break missingId;
      }

      id = R.id.reported_by_label_notes_item;
      CustomRobotoRegularTextView reportedByLabelNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (reportedByLabelNotesItem == null) {
        break missingId;
      }

      id = R.id.reported_by_tv_notes_item;
      CustomRobotoRegularTextView reportedByTvNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (reportedByTvNotesItem == null) {
        break missingId;
      }

      id = R.id.rowBG;
      LinearLayout rowBG = ViewBindings.findChildViewById(rootView, id);
      if (rowBG == null) {
        break missingId;
      }

      id = R.id.rowFG;
      LinearLayout rowFG = ViewBindings.findChildViewById(rootView, id);
      if (rowFG == null) {
        break missingId;
      }

      id = R.id.status_label_notes_item;
      CustomRobotoRegularTextView statusLabelNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelNotesItem == null) {
        break missingId;
      }

      id = R.id.status_tv_notes_item;
      CustomRobotoRegularTextView statusTvNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (statusTvNotesItem == null) {
        break missingId;
      }

      id = R.id.student_avatar_notes_item;
      // Cast to CircleImageView on assignment; a view of another class under this id throws
      // ClassCastException rather than the missing-view exception.
      CircleImageView studentAvatarNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatarNotesItem == null) {
        break missingId;
      }

      id = R.id.student_name_notes_item;
      CustomRobotoRegularTextView studentNameNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (studentNameNotesItem == null) {
        break missingId;
      }

      id = R.id.type_label_notes_item;
      CustomRobotoRegularTextView typeLabelNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (typeLabelNotesItem == null) {
        break missingId;
      }

      id = R.id.type_tv_notes_item;
      CustomRobotoRegularTextView typeTvNotesItem = ViewBindings.findChildViewById(rootView, id);
      if (typeTvNotesItem == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as mainLayout, after all fifteen lookups
      // succeeded.
      return new NotesItemBinding((CardView) rootView, avatarLayout, imageLoader, mainLayout,
          noteDateNotesItem, notesItemDeleteNote, notesItemEditNote, reportedByLabelNotesItem,
          reportedByTvNotesItem, rowBG, rowFG, statusLabelNotesItem, statusTvNotesItem,
          studentAvatarNotesItem, studentNameNotesItem, typeLabelNotesItem, typeTvNotesItem);
    }
    // Only reached by a break, so id holds the id whose lookup failed; getResourceName turns it
    // into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
