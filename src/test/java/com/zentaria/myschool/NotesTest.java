/*
 * Drives the notes screens end to end on Robolectric against a local stub school server. Each test
 * logs in as a teacher or the principal, then works the notes list, create, edit and view forms
 * and the student picker through taps, dialogs and menu items. It checks both what the screens
 * show and what the server now stores. Private helpers flatten the screen into comparable strings:
 * rows as "type|students|status|reporter" and information panels as "top|bottom". Because
 * Robolectric records started activities instead of running them, helpers check each started
 * intent, build the target by hand and pass results back to the caller.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.htmleditor.HtmlTextEditor;
import com.zentaria.myschool.activities.AllNotes;
import com.zentaria.myschool.activities.CreateNewNote;
import com.zentaria.myschool.activities.EditNote;
import com.zentaria.myschool.activities.SelectInvolvedStudents;
import com.zentaria.myschool.activities.ViewNote;
import com.zentaria.myschool.others.NotesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubserver.SchoolServer;

/**
 * Runs every test on Robolectric's simulated Android, so activities, dialogs and shared
 * preferences work on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest extends AppTestSupport {

    /** Logs in, taps the dashboard's notes card and waits for AllNotes to show its list or panel. */
    private static Activity openNotes(String type, String id, String password) throws Exception {
        // The intent that login yields opens the dashboard, and the notes card on it starts the
        // list.
        Activity dashboard = launch(logIn(type, id, password));
        dashboard.findViewById(R.id.notes_card).performClick();
        Intent intent = nextStarted(dashboard);
        assertEquals(AllNotes.class.getName(), intent.getComponent().getClassName());
        // Callers can read rows at once because the list is waited on before it is returned.
        return waitForList(launch(intent));
    }

    private static Activity waitForList(Activity notes) {
        // A load counts as finished when rows appear or when the information panel is shown, so
        // one condition covers a filled list, an empty list, a filter miss and every error panel.
        waitUntil(() -> !rows(notes).isEmpty() || notes.findViewById(R.id.layout_information).getVisibility() == View.VISIBLE);
        return notes;
    }

    /** Each row the notes list shows as "type|students|status|reporter". */
    private static List<String> rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.all_notes_rv);
        List<String> out = new ArrayList<>();
        // A hidden list or one with no adapter yet counts as no rows, so waitForList can poll
        // before the first load and after a panel replaces the list.
        if (rv.getVisibility() != View.VISIBLE || rv.getAdapter() == null) return out;
        for (View row : rowViews(rv)) {
            // Joining the four texts lets a whole row, or the whole list, be checked with one
            // equality.
            out.add(text(row, R.id.type_tv_notes_item) + "|" + text(row, R.id.student_name_notes_item) + "|"
                    + text(row, R.id.status_tv_notes_item) + "|" + text(row, R.id.reported_by_tv_notes_item));
        }
        return out;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String panel(Activity a) {
        // For example, an empty school gives "No Notes Found|Click + to add new notes.".
        return text(a, R.id.information_layout_top_text) + "|" + text(a, R.id.information_layout_bottom_text);
    }

    /** Taps the item of the open list dialog that reads so (checks it, in a multi-choice one). */
    private static AlertDialog pick(String item) {
        // Uses the newest dialog, so the tap that opens it must come first.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The match is on the adapter item's toString, exact and case-sensitive.
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                // Clicking by position with no view still runs the dialog's item listener, and
                // idling lets the work it posts finish before the test reads the screen.
                list.performItemClick(null, i, i);
                idle();
                return dialog;
            }
        }
        // Failing here stops a test from going on with a choice it never made.
        throw new AssertionError("No item " + item);
    }

    /** Taps the dialog's positive button; the dialog hands the click on through the main looper. */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Opens a pick-list field and chooses one entry. A multi-choice list still needs confirm
     * afterwards, as the incident type does.
     */
    private static void tap(Activity a, int id, String item) {
        a.findViewById(id).performClick();
        pick(item);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the recorded intent targets the expected screen, then builds it with that
        // intent so its extras reach onCreate.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the row's bottom sheet and taps one of its buttons. */
    private static void rowAction(Activity notes, String type, int button) {
        // Takes the first row whose type text matches, so each test keeps note types distinct in
        // the visible list.
        for (View row : rowViews(notes.findViewById(R.id.all_notes_rv))) {
            if (text(row, R.id.type_tv_notes_item).equals(type)) {
                // Clicking the row's foreground view opens the action sheet, and its button is
                // then looked up on that newest dialog.
                row.findViewById(R.id.rowFG).performClick();
                ShadowDialog.getLatestDialog().findViewById(button).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("No row " + type);
    }

    /** The school's notes as the server holds them now. */
    private static JsonArray serverNotes() throws Exception {
        // Fetched anew on each call, so it reflects every create, edit and delete the app has
        // sent.
        return get("v1/studentnotes/Greenfield%20High/list").getAsJsonArray();
    }

    private static JsonObject serverNote(String key, String value) throws Exception {
        // This is a linear scan, and every note must carry the key. A null result is what the
        // delete tests use to prove a note is gone.
        for (JsonElement e : serverNotes()) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Opens SelectInvolvedStudents from the form, ticks the named students, taps Done and hands the pick back. */
    private static void pickStudents(Activity form, String... names) {
        // The picker is started for a result, and its intent is kept so the result can be handed
        // back to this form.
        form.findViewById(R.id.students_involved_et_create_note).performClick();
        Intent intent = nextStarted(form);
        SelectInvolvedStudents picker = start(SelectInvolvedStudents.class, intent);
        RecyclerView list = picker.findViewById(R.id.available_students_list);
        // The adapter is set only once the students have loaded, so rows exist when it is
        // non-null.
        waitUntil(() -> list.getAdapter() != null);
        // Every row showing a name is clicked. With no names at all, Done is pressed on the
        // selection the picker already holds.
        for (String name : names) {
            for (View row : rowViews(list)) {
                if (text(row, R.id.student_school_name_students_list_for_attendance).equals(name)) row.performClick();
            }
        }
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.action_done_manual_attendance_menu));
        // The picker finishes only when it accepts the selection. Otherwise nothing is handed back
        // and the form keeps its earlier students.
        if (picker.isFinishing()) handBack(picker, form, intent);
    }

    private static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types into a rich-text editor (the stand-in's inner EditText). */
    private static void type(Activity a, int id, String text) {
        ((EditText) ((HtmlTextEditor) a.findViewById(id)).getChildAt(0)).setText(text);
    }

    private static String fields(JsonObject o, String... keys) {
        List<String> out = new ArrayList<>();
        // Each value is read as a string, so numbers and empty strings compare alike. For example,
        // a merit with no sanction, incident or details gives "MERIT|||".
        for (String k : keys) out.add(o.get(k).getAsString());
        return String.join("|", out);
    }

    private static SearchView search(Activity a, int toolbar) {
        // The search box is the toolbar menu item's action view, and setting its query runs the
        // screen's own filter listener.
        return (SearchView) ((Toolbar) a.findViewById(toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    /** Whether the screen's loading spinner (the latest dialog) is still up. */
    private static boolean spinning() {
        // With no dialog ever shown, the result is false, which counts as not spinning.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps Save and returns the snackbar it shows, or "" once the form closes. */
    private static String save(Activity form) {
        form.findViewById(R.id.save_button).performClick();
        // The wait ends on either outcome of Save, which is the form finishing on success or a
        // validation or error snackbar such as "Select involved students to proceed.".
        waitUntil(() -> form.isFinishing() || !snackbarText(form).isEmpty());
        // Finishing is checked first, so a closed form is never read for a snackbar.
        return form.isFinishing() ? "" : snackbarText(form);
    }

    @Test
    public void teacherSeesOwnNotesThenGradeAndHomeRoomViews() throws Exception {
        Activity notes = openNotes("Teacher", "jdoe", "teacher123");
        // By default a teacher sees only the note this teacher reported.
        assertEquals(List.of("INCIDENT|101,103|Reported|John Doe"), rows(notes));

        tap(notes, R.id.view_mode_et_notes_list, "Grade View");
        // Grade View widens the list to two notes, with another teacher's merit listed above the
        // teacher's own incident.
        assertEquals(List.of("MERIT|104|Resolved|Mary Owusu", "INCIDENT|101,103|Reported|John Doe"), rows(waitForList(notes)));
        // another teacher's note about a pupil of the teacher's home room 7A shows in HomeRoom View only
        http("POST", "v1/studentnotes/Greenfield%20High/create", "{\"studentid\":107,\"studentsinvolved\":\"107\",\"classid\":\"7A\",\"classidselected\":\"7A\","
                + "\"notetype\":\"MERIT\",\"sanction\":\"\",\"status\":\"Resolved\",\"location\":\"On Campus\",\"note\":\"Tidied the library.\","
                + "\"notedate\":\"2025-03-06 09:00:00\",\"year\":\"2025\",\"notevalue\":1,\"teacherid\":4}");
        // The note posted straight to the server shows up because changing mode fetches again. In
        // this view it takes the place of the grade-level merit.
        tap(notes, R.id.view_mode_et_notes_list, "HomeRoom View");
        assertEquals(List.of("MERIT|107|Resolved|Mary Owusu", "INCIDENT|101,103|Reported|John Doe"), rows(waitForList(notes)));
    }

    @Test
    public void principalSeesAllNotesFiltersBySanctionAndSearches() throws Exception {
        Activity notes = openNotes("Principal", "principal", "principal123");
        // The principal gets no view-mode picker, and three rows means every note the school
        // holds.
        assertEquals(View.GONE, notes.findViewById(R.id.view_mode_et_notes_list).getVisibility());
        assertEquals(3, rows(notes).size());

        notes.findViewById(R.id.sanction_filter_et).performClick(); // the first tap loads the settings
        // Once the settings are cached in the notes preferences, the next tap opens the sanction
        // list straight away.
        waitUntil(() -> prefs(NotesData.NOTES_DATA).contains(NotesData.SANCTIONS));
        tap(notes, R.id.sanction_filter_et, "Warning");
        // No note carries the Warning sanction, so the list gives way to the filter-specific empty
        // panel.
        assertEquals("No Notes Found|No notes found with selected filters.", panel(notes));
        assertEquals(View.VISIBLE, notes.findViewById(R.id.layout_information).getVisibility());
        tap(notes, R.id.sanction_filter_et, "Detention");
        // A new sanction pick replaces the last one, and Detention matches the single incident.
        assertEquals(List.of("INCIDENT|101,103|Reported|John Doe"), rows(notes));
        // a row's sheet acts on the note that the narrowed list shows there
        rowAction(notes, "INCIDENT", R.id.view_note_button);
        // The incident is third in the full list but first in the filtered one, and the id "1"
        // proves the sheet used the filtered list rather than position 0 of the full one, which is
        // another note.
        assertEquals("1", nextStarted(notes).getStringExtra("note_id"));

        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_filters));
        // Clearing filters fetches again, and waiting for three rows covers that reload.
        waitUntil(() -> rows(notes).size() == 3);
        SearchView search = (SearchView) ((Toolbar) notes.findViewById(R.id.toolbar_notes_list)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("owusu", false);
        // The match ignores case and reaches past the visible row text, since the achievement row
        // shows no such word.
        assertEquals(List.of("ACHIEVEMENT|106|Resolved|Grace Mensah", "MERIT|104|Resolved|Mary Owusu"), rows(notes));
        search.setQuery("reported", false);
        // While the search narrows the list, the delete sheet must still act on the incident it
        // shows.
        rowAction(notes, "INCIDENT", R.id.delete_note_button);
        confirm((AlertDialog) ShadowDialog.getLatestDialog());
        // After confirming, two rows remain. The server has dropped note 1 and now holds two
        // notes.
        waitUntil(() -> rows(notes).size() == 2);
        assertEquals(null, serverNote("noteid", "1"));
        assertEquals(2, serverNotes().size());
    }

    @Test
    public void teacherCreatesIncidentNoteForPickedStudents() throws Exception {
        Activity notes = openNotes("Teacher", "jdoe", "teacher123");
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_notes));
        // The intent is kept so the form's result can be handed back to the list later.
        Intent intent = nextStarted(notes);
        CreateNewNote form = start(CreateNewNote.class, intent);
        // A filled date field is the sign that the form has finished its startup loading.
        waitUntil(() -> !text(form, R.id.date_et_create_note).isEmpty());
        // The location and status fields come preset with their defaults.
        assertEquals("On Campus|Reported", text(form, R.id.location_et_create_note) + "|" + text(form, R.id.status_et_create_note));

        tap(form, R.id.note_type_et_create_note, "INCIDENT");
        pickStudents(form, "Efua Addo", "Ann Lee");
        // Picked names are shown comma-joined in the order they were picked.
        assertEquals("Efua Addo,Ann Lee", text(form, R.id.students_involved_et_create_note));
        form.findViewById(R.id.incident_type_et_create_note).performClick();
        // The incident type list is multi-choice, so the pick only takes effect once the positive
        // button is pressed.
        confirm(pick("Bullying"));
        tap(form, R.id.sanction_et_create_note, "Detention");
        setText(form, R.id.value_et_create_note, "2");
        setText(form, R.id.comments_et_create_note, "Pushed in the lunch queue.");
        // The switch reveals the rich-text details editor, which must then be filled before
        // saving.
        form.findViewById(R.id.show_incident_details_switch).performClick();
        type(form, R.id.incident_details_html_editor, "Pushed twice");
        // An empty result means the form closed after a successful save.
        assertEquals("", save(form));

        handBack(form, notes, intent);
        waitUntil(() -> rows(notes).size() == 2);
        // The returned result reloads the list with the new note first. Its students are stored as
        // ids in pick order, 105 before 101.
        assertEquals("INCIDENT|105,101|Reported|John Doe", rows(notes).get(0));
        assertEquals("Note created successfully.", snackbarText(notes));
        JsonObject stored = serverNote("note", "Pushed in the lunch queue.");
        // The server holds the incident type by its id, the reporter as a teacher id and the
        // entered value 2.
        assertEquals("105,101|2|Detention|3|2|On Campus", fields(stored, "studentsinvolved", "incidentidselected", "sanction", "teacherid", "notevalue", "location"));
        // Checked with contains because the editor saves its text wrapped in HTML markup.
        assertTrue(stored.get("incidentdetails").getAsString().contains("Pushed twice"));
    }

    @Test
    public void noteTypeChangedAwayFromIncidentSendsNoIncidentFields() throws Exception {
        logIn("Teacher", "jdoe", "teacher123");
        // Built directly rather than from the list, with the login session already saved.
        CreateNewNote form = Robolectric.buildActivity(CreateNewNote.class).setup().get();
        waitUntil(() -> !text(form, R.id.date_et_create_note).isEmpty());
        tap(form, R.id.note_type_et_create_note, "INCIDENT");
        pickStudents(form, "Ben Lee");
        form.findViewById(R.id.incident_type_et_create_note).performClick();
        confirm(pick("Bullying"));
        tap(form, R.id.sanction_et_create_note, "Detention");
        form.findViewById(R.id.show_incident_details_switch).performClick();
        type(form, R.id.incident_details_html_editor, "Pushed twice");
        // Switching to MERIT after every incident-only field is filled, so the save must leave
        // those fields out.
        tap(form, R.id.note_type_et_create_note, "MERIT");
        setText(form, R.id.points_et_create_note, "2");
        setText(form, R.id.value_et_create_note, "2");
        setText(form, R.id.comments_et_create_note, "Helped a classmate.");
        assertEquals("", save(form));
        JsonObject stored = serverNote("note", "Helped a classmate.");
        // The sanction, incident id and details all come back empty for the merit.
        assertEquals("MERIT|||", fields(stored, "notetype", "sanction", "incidentidselected", "incidentdetails"));
    }

    @Test
    public void principalCreatesNoteReportedByThePrincipal() throws Exception {
        Activity notes = openNotes("Principal", "principal", "principal123");
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_notes));
        CreateNewNote form = start(CreateNewNote.class, nextStarted(notes));
        waitUntil(() -> !text(form, R.id.date_et_create_note).isEmpty());
        tap(form, R.id.note_type_et_create_note, "MERIT");
        pickStudents(form, "Ben Lee");
        setText(form, R.id.points_et_create_note, "3");
        setText(form, R.id.value_et_create_note, "3");
        setText(form, R.id.comments_et_create_note, "Led the assembly.");
        assertEquals("", save(form));
        JsonObject stored = serverNote("note", "Led the assembly.");
        assertNotNull(stored);
        // The students are stored by id, and the reporter is the principal rather than a teacher.
        assertEquals("102|Grace Mensah", fields(stored, "studentsinvolved", "reportedby"));
    }

    @Test
    public void principalViewsNoteAsStored() throws Exception {
        Activity notes = openNotes("Principal", "principal", "principal123");
        rowAction(notes, "INCIDENT", R.id.view_note_button);
        ViewNote view = start(ViewNote.class, nextStarted(notes));
        // A filled incident type field is taken as the sign that the note has fully loaded.
        waitUntil(() -> !text(view, R.id.incident_type_et_create_note).isEmpty());
        // The fields are listed in form order and compared as one list, so a failure shows every
        // value at once.
        int[] ids = {R.id.date_et_create_note, R.id.note_type_et_create_note, R.id.location_et_create_note, R.id.status_et_create_note,
                R.id.students_involved_et_create_note, R.id.incident_type_et_create_note, R.id.sanction_et_create_note,
                R.id.value_et_create_note, R.id.year_et_create_note, R.id.comments_et_create_note};
        List<String> shown = new ArrayList<>();
        for (int id : ids) shown.add(text(view, id));
        // The students are shown by name, although the server holds the ids 101 and 103.
        assertEquals(List.of("2025-03-03 10:15:00", "INCIDENT", "On Campus", "Reported", "Ann Lee,Carla Mensah", "Late to class", "Detention",
                "0", "2025", "Both arrived ten minutes late after break."), shown);
        assertEquals("<p>Came back late from the sports field.</p>", ((HtmlTextEditor) view.findViewById(R.id.incident_details_html_editor)).getText());
        // The details switch comes up on because the stored note has details.
        assertTrue(((CompoundButton) view.findViewById(R.id.show_incident_details_switch)).isChecked());
    }

    @Test
    public void teacherEditsOwnNote() throws Exception {
        Activity notes = openNotes("Teacher", "jdoe", "teacher123");
        rowAction(notes, "INCIDENT", R.id.edit_note_button);
        Intent intent = nextStarted(notes);
        EditNote form = start(EditNote.class, intent);
        // A filled students field shows that the note has loaded into the form.
        waitUntil(() -> !text(form, R.id.students_involved_et_create_note).isEmpty());
        assertEquals("Ann Lee,Carla Mensah|Late to class|2025-03-03 10:15:00", text(form, R.id.students_involved_et_create_note)
                + "|" + text(form, R.id.incident_type_et_create_note) + "|" + text(form, R.id.date_et_create_note));
        pickStudents(form); // Done with the students the note has (its settings were not cached)
        tap(form, R.id.status_et_create_note, "Investigating");
        setText(form, R.id.comments_et_create_note, "Late again after lunch.");
        assertEquals("", save(form));

        handBack(form, notes, intent);
        List<String> edited = List.of("INCIDENT|101,103|Investigating|John Doe");
        // Waiting on the exact edited rows avoids reading the list from before the reload.
        waitUntil(() -> rows(notes).equals(edited));
        assertEquals(edited, rows(notes));
        assertEquals("Changes saved successfully.", snackbarText(notes));
        // Only the comment and status changed, while the date, students, incident and class stay
        // as stored.
        assertEquals("Late again after lunch.|Investigating|2025-03-03 10:15:00|101,103|3|7A|3",
                fields(serverNote("noteid", "1"), "note", "status", "notedate", "studentsinvolved", "incidentidselected", "classid", "incidentid"));
    }

    @Test
    public void principalDeletesRemovableNoteOnly() throws Exception {
        Activity notes = openNotes("Principal", "principal", "principal123");
        rowAction(notes, "ACHIEVEMENT", R.id.edit_note_button);
        // The achievement note refuses editing and says so in a snackbar.
        assertEquals("This note cannot be edited.", snackbarText(notes));
        rowAction(notes, "ACHIEVEMENT", R.id.delete_note_button);
        // The same note also refuses removal.
        assertEquals("This note cannot be removed.", snackbarText(notes));

        rowAction(notes, "MERIT", R.id.delete_note_button);
        // The merit note can be removed once the dialog is confirmed.
        confirm((AlertDialog) ShadowDialog.getLatestDialog());
        waitUntil(() -> rows(notes).size() == 2);
        assertEquals(List.of("ACHIEVEMENT|106|Resolved|Grace Mensah", "INCIDENT|101,103|Reported|John Doe"), rows(notes));
        assertEquals("Note deleted successfully.", snackbarText(notes));
        // Note 2 is the merit, now gone from the server.
        assertEquals(null, serverNote("noteid", "2"));
        assertEquals(2, serverNotes().size());
    }

    @Test
    public void createRefusesMissingStudentCommentsOrDetailsAndReportsFailedSave() throws Exception {
        logIn("Teacher", "jdoe", "teacher123");
        CreateNewNote form = Robolectric.buildActivity(CreateNewNote.class).setup().get();
        waitUntil(() -> !text(form, R.id.date_et_create_note).isEmpty());
        tap(form, R.id.note_type_et_create_note, "INCIDENT");
        setText(form, R.id.value_et_create_note, "1");
        // With only a type and value set, the students check is the first to fail.
        assertEquals("Select involved students to proceed.", save(form));

        pickStudents(form);
        // Pressing Done with nothing ticked shows a toast and hands nothing back.
        assertEquals("Please select a student to add to your list first.", ShadowToast.getTextOfLatestToast());
        pickStudents(form, "Ben Lee");
        // Once a student is picked, empty comments are the next check to fail.
        assertEquals("Add comments to save the note.", save(form));

        setText(form, R.id.comments_et_create_note, "Shouting in class.");
        form.findViewById(R.id.incident_type_et_create_note).performClick();
        confirm(pick("Fighting"));
        form.findViewById(R.id.show_incident_details_switch).performClick();
        // With details switched on and the editor empty, the save is blocked.
        assertEquals("Add incident details to proceed.", save(form));

        type(form, R.id.incident_details_html_editor, "Threw a chair");
        tap(form, R.id.sanction_et_create_note, "Warning");
        // The form is complete by now, so stopping the server makes the request itself fail.
        stopServer();
        form.findViewById(R.id.save_button).performClick();
        waitUntil(() -> snackbarText(form).startsWith("Could not"));
        assertEquals("Could not create new note, please check your connection and try again.", snackbarText(form));
        // The failure is shown on the form, which stays open for another try.
        assertFalse(form.isFinishing());
    }

    @Test
    public void notesListShowsErrorOrNoInternetPanelWhenTheServerCannotBeReached() throws Exception {
        logIn("Principal", "principal", "principal123");
        // The port is kept so a restarted server answers at the address the app already uses.
        int port = new URL(server.baseUrl()).getPort();
        stopServer();
        // With the server down, loading ends on the generic error panel.
        Activity notes = waitForList(Robolectric.buildActivity(AllNotes.class).setup().get());
        assertEquals("Something Went Wrong.|Please check your connection and try again.", panel(notes));
        server = SchoolServer.start(port);
        // Retry fetches again from the restarted server and fills the list.
        notes.findViewById(R.id.information_layout_retry_button).performClick();
        waitUntil(() -> rows(notes).size() == 3);
        assertEquals(3, rows(notes).size());

        stopServer();
        goOffline();
        Activity offline = waitForList(Robolectric.buildActivity(AllNotes.class).setup().get());
        // Having no connection gets its own panel, distinct from a failed request.
        assertEquals("No Internet Connection|An internet connection is needed to fetch the notes for you.", panel(offline));
    }

    @Test
    public void removedStudentHiddenBySearchCanBePickedAgain() throws Exception {
        logIn("Teacher", "jdoe", "teacher123");
        SelectInvolvedStudents picker = Robolectric.buildActivity(SelectInvolvedStudents.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.available_students_list);
        waitUntil(() -> list.getAdapter() != null);
        // Clicking a row adds the student to the selected list.
        row(list, "Ann Lee").performClick();
        SearchView search = search(picker, R.id.toolbar_select_involved_students);
        search.setQuery("ben", false);
        // The student is removed from the selected list while the query hides that student in the
        // available list.
        rowViews(picker.findViewById(R.id.selected_students_list_rv)).get(0).findViewById(R.id.delete_manually_added_student).performClick();
        search.setQuery("", false);
        // Clearing the query brings the student back, and the removed student can be picked again.
        row(list, "Ann Lee").performClick();
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.action_done_manual_attendance_menu));
        assertTrue(picker.isFinishing());
        // The result carries the selection as a string extra that holds the name.
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("involved_students_string").contains("Ann Lee"));
    }

    @Test
    public void noteScreensSettleWhenTheSchoolHasNoActiveStudents() throws Exception {
        logIn("Teacher", "jdoe", "teacher123");
        restartServerWith(seed -> {
            for (JsonElement st : seed.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("students")) {
                // Every seeded student is marked Withdrawn, so the school has no active students.
                st.getAsJsonObject().addProperty("status", "Withdrawn");
            }
        });
        // The note_id extra alone is enough to open both the view and the edit screens.
        Intent note = new Intent().putExtra("note_id", "1");
        ViewNote view = Robolectric.buildActivity(ViewNote.class, note).setup().get();
        // The note must fill in and the loading dialog must close even though the students lookup
        // finds no one.
        waitUntil(() -> !text(view, R.id.comments_et_create_note).isEmpty() && !spinning());
        assertFalse(spinning());
        assertEquals("Late to class", text(view, R.id.incident_type_et_create_note));

        EditNote form = Robolectric.buildActivity(EditNote.class, note).setup().get();
        waitUntil(() -> !text(form, R.id.comments_et_create_note).isEmpty() && !spinning());
        assertFalse(spinning());
        assertEquals("Late to class", text(form, R.id.incident_type_et_create_note));

        SelectInvolvedStudents picker = Robolectric.buildActivity(SelectInvolvedStudents.class).setup().get();
        waitUntil(() -> picker.findViewById(R.id.layout_information).getVisibility() == View.VISIBLE);
        // The picker shows its empty panel instead of a list.
        assertEquals("No Students Found|No students found to show.", panel(picker));
        search(picker, R.id.toolbar_select_involved_students).setQuery("ann", false);
        // Searching with no students keeps the empty panel up.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.layout_information).getVisibility());
    }

    @Test
    public void unreadableNoteSettingsShowAMessageInsteadOfCrashing() throws Exception {
        logIn("Principal", "principal", "principal123");
        // A null id on the first incident setting makes the note settings unreadable.
        restartServerWith(seed -> seed.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonObject("noteSettings")
                .getAsJsonArray("incidents").get(0).getAsJsonObject().add("id", null));
        Activity notes = waitForList(Robolectric.buildActivity(AllNotes.class).setup().get());
        notes.findViewById(R.id.sanction_filter_et).performClick();
        waitUntil(() -> !snackbarText(notes).isEmpty());
        // The sanction filter loads the settings on tap, and a parse failure becomes a snackbar
        // instead of a crash.
        assertEquals("Something went wrong, please try again later.", snackbarText(notes));

        CreateNewNote form = Robolectric.buildActivity(CreateNewNote.class).setup().get();
        waitUntil(() -> !snackbarText(form).isEmpty());
        // The create form loads the same settings at startup and reports the failure the same way.
        assertEquals("Something went wrong, please try again later.", snackbarText(form));

        SelectInvolvedStudents picker = Robolectric.buildActivity(SelectInvolvedStudents.class).setup().get();
        waitUntil(() -> picker.findViewById(R.id.layout_information).getVisibility() == View.VISIBLE);
        // The picker reports the failure in its panel.
        assertEquals("Something Went Wrong|Could not load students, please try again later.", panel(picker));
    }

    @Test
    public void notesListSearchAndRetryStayUsableAfterAnEmptyOrFailedLoad() throws Exception {
        logIn("Principal", "principal", "principal123");
        restartServerWith(seed -> seed.getAsJsonArray("schools").get(0).getAsJsonObject().add("notes", new JsonArray()));
        int port = new URL(server.baseUrl()).getPort();
        Activity notes = waitForList(Robolectric.buildActivity(AllNotes.class).setup().get());
        // An empty school shows a hint to add notes, which differs from the filter-miss panel.
        assertEquals("No Notes Found|Click + to add new notes.", panel(notes));
        search(notes, R.id.toolbar_notes_list).setQuery("ann", false);
        // Searching an empty list yields no rows and does not fail.
        assertEquals(List.of(), rows(notes));

        stopServer();
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_filters));
        // Clearing filters fetches again, and with the server gone this ends on the error panel.
        waitUntil(() -> panel(notes).startsWith("Something"));
        // The retry button stays usable after the failed reload.
        assertEquals(View.VISIBLE, notes.findViewById(R.id.information_layout_retry_button).getVisibility());
        server = SchoolServer.start(port);
        notes.findViewById(R.id.information_layout_retry_button).performClick();
        // Retrying against the restarted server brings back all three notes.
        waitUntil(() -> rows(notes).size() == 3);
        assertEquals(3, rows(notes).size());
    }
}
