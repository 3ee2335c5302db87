/*
 * Gives typed references to the views of the create-note layout, so a caller can reach its text
 * fields, labels, switches, HTML editors, toolbar and save button without looking up ids. A caller
 * gets an instance from inflate, which inflates R.layout.activity_create_new_note and hands the
 * new tree to bind, or calls bind on a tree it has already inflated. bind looks up each id under
 * the root in a fixed order, and only when every lookup succeeds does it call the private
 * constructor, which stores the views in final fields. If any view is missing, bind throws a
 * NullPointerException that names the first missing id, so it never returns a partly filled
 * binding.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextFields.CustomRobotoRegularEditText;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.htmleditor.HtmlTextEditor;

/**
 * Implements ViewBinding so that code working with any binding can ask for the root view. Every
 * field is final and set once in the constructor, so the references never change after bind
 * returns.
 */
public final class ActivityCreateNewNoteBinding implements ViewBinding {
  /**
   * Holds the same object as parentLayout, because bind casts the one root view and passes it for
   * both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarNewNote;

  @NonNull
  public final CustomRobotoRegularEditText commentsEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView commentsLabel;

  @NonNull
  public final CustomRobotoRegularEditText dateEtCreateNote;

  @NonNull
  public final HtmlTextEditor incidentDetailsHtmlEditor;

  @NonNull
  public final CustomRobotoRegularEditText incidentTypeEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView incidentTypeLabel;

  @NonNull
  public final HtmlTextEditor injuryDetailsHtmlEditor;

  @NonNull
  public final CustomRobotoRegularEditText locationEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView locationLabelCreateNote;

  @NonNull
  public final CustomRobotoRegularEditText noteTypeEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView noteTypeLabelCreateNote;

  @NonNull
  public final CustomRobotoRegularEditText orderMarkTypeEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView orderMarkTypeLabel;

  /**
   * Not found by an id lookup: bind casts the root view itself into this field, so it and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CustomRobotoRegularTextView pickDateLabelCreateNote;

  @NonNull
  public final CustomRobotoRegularEditText pointsEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView pointsLabelCreateNote;

  @NonNull
  public final CustomRobotoRegularEditText sanctionEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView sanctionLabelCreateNote;

  @NonNull
  public final CustomRobotoMediumButton saveButton;

  @NonNull
  public final SwitchCompat showIncidentDetailsSwitch;

  @NonNull
  public final SwitchCompat showInjuryDetailsSwitch;

  @NonNull
  public final SwitchCompat showOnReportCardSwitch;

  @NonNull
  public final SwitchCompat showWitnessDetailsSwitch;

  @NonNull
  public final CustomRobotoRegularEditText statusEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView statusLabelCreateNote;

  @NonNull
  public final CustomRobotoRegularEditText studentsInvolvedEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView studentsInvolvedLabel;

  @NonNull
  public final Toolbar toolbarCreateNewNote;

  @NonNull
  public final CustomRobotoRegularEditText valueEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView valueLabel;

  @NonNull
  public final HtmlTextEditor witnessDetailsHtmlEditor;

  @NonNull
  public final CustomRobotoRegularEditText yearEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView yearLabelCreateNote;

  private ActivityCreateNewNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarNewNote, @NonNull CustomRobotoRegularEditText commentsEtCreateNote,
      @NonNull CustomRobotoRegularTextView commentsLabel,
      @NonNull CustomRobotoRegularEditText dateEtCreateNote,
      @NonNull HtmlTextEditor incidentDetailsHtmlEditor,
      @NonNull CustomRobotoRegularEditText incidentTypeEtCreateNote,
      @NonNull CustomRobotoRegularTextView incidentTypeLabel,
      @NonNull HtmlTextEditor injuryDetailsHtmlEditor,
      @NonNull CustomRobotoRegularEditText locationEtCreateNote,
      @NonNull CustomRobotoRegularTextView locationLabelCreateNote,
      @NonNull CustomRobotoRegularEditText noteTypeEtCreateNote,
      @NonNull CustomRobotoRegularTextView noteTypeLabelCreateNote,
      @NonNull CustomRobotoRegularEditText orderMarkTypeEtCreateNote,
      @NonNull CustomRobotoRegularTextView orderMarkTypeLabel,
      @NonNull ConstraintLayout parentLayout,
      @NonNull CustomRobotoRegularTextView pickDateLabelCreateNote,
      @NonNull CustomRobotoRegularEditText pointsEtCreateNote,
      @NonNull CustomRobotoRegularTextView pointsLabelCreateNote,
      @NonNull CustomRobotoRegularEditText sanctionEtCreateNote,
      @NonNull CustomRobotoRegularTextView sanctionLabelCreateNote,
      @NonNull CustomRobotoMediumButton saveButton,
      @NonNull SwitchCompat showIncidentDetailsSwitch,
      @NonNull SwitchCompat showInjuryDetailsSwitch,
      @NonNull SwitchCompat showOnReportCardSwitch,
      @NonNull SwitchCompat showWitnessDetailsSwitch,
      @NonNull CustomRobotoRegularEditText statusEtCreateNote,
      @NonNull CustomRobotoRegularTextView statusLabelCreateNote,
      @NonNull CustomRobotoRegularEditText studentsInvolvedEtCreateNote,
      @NonNull CustomRobotoRegularTextView studentsInvolvedLabel,
      @NonNull Toolbar toolbarCreateNewNote,
      @NonNull CustomRobotoRegularEditText valueEtCreateNote,
      @NonNull CustomRobotoRegularTextView valueLabel,
      @NonNull HtmlTextEditor witnessDetailsHtmlEditor,
      @NonNull CustomRobotoRegularEditText yearEtCreateNote,
      @NonNull CustomRobotoRegularTextView yearLabelCreateNote) {
    // Plain stores with no checks. Non-null values depend on bind having checked every view before
    // calling.
    this.rootView = rootView;
    this.appBarNewNote = appBarNewNote;
    this.commentsEtCreateNote = commentsEtCreateNote;
    this.commentsLabel = commentsLabel;
    this.dateEtCreateNote = dateEtCreateNote;
    this.incidentDetailsHtmlEditor = incidentDetailsHtmlEditor;
    this.incidentTypeEtCreateNote = incidentTypeEtCreateNote;
    this.incidentTypeLabel = incidentTypeLabel;
    this.injuryDetailsHtmlEditor = injuryDetailsHtmlEditor;
    this.locationEtCreateNote = locationEtCreateNote;
    this.locationLabelCreateNote = locationLabelCreateNote;
    this.noteTypeEtCreateNote = noteTypeEtCreateNote;
    this.noteTypeLabelCreateNote = noteTypeLabelCreateNote;
    this.orderMarkTypeEtCreateNote = orderMarkTypeEtCreateNote;
    this.orderMarkTypeLabel = orderMarkTypeLabel;
    this.parentLayout = parentLayout;
    this.pickDateLabelCreateNote = pickDateLabelCreateNote;
    this.pointsEtCreateNote = pointsEtCreateNote;
    this.pointsLabelCreateNote = pointsLabelCreateNote;
    this.sanctionEtCreateNote = sanctionEtCreateNote;
    this.sanctionLabelCreateNote = sanctionLabelCreateNote;
    this.saveButton = saveButton;
    this.showIncidentDetailsSwitch = showIncidentDetailsSwitch;
    this.showInjuryDetailsSwitch = showInjuryDetailsSwitch;
    this.showOnReportCardSwitch = showOnReportCardSwitch;
    this.showWitnessDetailsSwitch = showWitnessDetailsSwitch;
    this.statusEtCreateNote = statusEtCreateNote;
    this.statusLabelCreateNote = statusLabelCreateNote;
    this.studentsInvolvedEtCreateNote = studentsInvolvedEtCreateNote;
    this.studentsInvolvedLabel = studentsInvolvedLabel;
    this.toolbarCreateNewNote = toolbarCreateNewNote;
    this.valueEtCreateNote = valueEtCreateNote;
    this.valueLabel = valueLabel;
    this.witnessDetailsHtmlEditor = witnessDetailsHtmlEditor;
    this.yearEtCreateNote = yearEtCreateNote;
    this.yearLabelCreateNote = yearLabelCreateNote;
  }

  /**
   * Returns the view inflated from the layout, not the parent passed to inflate, even when that
   * parent was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. LayoutInflater then drops the root's layout parameters
   * from the XML, which suits a caller that attaches the root itself, for example by passing
   * getRoot to an activity's setContentView.
   */
  @NonNull
  public static ActivityCreateNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityCreateNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With false the inflater returns the inflated root
    // rather than the parent, and that root is what bind needs. The parent is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_create_new_note, parent, false);
    // Attaches by hand, after inflation, to get the effect of attachToParent while keeping the
    // root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView. If a view is missing, the exception comes from here while the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts further down throw ClassCastException. That
   * cast is reached only after the first fourteen lookups succeed. Each lookup uses
   * ViewBindings.findChildViewById, which searches the root's children and not the root itself.
   * That is why parentLayout is taken from the root directly instead of by id.
   */
  @NonNull
  public static ActivityCreateNewNoteBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block works as a jump target. Any failed check breaks out past the return and
    // lands on the code after the block that builds the error, with id still holding the last id
    // tried.
    missingId: {
      // For example, if the first two views exist but comments_label does not, id is set to
      // R.id.comments_label, the null check breaks out, and the message ends with the full
      // resource name, such as com.zentaria.myschool:id/comments_label.
      id = R.id.app_bar_new_note;
      // findChildViewById is generic, and the target type comes from this assignment. A view that
      // has the right id but an unrelated class fails with ClassCastException here, not with the
      // missing-view error.
      AppBarLayout appBarNewNote = ViewBindings.findChildViewById(rootView, id);
      if (appBarNewNote == null) {
        break missingId;
      }

      id = R.id.comments_et_create_note;
      CustomRobotoRegularEditText commentsEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (commentsEtCreateNote == null) {
        break missingId;
      }

      id = R.id.comments_label;
      CustomRobotoRegularTextView commentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentsLabel == null) {
        break missingId;
      }

      id = R.id.date_et_create_note;
      CustomRobotoRegularEditText dateEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (dateEtCreateNote == null) {
        break missingId;
      }

      id = R.id.incident_details_html_editor;
      HtmlTextEditor incidentDetailsHtmlEditor = ViewBindings.findChildViewById(rootView, id);
      if (incidentDetailsHtmlEditor == null) {
        break missingId;
      }

      id = R.id.incident_type_et_create_note;
      CustomRobotoRegularEditText incidentTypeEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (incidentTypeEtCreateNote == null) {
        break missingId;
      }

      id = R.id.incident_type_label;
      CustomRobotoRegularTextView incidentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incidentTypeLabel == null) {
        break missingId;
      }

      id = R.id.injury_details_html_editor;
      HtmlTextEditor injuryDetailsHtmlEditor = ViewBindings.findChildViewById(rootView, id);
      if (injuryDetailsHtmlEditor == null) {
        break missingId;
      }

      id = R.id.location_et_create_note;
      CustomRobotoRegularEditText locationEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (locationEtCreateNote == null) {
        break missingId;
      }

      id = R.id.location_label_create_note;
      CustomRobotoRegularTextView locationLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelCreateNote == null) {
        break missingId;
      }

      id = R.id.note_type_et_create_note;
      CustomRobotoRegularEditText noteTypeEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (noteTypeEtCreateNote == null) {
        break missingId;
      }

      id = R.id.note_type_label_create_note;
      CustomRobotoRegularTextView noteTypeLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (noteTypeLabelCreateNote == null) {
        break missingId;
      }

      id = R.id.order_mark_type_et_create_note;
      CustomRobotoRegularEditText orderMarkTypeEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (orderMarkTypeEtCreateNote == null) {
        break missingId;
      }

      id = R.id.order_mark_type_label;
      CustomRobotoRegularTextView orderMarkTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderMarkTypeLabel == null) {
        break missingId;
      }

      // Reuses the root view instead of a lookup and needs no null check, since rootView is
      // non-null by contract. It is the only cast in the chain before the constructor call.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // The lookup order sets which id is reported when several views are missing. Only the first
      // one in this sequence reaches the message.
      id = R.id.pick_date_label_create_note;
      CustomRobotoRegularTextView pickDateLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (pickDateLabelCreateNote == null) {
        break missingId;
      }

      id = R.id.points_et_create_note;
      CustomRobotoRegularEditText pointsEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (pointsEtCreateNote == null) {
        break missingId;
      }

      id = R.id.points_label_create_note;
      CustomRobotoRegularTextView pointsLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabelCreateNote == null) {
        break missingId;
      }

      id = R.id.sanction_et_create_note;
      CustomRobotoRegularEditText sanctionEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (sanctionEtCreateNote == null) {
        break missingId;
      }

      id = R.id.sanction_label_create_note;
      CustomRobotoRegularTextView sanctionLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (sanctionLabelCreateNote == null) {
        break missingId;
      }

      // The save button is found the same way as the fields. Any listener has to be set by the
      // caller on the returned field, not here.
      id = R.id.save_button;
      CustomRobotoMediumButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The four switches are looked up one by one like the other views. Nothing here links a
      // switch to any HTML editor or sets its checked state.
      id = R.id.show_incident_details_switch;
      SwitchCompat showIncidentDetailsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showIncidentDetailsSwitch == null) {
        break missingId;
      }

      id = R.id.show_injury_details_switch;
      SwitchCompat showInjuryDetailsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showInjuryDetailsSwitch == null) {
        break missingId;
      }

      id = R.id.show_on_report_card_switch;
      SwitchCompat showOnReportCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showOnReportCardSwitch == null) {
        break missingId;
      }

      id = R.id.show_witness_details_switch;
      SwitchCompat showWitnessDetailsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showWitnessDetailsSwitch == null) {
        break missingId;
      }

      id = R.id.status_et_create_note;
      CustomRobotoRegularEditText statusEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (statusEtCreateNote == null) {
        break missingId;
      }

      id = R.id.status_label_create_note;
      CustomRobotoRegularTextView statusLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelCreateNote == null) {
        break missingId;
      }

      id = R.id.students_involved_et_create_note;
      CustomRobotoRegularEditText studentsInvolvedEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (studentsInvolvedEtCreateNote == null) {
        break missingId;
      }

      id = R.id.students_involved_label;
      CustomRobotoRegularTextView studentsInvolvedLabel = ViewBindings.findChildViewById(rootView, id);
      if (studentsInvolvedLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_create_new_note;
      Toolbar toolbarCreateNewNote = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateNewNote == null) {
        break missingId;
      }

      id = R.id.value_et_create_note;
      CustomRobotoRegularEditText valueEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (valueEtCreateNote == null) {
        break missingId;
      }

      id = R.id.value_label;
      CustomRobotoRegularTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // HtmlTextEditor comes from a separate library but is found the same way. A plain View with
      // this id would fail the cast at this assignment.
      id = R.id.witness_details_html_editor;
      HtmlTextEditor witnessDetailsHtmlEditor = ViewBindings.findChildViewById(rootView, id);
      if (witnessDetailsHtmlEditor == null) {
        break missingId;
      }

      id = R.id.year_et_create_note;
      CustomRobotoRegularEditText yearEtCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (yearEtCreateNote == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local passed to the constructor below is
      // non-null.
      id = R.id.year_label_create_note;
      CustomRobotoRegularTextView yearLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (yearLabelCreateNote == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field. This yields the same object already held in
      // parentLayout, so the two fields are always identical.
      return new ActivityCreateNewNoteBinding((ConstraintLayout) rootView, appBarNewNote,
          commentsEtCreateNote, commentsLabel, dateEtCreateNote, incidentDetailsHtmlEditor,
          incidentTypeEtCreateNote, incidentTypeLabel, injuryDetailsHtmlEditor,
          locationEtCreateNote, locationLabelCreateNote, noteTypeEtCreateNote,
          noteTypeLabelCreateNote, orderMarkTypeEtCreateNote, orderMarkTypeLabel, parentLayout,
          pickDateLabelCreateNote, pointsEtCreateNote, pointsLabelCreateNote, sanctionEtCreateNote,
          sanctionLabelCreateNote, saveButton, showIncidentDetailsSwitch, showInjuryDetailsSwitch,
          showOnReportCardSwitch, showWitnessDetailsSwitch, statusEtCreateNote,
          statusLabelCreateNote, studentsInvolvedEtCreateNote, studentsInvolvedLabel,
          toolbarCreateNewNote, valueEtCreateNote, valueLabel, witnessDetailsHtmlEditor,
          yearEtCreateNote, yearLabelCreateNote);
    }
    // Reached only through a break. getResourceName returns the package, type and entry form of
    // the id, which makes the message point to the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException as the failure signal, so a caller that catches it to fall back
    // must catch that type; the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
