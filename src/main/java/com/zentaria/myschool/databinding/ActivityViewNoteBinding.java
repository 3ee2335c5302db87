/*
 * Binds the views of the activity_view_note layout to typed, final fields so callers can read them
 * without repeated id lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first missing id ends the search and is reported by name in a
 * NullPointerException. The root must be a ConstraintLayout, since bind casts it, and the same
 * object backs both getRoot and parentLayout.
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
import com.zentaria.myschool.views.CustomTextFields.CustomRobotoRegularEditText;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.htmleditor.HtmlTextEditor;

/**
 * Instances come only from bind, because the constructor is private, so every public field below
 * refers to a view that was present under the root when bind ran.
 */
public final class ActivityViewNoteBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in parentLayout, so
   * both fields name one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarViewNote;

  @NonNull
  public final CustomRobotoRegularEditText commentsEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView commentsLabel;

  @NonNull
  public final CustomRobotoRegularEditText dateEtCreateNote;

  /**
   * Like the other two HtmlTextEditor fields, this is found by id the same way as the plain text
   * fields; if the layout put a view of another class under this id, the assignment in bind would
   * throw ClassCastException rather than report a missing view.
   */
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
   * Not a separate child: bind assigns the root view itself here, so work done through
   * parentLayout and through getRoot() acts on the same layout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CustomRobotoRegularTextView pickDateLabelCreateNote;

  @NonNull
  public final CustomRobotoRegularEditText sanctionEtCreateNote;

  @NonNull
  public final CustomRobotoRegularTextView sanctionLabelCreateNote;

  /**
   * The four SwitchCompat fields are only located; this class attaches no listeners or state to
   * them, and it does not link any switch to an editor.
   */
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

  /**
   * Looked up from the whole root, not from inside appBarViewNote, so it is found wherever the
   * layout nests it below the root.
   */
  @NonNull
  public final Toolbar toolbarViewNote;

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

  /**
   * Only stores references and does no checks of its own, relying on bind to reject any null view
   * first. Arguments must stay in the order bind passes them, since many parameters share a type
   * and a swap would still compile.
   */
  private ActivityViewNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarViewNote, @NonNull CustomRobotoRegularEditText commentsEtCreateNote,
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
      @NonNull CustomRobotoRegularEditText sanctionEtCreateNote,
      @NonNull CustomRobotoRegularTextView sanctionLabelCreateNote,
      @NonNull SwitchCompat showIncidentDetailsSwitch,
      @NonNull SwitchCompat showInjuryDetailsSwitch,
      @NonNull SwitchCompat showOnReportCardSwitch,
      @NonNull SwitchCompat showWitnessDetailsSwitch,
      @NonNull CustomRobotoRegularEditText statusEtCreateNote,
      @NonNull CustomRobotoRegularTextView statusLabelCreateNote,
      @NonNull CustomRobotoRegularEditText studentsInvolvedEtCreateNote,
      @NonNull CustomRobotoRegularTextView studentsInvolvedLabel,
      @NonNull Toolbar toolbarViewNote, @NonNull CustomRobotoRegularEditText valueEtCreateNote,
      @NonNull CustomRobotoRegularTextView valueLabel,
      @NonNull HtmlTextEditor witnessDetailsHtmlEditor,
      @NonNull CustomRobotoRegularEditText yearEtCreateNote,
      @NonNull CustomRobotoRegularTextView yearLabelCreateNote) {
    this.rootView = rootView;
    this.appBarViewNote = appBarViewNote;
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
    this.sanctionEtCreateNote = sanctionEtCreateNote;
    this.sanctionLabelCreateNote = sanctionLabelCreateNote;
    this.showIncidentDetailsSwitch = showIncidentDetailsSwitch;
    this.showInjuryDetailsSwitch = showInjuryDetailsSwitch;
    this.showOnReportCardSwitch = showOnReportCardSwitch;
    this.showWitnessDetailsSwitch = showWitnessDetailsSwitch;
    this.statusEtCreateNote = statusEtCreateNote;
    this.statusLabelCreateNote = statusLabelCreateNote;
    this.studentsInvolvedEtCreateNote = studentsInvolvedEtCreateNote;
    this.studentsInvolvedLabel = studentsInvolvedLabel;
    this.toolbarViewNote = toolbarViewNote;
    this.valueEtCreateNote = valueEtCreateNote;
    this.valueLabel = valueLabel;
    this.witnessDetailsHtmlEditor = witnessDetailsHtmlEditor;
    this.yearEtCreateNote = yearEtCreateNote;
    this.yearLabelCreateNote = yearLabelCreateNote;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers get layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, so the
   * caller must supply layout params when placing the view.
   */
  @NonNull
  public static ActivityViewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards still lets parent supply layout
    // params, while the method returns the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_view_note, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater already built from parent, since the root was
      // inflated against it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. It inflates nothing and does not check that rootView came
   * from activity_view_note, only that every required id is present with a compatible type.
   */
  @NonNull
  public static ActivityViewNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block and skips the return, so control reaches the
    // throw below only while id holds the id that was missing. Lookups run in field order: if both
    // comments_label and value_label are absent, the message names comments_label because its
    // check comes first.
    missingId: {
      id = R.id.appBarViewNote;
      // findChildViewById returns null when no descendant has the id. A view that is present but
      // of another class instead fails the implicit cast at this assignment with
      // ClassCastException, not with the missing-view error.
      AppBarLayout appBarViewNote = ViewBindings.findChildViewById(rootView, id);
      if (appBarViewNote == null) {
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

      // Assigned without a lookup or null check because it is the root itself. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, but only after the
      // earlier lookups pass, so a missing earlier view is reported first.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.pick_date_label_create_note;
      CustomRobotoRegularTextView pickDateLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (pickDateLabelCreateNote == null) {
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

      id = R.id.toolbar_view_note;
      Toolbar toolbarViewNote = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewNote == null) {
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

      id = R.id.year_label_create_note;
      CustomRobotoRegularTextView yearLabelCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (yearLabelCreateNote == null) {
        break missingId;
      }

      // Reached only after all thirty-one child lookups succeed. The root is cast again here, and
      // the result is the same object already held in parentLayout.
      return new ActivityViewNoteBinding((ConstraintLayout) rootView, appBarViewNote,
          commentsEtCreateNote, commentsLabel, dateEtCreateNote, incidentDetailsHtmlEditor,
          incidentTypeEtCreateNote, incidentTypeLabel, injuryDetailsHtmlEditor,
          locationEtCreateNote, locationLabelCreateNote, noteTypeEtCreateNote,
          noteTypeLabelCreateNote, orderMarkTypeEtCreateNote, orderMarkTypeLabel, parentLayout,
          pickDateLabelCreateNote, sanctionEtCreateNote, sanctionLabelCreateNote,
          showIncidentDetailsSwitch, showInjuryDetailsSwitch, showOnReportCardSwitch,
          showWitnessDetailsSwitch, statusEtCreateNote, statusLabelCreateNote,
          studentsInvolvedEtCreateNote, studentsInvolvedLabel, toolbarViewNote, valueEtCreateNote,
          valueLabel, witnessDetailsHtmlEditor, yearEtCreateNote, yearLabelCreateNote);
    }
    // Turns the numeric id into its package:type/entry form for the message, for example
    // "com.zentaria.myschool:id/value_label".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no try block at the call site, and the failure shows up when
    // bind runs rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
