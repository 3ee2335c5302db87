/*
 * Binds every child view of the activity_edit_note layout to a typed final field, so an activity
 * can reach them without its own findViewById calls. Both inflate overloads create the layout and
 * hand its root to bind. bind looks up 34 child ids in alphabetical order of id name, casts each
 * match to its widget class, and stops at the first id that finds nothing by throwing a
 * NullPointerException that names that id. The root ConstraintLayout is stored twice, as the
 * private rootView returned by getRoot and as the public parentLayout. An instance only holds
 * references and never reassigns them after construction.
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

public final class ActivityEditNoteBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind passes the same ConstraintLayout here and to parentLayout, so
     * both fields always refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * AppBarLayout under id appBarEditNote, the first id bind checks. A layout without it fails
     * before any other lookup runs, and the error names this id.
     */
    @NonNull
    public final AppBarLayout appBarEditNote;

    /**
     * EditText subclass from comments_et_create_note, the second lookup. Like every public field
     * here it is final and set once by the private constructor.
     */
    @NonNull
    public final CustomRobotoRegularEditText commentsEtCreateNote;

    /**
     * Text view from comments_label, the third lookup. Its id lacks the create_note suffix most
     * other ids carry, so layout edits must match it exactly.
     */
    @NonNull
    public final CustomRobotoRegularTextView commentsLabel;

    /**
     * EditText subclass from date_et_create_note, the fourth lookup. If the layout lacks it, the
     * first three lookups succeed and bind reports this id.
     */
    @NonNull
    public final CustomRobotoRegularEditText dateEtCreateNote;

    /**
     * The first of three HtmlTextEditor fields, from incident_details_html_editor, the fifth
     * lookup. If a different view class sits under this id, the cast throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final HtmlTextEditor incidentDetailsHtmlEditor;

    /**
     * EditText subclass from incident_type_et_create_note, the sixth lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText incidentTypeEtCreateNote;

    /**
     * Text view from incident_type_label, the seventh lookup. It is another id without the
     * create_note suffix.
     */
    @NonNull
    public final CustomRobotoRegularTextView incidentTypeLabel;

    /**
     * The second HtmlTextEditor, from injury_details_html_editor, the eighth lookup.
     * Alphabetically it follows the incident ids, which keeps the lookup order sorted by id name.
     */
    @NonNull
    public final HtmlTextEditor injuryDetailsHtmlEditor;

    /**
     * EditText subclass from location_et_create_note, the ninth lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText locationEtCreateNote;

    /**
     * Text view from location_label_create_note, the tenth lookup.
     */
    @NonNull
    public final CustomRobotoRegularTextView locationLabelCreateNote;

    /**
     * EditText subclass from note_type_et_create_note, the eleventh lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText noteTypeEtCreateNote;

    /**
     * Text view from note_type_label_create_note, the twelfth lookup.
     */
    @NonNull
    public final CustomRobotoRegularTextView noteTypeLabelCreateNote;

    /**
     * EditText subclass from order_mark_type_et_create_note, the thirteenth lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText orderMarkTypeEtCreateNote;

    /**
     * Text view from order_mark_type_label, the fourteenth lookup. It is the last one before bind
     * casts the root view itself.
     */
    @NonNull
    public final CustomRobotoRegularTextView orderMarkTypeLabel;

    /**
     * The only public field with no id lookup. bind casts the view it was given, so this is the
     * layout root and the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    /**
     * Text view from pick_date_label_create_note, the fifteenth lookup and the first one after the
     * root cast.
     */
    @NonNull
    public final CustomRobotoRegularTextView pickDateLabelCreateNote;

    /**
     * EditText subclass from points_et_create_note, the sixteenth lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText pointsEtCreateNote;

    /**
     * Text view from points_label_create_note, the seventeenth lookup.
     */
    @NonNull
    public final CustomRobotoRegularTextView pointsLabelCreateNote;

    /**
     * EditText subclass from sanction_et_create_note, the eighteenth lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText sanctionEtCreateNote;

    /**
     * Text view from sanction_label_create_note, the nineteenth lookup.
     */
    @NonNull
    public final CustomRobotoRegularTextView sanctionLabelCreateNote;

    /**
     * The only field of class CustomRobotoMediumButton, from save_button, the twentieth lookup.
     */
    @NonNull
    public final CustomRobotoMediumButton saveButton;

    /**
     * The first of four SwitchCompat fields, from show_incident_details_switch, the twenty-first
     * lookup. The four switch ids are checked back to back.
     */
    @NonNull
    public final SwitchCompat showIncidentDetailsSwitch;

    /**
     * SwitchCompat from show_injury_details_switch, the twenty-second lookup.
     */
    @NonNull
    public final SwitchCompat showInjuryDetailsSwitch;

    /**
     * SwitchCompat from show_on_report_card_switch, the twenty-third lookup.
     */
    @NonNull
    public final SwitchCompat showOnReportCardSwitch;

    /**
     * SwitchCompat from show_witness_details_switch, the twenty-fourth lookup and the last of the
     * switches.
     */
    @NonNull
    public final SwitchCompat showWitnessDetailsSwitch;

    /**
     * EditText subclass from status_et_create_note, the twenty-fifth lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText statusEtCreateNote;

    /**
     * Text view from status_label_create_note, the twenty-sixth lookup.
     */
    @NonNull
    public final CustomRobotoRegularTextView statusLabelCreateNote;

    /**
     * EditText subclass from students_involved_et_create_note, the twenty-seventh lookup. It sorts
     * after the status ids because "stu" follows "sta".
     */
    @NonNull
    public final CustomRobotoRegularEditText studentsInvolvedEtCreateNote;

    /**
     * Text view from students_involved_label, the twenty-eighth lookup. Its id has no create_note
     * suffix.
     */
    @NonNull
    public final CustomRobotoRegularTextView studentsInvolvedLabel;

    /**
     * Toolbar from toolbar_edit_note, the twenty-ninth lookup. It is the only androidx Toolbar
     * held here.
     */
    @NonNull
    public final Toolbar toolbarEditNote;

    /**
     * EditText subclass from value_et_create_note, the thirtieth lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText valueEtCreateNote;

    /**
     * Text view from value_label, the thirty-first lookup.
     */
    @NonNull
    public final CustomRobotoRegularTextView valueLabel;

    /**
     * The third HtmlTextEditor, from witness_details_html_editor, the thirty-second lookup. It is
     * checked well after the other two editors because lookups follow id names, not widget class.
     */
    @NonNull
    public final HtmlTextEditor witnessDetailsHtmlEditor;

    /**
     * EditText subclass from year_et_create_note, the thirty-third lookup.
     */
    @NonNull
    public final CustomRobotoRegularEditText yearEtCreateNote;

    /**
     * Text view from year_label_create_note, the thirty-fourth and final lookup. Only after it
     * succeeds does bind build an instance.
     */
    @NonNull
    public final CustomRobotoRegularTextView yearLabelCreateNote;

    /**
     * Private, so bind is the only way to get an instance. It takes 36 arguments in field
     * declaration order. Many neighbouring parameters share a type, such as the runs of
     * CustomRobotoRegularEditText and CustomRobotoRegularTextView. Swapping two of them in the
     * call inside bind would still compile but would wire a field to the wrong widget, so the
     * argument order must follow this list exactly.
     */
    private ActivityEditNoteBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarEditNote, @NonNull CustomRobotoRegularEditText commentsEtCreateNote, @NonNull CustomRobotoRegularTextView commentsLabel, @NonNull CustomRobotoRegularEditText dateEtCreateNote, @NonNull HtmlTextEditor incidentDetailsHtmlEditor, @NonNull CustomRobotoRegularEditText incidentTypeEtCreateNote, @NonNull CustomRobotoRegularTextView incidentTypeLabel, @NonNull HtmlTextEditor injuryDetailsHtmlEditor, @NonNull CustomRobotoRegularEditText locationEtCreateNote, @NonNull CustomRobotoRegularTextView locationLabelCreateNote, @NonNull CustomRobotoRegularEditText noteTypeEtCreateNote, @NonNull CustomRobotoRegularTextView noteTypeLabelCreateNote, @NonNull CustomRobotoRegularEditText orderMarkTypeEtCreateNote, @NonNull CustomRobotoRegularTextView orderMarkTypeLabel, @NonNull ConstraintLayout parentLayout, @NonNull CustomRobotoRegularTextView pickDateLabelCreateNote, @NonNull CustomRobotoRegularEditText pointsEtCreateNote, @NonNull CustomRobotoRegularTextView pointsLabelCreateNote, @NonNull CustomRobotoRegularEditText sanctionEtCreateNote, @NonNull CustomRobotoRegularTextView sanctionLabelCreateNote, @NonNull CustomRobotoMediumButton saveButton, @NonNull SwitchCompat showIncidentDetailsSwitch, @NonNull SwitchCompat showInjuryDetailsSwitch, @NonNull SwitchCompat showOnReportCardSwitch, @NonNull SwitchCompat showWitnessDetailsSwitch, @NonNull CustomRobotoRegularEditText statusEtCreateNote, @NonNull CustomRobotoRegularTextView statusLabelCreateNote, @NonNull CustomRobotoRegularEditText studentsInvolvedEtCreateNote, @NonNull CustomRobotoRegularTextView studentsInvolvedLabel, @NonNull Toolbar toolbarEditNote, @NonNull CustomRobotoRegularEditText valueEtCreateNote, @NonNull CustomRobotoRegularTextView valueLabel, @NonNull HtmlTextEditor witnessDetailsHtmlEditor, @NonNull CustomRobotoRegularEditText yearEtCreateNote, @NonNull CustomRobotoRegularTextView yearLabelCreateNote) {
        this.rootView = rootView;
        this.appBarEditNote = appBarEditNote;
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
        // Receives the same reference as rootView, because bind passes parentLayout in both
        // positions.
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
        this.toolbarEditNote = toolbarEditNote;
        this.valueEtCreateNote = valueEtCreateNote;
        this.valueLabel = valueLabel;
        this.witnessDetailsHtmlEditor = witnessDetailsHtmlEditor;
        this.yearEtCreateNote = yearEtCreateNote;
        this.yearLabelCreateNote = yearLabelCreateNote;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching. The inflater then has no parent to build layout
     * params from, so the root's own layout size attributes are not applied until the root is
     * added to some container.
     */
    @NonNull
    public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates the layout and binds it. When attachToParent is true, parent must be non-null,
     * because the root is added to it directly. When it is false, parent may be null and is only
     * used to build layout params for the root.
     */
    @NonNull
    public static ActivityEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here even when the caller wants the view attached. Inflating with
        // attach set to true returns the parent rather than the layout root, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_edit_note, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the layout's own
            // ConstraintLayout while still giving the caller an attached view.
            parent.addView(root);
        }
        // Both inflate overloads end here, so every construction path goes through the same
        // checks.
        return ActivityEditNoteBinding.bind(root);
    }

    /**
     * Binds an existing view tree. The view must be a ConstraintLayout that has all 34 ids below
     * it. Lookups run in alphabetical order of id name and nest one inside the next, so each runs
     * only if the one before it succeeded. A null at any depth falls through all the enclosing
     * blocks to the throw at the end. A view of the wrong class under a known id fails at its cast
     * with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public static ActivityEditNoteBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.appBarEditNote;
        // findChildViewById searches below the given view and returns null when nothing has this
        // id. Casting a null reference succeeds, so the null check after each cast is what detects
        // a missing view.
        AppBarLayout appBarEditNote = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarEditNote);
        if (appBarEditNote != null) {
            id = R.id.comments_et_create_note;
            CustomRobotoRegularEditText commentsEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.comments_et_create_note);
            if (commentsEtCreateNote != null) {
                id = R.id.comments_label;
                CustomRobotoRegularTextView commentsLabel = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.comments_label);
                if (commentsLabel != null) {
                    id = R.id.date_et_create_note;
                    CustomRobotoRegularEditText dateEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.date_et_create_note);
                    if (dateEtCreateNote != null) {
                        id = R.id.incident_details_html_editor;
                        HtmlTextEditor incidentDetailsHtmlEditor = (HtmlTextEditor) ViewBindings.findChildViewById(view, R.id.incident_details_html_editor);
                        if (incidentDetailsHtmlEditor != null) {
                            id = R.id.incident_type_et_create_note;
                            CustomRobotoRegularEditText incidentTypeEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.incident_type_et_create_note);

                            // Each level repeats the same step: set id first, then look up, then
                            // test for null. Because of this order, id names the view that was
                            // missing whenever the throw at the end is reached.
                            if (incidentTypeEtCreateNote != null) {
                                id = R.id.incident_type_label;
                                CustomRobotoRegularTextView incidentTypeLabel = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.incident_type_label);
                                if (incidentTypeLabel != null) {
                                    id = R.id.injury_details_html_editor;
                                    HtmlTextEditor injuryDetailsHtmlEditor = (HtmlTextEditor) ViewBindings.findChildViewById(view, R.id.injury_details_html_editor);
                                    if (injuryDetailsHtmlEditor != null) {
                                        id = R.id.location_et_create_note;
                                        CustomRobotoRegularEditText locationEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.location_et_create_note);
                                        if (locationEtCreateNote != null) {
                                            id = R.id.location_label_create_note;
                                            CustomRobotoRegularTextView locationLabelCreateNote = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.location_label_create_note);

                                            if (locationLabelCreateNote != null) {
                                                id = R.id.note_type_et_create_note;
                                                CustomRobotoRegularEditText noteTypeEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.note_type_et_create_note);
                                                if (noteTypeEtCreateNote != null) {
                                                    id = R.id.note_type_label_create_note;
                                                    CustomRobotoRegularTextView noteTypeLabelCreateNote = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.note_type_label_create_note);

                                                    if (noteTypeLabelCreateNote != null) {
                                                        id = R.id.order_mark_type_et_create_note;
                                                        CustomRobotoRegularEditText orderMarkTypeEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.order_mark_type_et_create_note);

                                                        if (orderMarkTypeEtCreateNote != null) {
                                                            id = R.id.order_mark_type_label;
                                                            CustomRobotoRegularTextView orderMarkTypeLabel = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.order_mark_type_label);

                                                            if (orderMarkTypeLabel != null) {
                                                                // The root is cast rather than looked up, so id is
                                                                // left unchanged. This runs only after fourteen
                                                                // lookups succeed, so a root that is not a
                                                                // ConstraintLayout but lacks an earlier child is
                                                                // reported by its missing child first. Otherwise
                                                                // this cast throws ClassCastException.
                                                                ConstraintLayout parentLayout = (ConstraintLayout) view;
                                                                id = R.id.pick_date_label_create_note;
                                                                CustomRobotoRegularTextView pickDateLabelCreateNote = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.pick_date_label_create_note);

                                                                if (pickDateLabelCreateNote != null) {
                                                                    id = R.id.points_et_create_note;
                                                                    CustomRobotoRegularEditText pointsEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.points_et_create_note);
                                                                    if (pointsEtCreateNote != null) {
                                                                        id = R.id.points_label_create_note;
                                                                        CustomRobotoRegularTextView pointsLabelCreateNote = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.points_label_create_note);

                                                                        if (pointsLabelCreateNote != null) {
                                                                            id = R.id.sanction_et_create_note;
                                                                            CustomRobotoRegularEditText sanctionEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.sanction_et_create_note);

                                                                            if (sanctionEtCreateNote != null) {
                                                                                id = R.id.sanction_label_create_note;
                                                                                CustomRobotoRegularTextView sanctionLabelCreateNote = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.sanction_label_create_note);

                                                                                if (sanctionLabelCreateNote != null) {
                                                                                    id = R.id.save_button;
                                                                                    CustomRobotoMediumButton saveButton = (CustomRobotoMediumButton) ViewBindings.findChildViewById(view, R.id.save_button);

                                                                                    // Reaching this check means twenty lookups have
                                                                                    // succeeded. A missing save_button is reported here
                                                                                    // even if later ids are also absent, because only
                                                                                    // the first miss is ever reported.
                                                                                    if (saveButton != null) {
                                                                                        id = R.id.show_incident_details_switch;
                                                                                        SwitchCompat showIncidentDetailsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.show_incident_details_switch);

                                                                                        if (showIncidentDetailsSwitch != null) {
                                                                                            id = R.id.show_injury_details_switch;
                                                                                            SwitchCompat showInjuryDetailsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.show_injury_details_switch);

                                                                                            if (showInjuryDetailsSwitch != null) {
                                                                                                id = R.id.show_on_report_card_switch;
                                                                                                SwitchCompat showOnReportCardSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.show_on_report_card_switch);

                                                                                                if (showOnReportCardSwitch != null) {
                                                                                                    id = R.id.show_witness_details_switch;
                                                                                                    SwitchCompat showWitnessDetailsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.show_witness_details_switch);

                                                                                                    if (showWitnessDetailsSwitch != null) {
                                                                                                        id = R.id.status_et_create_note;
                                                                                                        CustomRobotoRegularEditText statusEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.status_et_create_note);

                                                                                                        if (statusEtCreateNote != null) {
                                                                                                            id = R.id.status_label_create_note;
                                                                                                            CustomRobotoRegularTextView statusLabelCreateNote = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.status_label_create_note);

                                                                                                            if (statusLabelCreateNote != null) {
                                                                                                                id = R.id.students_involved_et_create_note;
                                                                                                                CustomRobotoRegularEditText studentsInvolvedEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.students_involved_et_create_note);

                                                                                                                if (studentsInvolvedEtCreateNote != null) {
                                                                                                                    id = R.id.students_involved_label;
                                                                                                                    CustomRobotoRegularTextView studentsInvolvedLabel = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.students_involved_label);

                                                                                                                    if (studentsInvolvedLabel != null) {
                                                                                                                        id = R.id.toolbar_edit_note;
                                                                                                                        Toolbar toolbarEditNote = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar_edit_note);
                                                                                                                        // The Toolbar cast sits deep in the chain. A layout
                                                                                                                        // that uses a different toolbar class under
                                                                                                                        // toolbar_edit_note fails here only after
                                                                                                                        // twenty-eight earlier checks have passed.
                                                                                                                        if (toolbarEditNote != null) {
                                                                                                                            id = R.id.value_et_create_note;
                                                                                                                            CustomRobotoRegularEditText valueEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.value_et_create_note);

                                                                                                                            if (valueEtCreateNote != null) {
                                                                                                                                id = R.id.value_label;
                                                                                                                                CustomRobotoRegularTextView valueLabel = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.value_label);

                                                                                                                                if (valueLabel != null) {
                                                                                                                                    id = R.id.witness_details_html_editor;
                                                                                                                                    HtmlTextEditor witnessDetailsHtmlEditor = (HtmlTextEditor) ViewBindings.findChildViewById(view, R.id.witness_details_html_editor);
                                                                                                                                    if (witnessDetailsHtmlEditor != null) {
                                                                                                                                        id = R.id.year_et_create_note;
                                                                                                                                        CustomRobotoRegularEditText yearEtCreateNote = (CustomRobotoRegularEditText) ViewBindings.findChildViewById(view, R.id.year_et_create_note);
                                                                                                                                        if (yearEtCreateNote != null) {
                                                                                                                                            id = R.id.year_label_create_note;
                                                                                                                                            CustomRobotoRegularTextView yearLabelCreateNote = (CustomRobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.year_label_create_note);
                                                                                                                                            if (yearLabelCreateNote != null) {
                                                                                                                                                // Reached only when all 34 lookups and the root cast
                                                                                                                                                // succeed. parentLayout appears twice: first as
                                                                                                                                                // rootView and again in its own position. The
                                                                                                                                                // remaining arguments follow the constructor's
                                                                                                                                                // parameter order exactly.
                                                                                                                                                return new ActivityEditNoteBinding(parentLayout, appBarEditNote, commentsEtCreateNote, commentsLabel, dateEtCreateNote, incidentDetailsHtmlEditor, incidentTypeEtCreateNote, incidentTypeLabel, injuryDetailsHtmlEditor, locationEtCreateNote, locationLabelCreateNote, noteTypeEtCreateNote, noteTypeLabelCreateNote, orderMarkTypeEtCreateNote, orderMarkTypeLabel, parentLayout, pickDateLabelCreateNote, pointsEtCreateNote, pointsLabelCreateNote, sanctionEtCreateNote, sanctionLabelCreateNote, saveButton, showIncidentDetailsSwitch, showInjuryDetailsSwitch, showOnReportCardSwitch, showWitnessDetailsSwitch, statusEtCreateNote, statusLabelCreateNote, studentsInvolvedEtCreateNote, studentsInvolvedLabel, toolbarEditNote, valueEtCreateNote, valueLabel, witnessDetailsHtmlEditor, yearEtCreateNote, yearLabelCreateNote);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, if date_et_create_note is
        // absent, the first three lookups succeed, id is set to R.id.date_et_create_note, its
        // lookup yields null, and every enclosing block is skipped. getResourceName then gives the
        // full name in package:type/entry form ending in id/date_et_create_note.
        String resourceName = view.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message carries the full
        // resource name from the step above, so the failing id shows up in the exception text.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw exception;
    }
}
