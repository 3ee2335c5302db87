/*
 * Exercises the principal's screens on Robolectric against the stub school server. It covers the
 * dashboard's figures and cards, logout, the paged and filterable students list with its
 * per-student sheet, staff clock-in records, and a notification form rebuilt from saved state.
 * Screen text is read one text per line, through lines and allRows, so whole screens or lists
 * compare as single strings. Rows are bound by calling the adapter directly, so any position can
 * be read or clicked without layout. Started activities are only recorded, so each test builds the
 * target itself and passes results back with receiveResult.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentaria.myschool.activities.AllNotes;
import com.zentaria.myschool.activities.NotificationsList;
import com.zentaria.myschool.activities.SendANotification;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.activities.Attendance.AttendanceRecords;
import com.zentaria.myschool.activities.Principal.FiltersActivity;
import com.zentaria.myschool.activities.Principal.PrincipalDashboard;
import com.zentaria.myschool.activities.Principal.StudentChartsActivityPrincipalModule;
import com.zentaria.myschool.activities.Principal.StudentGradesActivity;
import com.zentaria.myschool.activities.Principal.StudentsList;
import com.zentaria.myschool.others.NotesData;
import com.zentaria.myschool.others.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;


/**
 * Runs every test on Robolectric's simulated Android.
 */
@RunWith(RobolectricTestRunner.class)
public class PrincipalTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Granted before every test so that any code checking this permission sees it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private Activity dashboard() throws Exception {
        Intent intent = logIn("Principal", "principal", "principal123");
        // Login must route the principal to the dashboard before it is launched.
        assertEquals(PrincipalDashboard.class.getName(), intent.getComponent().getClassName());
        Activity d = launch(intent);
        // the notification permission request opens TedPermission's screen first
        assertEquals("com.gun0912.tedpermission.TedPermissionActivity", nextScreen(d));
        return d;
    }

    /** Every text shown under a view, one a line. */
    private static String lines(View v) {
        return joined(v, "\n");
    }

    private static String lines(Activity a) {
        return lines(a.getWindow().getDecorView());
    }

    /** The list's row at a position, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // Building and binding a fresh holder gives the row for any position, even one never laid
        // out. Each call makes a new view bound to that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String allRows(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        // The rows are joined in adapter order, and each row's texts end in a newline, as in "Ann
        // Lee\n7A\n".
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) sb.append(lines(row(rv, i)));
        return sb.toString();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.students_list_principal_module);
    }

    private static Activity studentsList(String expected) {
        Activity a = Robolectric.buildActivity(StudentsList.class).setup().get();
        // The wait ends on the text appearing anywhere on screen or in any bound row, so it serves
        // both the filled list and the error panels.
        waitUntil(() -> lines(a).contains(expected) || allRows(list(a)).contains(expected));
        return a;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void dashboardShowsSchoolFiguresAndItsCardsLeadOn() throws Exception {
        Activity d = dashboard();
        assertEquals("Hello, \nGrace Mensah 👋", ((TextView) d.findViewById(R.id.greetings_text_view_principal_dashboard)).getText().toString());
        // These figures come from the stats saved at login.
        assertEquals("6", ((TextView) d.findViewById(R.id.enrollment_stats_numbers_principal_dashboard)).getText().toString());
        assertEquals("3", ((TextView) d.findViewById(R.id.teacher_stats_numbers_principal_dashboard)).getText().toString());
        assertEquals("3", ((TextView) d.findViewById(R.id.classes_stats_numbers_principal_dashboard)).getText().toString());
        // no class attendance marked yet: the server sends null, shown as 0
        assertEquals("0", ((TextView) d.findViewById(R.id.attendance_stats_numbers_principal_dashboard)).getText().toString());

        int[] cards = {R.id.students_list_card, R.id.view_records_card, R.id.notes_card};
        Class<?>[] targets = {StudentsList.class, AttendanceRecords.class, AllNotes.class};
        // Each card is paired by index with the screen it must start.
        for (int i = 0; i < cards.length; i++) {
            click(d, cards[i]);
            assertEquals(targets[i].getName(), nextScreen(d));
        }
        click(d, R.id.notifications_card);
        // The notifications card first asks which way to go, and the positive answer opens the
        // list.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(NotificationsList.class.getName(), nextScreen(d));
        click(d, R.id.notifications_card);
        // A second, distinct dialog is awaited so the negative answer goes to the new one, which
        // opens the send screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(SendANotification.class.getName(), nextScreen(d));

        // each figure shows its own number (the seed has as many teachers as classes)
        userPrefs().edit().putString(UserDetails.TEACHERS_STATS, "4").putString(UserDetails.CLASSES_STATS, "5").commit();
        // The screen is rebuilt so onCreate reads the edited values.
        Activity again = Robolectric.buildActivity(PrincipalDashboard.class).setup().get();
        assertEquals("4", ((TextView) again.findViewById(R.id.teacher_stats_numbers_principal_dashboard)).getText().toString());
        assertEquals("5", ((TextView) again.findViewById(R.id.classes_stats_numbers_principal_dashboard)).getText().toString());

        // coming back to the dashboard clears the students filters
        userPrefs().edit().putString(UserDetails.SELECTED_CLASS_FILTER, "7A").putString(UserDetails.SELECTED_SOURCE_FILTER, "Local").commit();
        // Only building and resuming the dashboard is needed for it to reset the filters.
        Robolectric.buildActivity(PrincipalDashboard.class).setup();
        // The concatenation is "" only if both filters are now empty strings, since a missing key
        // would read "nullnull".
        assertEquals("", userPrefs().getString(UserDetails.SELECTED_CLASS_FILTER, null) + userPrefs().getString(UserDetails.SELECTED_SOURCE_FILTER, null));
    }

    @Test
    @Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
    public void belowAndroid13TheDashboardRegistersItsTokenWithoutAsking() throws Exception {
        // On Android 12 no permission request comes before the token is registered. Firebase
        // messaging is shadowed so that the token call runs on the JVM.
        registersTheTokenOnAndroid12(logIn("Principal", "principal", "principal123"));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToSplash() throws Exception {
        Activity d = dashboard();
        // A key the app never writes proves that logout wipes the notes store entirely.
        prefs(NotesData.NOTES_DATA).edit().putString("x", "y").commit();
        click(d, R.id.logout_from_dashboard_card);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming logout starts Splash, finishes the dashboard and clears the logged-in flag.
        assertEquals(Splash.class.getName(), nextScreen(d));
        assertTrue(d.isFinishing());
        assertFalse(userPrefs().getBoolean(UserDetails.IS_LOGGED_IN, false));
        assertTrue(prefs(NotesData.NOTES_DATA).getAll().isEmpty());
    }

    @Test
    public void studentsListShowsAllStudentsAndSearches() throws Exception {
        Activity d = dashboard();
        click(d, R.id.students_list_card);
        Activity a = launch(nextStarted(d));
        // The seven seeded students are listed by name, each with its class.
        waitUntil(() -> list(a).getAdapter().getItemCount() == 7);
        assertEquals("Ann Lee\n7A\nBen Lee\n8A\nCarla Mensah\n7A\nDavid Boateng\n7B\nEfua Addo\n7B\nFelix Owusu\n8A\nGifty Tetteh\n7A\n", allRows(list(a)));

        Toolbar toolbar = a.findViewById(R.id.toolbar_students_list_principal_module);
        // opening the search field reloads the list once (its text is set to "")
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        // The list is empty while it reloads.
        assertEquals(0, list(a).getAdapter().getItemCount());
        waitUntil(() -> list(a).getAdapter().getItemCount() == 7);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Submitting runs the search, and "lee" matches two students.
        search.setQuery("lee", true);
        waitUntil(() -> list(a).getAdapter().getItemCount() == 2);
        assertEquals("Ann Lee\n7A\nBen Lee\n8A\n", allRows(list(a)));

        search.setQuery("zzz", true);
        // A query with no matches shows the empty message.
        waitUntil(() -> lines(a).contains("No Student Records Found."));
        assertTrue(lines(a).contains("No Student Records Found."));

        search.setQuery("", false);
        // Clearing the query without submitting restores all seven rows.
        waitUntil(() -> list(a).getAdapter().getItemCount() == 7);
        assertEquals(7, list(a).getAdapter().getItemCount());
    }

    /** Saves a class filter, as the filters screen does, and waits until the list reloads to that many rows. */
    private static void filterByClass(Activity a, String classId, int rows) {
        // The filter is written as the filters screen would write it, and RESULT_OK then makes the
        // list reload from preferences.
        userPrefs().edit().putString(UserDetails.SELECTED_CLASS_FILTER, classId).commit();
        click(a, R.id.filters_button);
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent());
        waitUntil(() -> list(a).getAdapter().getItemCount() == rows);
    }

    @Test
    public void studentsListLoadsTheNextPageAsItScrollsAlsoAfterAFilter() throws Exception {
        // a school with 29 students: the seed plus 22 added to a copy of it
        restartServerWith(seed -> {
            JsonArray students = seed.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("students");
            // The loop adds 22 pupils in 8A, with ids 310 to 331 and names No10 to No31.
            for (int i = 10; i < 32; i++) {
                students.add(JsonParser.parseString("{\"id\":" + (300 + i) + ",\"firstname\":\"Pupil\",\"lastname\":\"No" + i
                        + "\",\"status\":\"Active\",\"source\":\"Local\",\"classes\":[{\"classid\":\"8A\",\"classid_year\":\"2025\",\"is_activated\":true}]}"));
            }
        });
        logIn("Principal", "principal", "principal123");
        Activity a = studentsList("Ann Lee");
        RecyclerView rv = list(a);
        // A page holds 20, so the first load stops at 20 of 29.
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        // each list after one with more pages shows every match (no loader row) and pages on
        filterByClass(a, "7A", 3);
        assertEquals("Ann Lee\n7A\nCarla Mensah\n7A\nGifty Tetteh\n7A\n", allRows(rv));
        // Class 8A has 2 seeded students plus 22 added, 24 in all, so it too opens with a page of
        // 20.
        filterByClass(a, "8A", 20);
        rv.scrollToPosition(19);
        // Scrolling to the last row loads the remaining 4.
        waitUntil(() -> rv.getAdapter().getItemCount() == 24);
        assertTrue(allRows(rv).endsWith("Pupil No31\n8A\n"));
        filterByClass(a, "", 20);
        // An empty class clears the filter. The first 20 are the 7 seeded students plus No10 to
        // No22, so No23 is not yet shown.
        assertFalse(allRows(rv).contains("Pupil No23"));
        rv.scrollToPosition(19);
        // The second page adds the other 9, for 29.
        waitUntil(() -> rv.getAdapter().getItemCount() == 29);
        // rows 21 to 29 follow the first page, none twice
        String shown = allRows(rv);
        assertTrue(shown, shown.contains("Gifty Tetteh\n7A\nPupil No10\n") && shown.contains("Pupil No22\n8A\nPupil No23\n") && shown.endsWith("Pupil No31\n8A\n"));
    }

    @Test
    public void studentsListShowsFailedRequestAndNoConnection() throws Exception {
        logIn("Principal", "principal", "principal123");
        stopServer();
        // A stopped server gives the generic error panel.
        Activity a = studentsList("Something Went Wrong.");
        assertTrue(lines(a).contains("Could not fetch students list at the moment."));

        goOffline();
        // Going offline gives the separate no-connection panel.
        Activity b = studentsList("No Internet Connection.");
        assertTrue(lines(b).contains("Please check your connection and try again."));
    }

    @Test
    public void filtersNarrowTheListAndClearingThemWidensIt() throws Exception {
        logIn("Principal", "principal", "principal123");
        StudentsList a = (StudentsList) studentsList("Gifty Tetteh");
        click(a, R.id.filters_button);
        Intent toFilters = nextStarted(a);
        assertEquals(FiltersActivity.class.getName(), toFilters.getComponent().getClassName());
        FiltersActivity f = Robolectric.buildActivity(FiltersActivity.class, toFilters).setup().get();
        // With no filters saved, the button offers to clear them all.
        assertEquals("Clear All Filters", ((TextView) f.findViewById(R.id.apply_filters_button)).getText().toString());

        int[] layouts = {R.id.filter_by_class_layout, R.id.filter_by_status_layout, R.id.filter_by_source_layout};
        String[] picks = {"7A", "Withdrawn", "Local"};
        for (int i = 0; i < layouts.length; i++) {
            click(f, layouts[i]);
            Intent toSelection = nextStarted(f);
            // Each filter row opens a selection screen, which is built from the recorded intent.
            Activity s = launch(toSelection);
            RecyclerView rv = s.findViewById(R.id.selection_list_rv);
            int row = 0;
            while (!lines(row(rv, row)).contains(picks[i])) row++;
            // Clicking the matching row finishes the screen at once, and its result is passed back
            // by hand.
            row(rv, row).performClick();
            assertTrue(s.isFinishing());
            shadowOf(f).receiveResult(toSelection, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        }
        String shown = lines(f);
        assertTrue(shown, shown.contains("7A\n") && shown.contains("Withdrawn\n") && shown.contains("Local\n"));
        click(f, R.id.apply_filters_button);
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        shadowOf(a).receiveResult(toFilters, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        waitUntil(() -> list(a).getAdapter().getItemCount() == 1);
        // Class 7A, Withdrawn and Local together leave a single student.
        assertEquals("Gifty Tetteh\n7A\n", allRows(list(a)));

        // filters kept: the screen shows them again; the menu clears them all
        FiltersActivity g = Robolectric.buildActivity(FiltersActivity.class, toFilters).setup().get();
        // With filters kept, the button now reads Apply Filters.
        assertEquals("Apply Filters", ((TextView) g.findViewById(R.id.apply_filters_button)).getText().toString());
        g.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_filters));
        assertTrue(lines(g).contains("No Class Selected."));
        click(g, R.id.apply_filters_button);
        shadowOf(a).receiveResult(toFilters, Activity.RESULT_OK, shadowOf(g).getResultIntent());
        // Applying the cleared filters brings back all seven.
        waitUntil(() -> list(a).getAdapter().getItemCount() == 7);
        assertEquals(7, list(a).getAdapter().getItemCount());
    }

    @Test
    public void aStudentsSheetOpensThatStudentsGradesAndCharts() throws Exception {
        logIn("Principal", "principal", "principal123");
        Activity a = studentsList("Carla Mensah");
        RecyclerView rv = list(a);
        // Position 2 is the third student in name order.
        row(rv, 2).findViewById(R.id.rowFG).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(lines(sheet.getWindow().getDecorView()), sheet.isShowing());
        sheet.findViewById(R.id.grades_button).performClick();
        Intent toGrades = nextStarted(a);
        assertEquals(StudentGradesActivity.class.getName(), toGrades.getComponent().getClassName());
        // Carla Mensah: one class, one mark of 12/20 in Mathematics
        Activity grades = launch(toGrades);
        waitUntil(() -> lines(grades).contains("Mathematics"));
        // A mark of 12 out of 20 is shown as 60.00%.
        assertTrue(lines(grades), lines(grades).contains("7A\nTerm 1 (2024-2025 )\n1 Subjects - 60.00%\nMathematics\n60.00%\n"));

        row(rv, 0).findViewById(R.id.rowFG).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.charts_button).performClick();
        Intent toCharts = nextStarted(a);
        assertEquals(StudentChartsActivityPrincipalModule.class.getName(), toCharts.getComponent().getClassName());
        // Ann Lee has marks in two subjects
        Activity charts = launch(toCharts);
        waitUntil(() -> lines(charts).contains("Science"));
        // The charts list both of the student's subjects.
        assertTrue(lines(charts), lines(charts).contains("Mathematics\nScience\n"));
    }

    @Test
    public void studentsListLoadsAPageThatFailedWhenScrolledToAgain() throws Exception {
        // The seed change is kept in a variable because the restart later in the test must rebuild
        // the same 29 students.
        Consumer<JsonObject> pupils = seed -> {
            JsonArray students = seed.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("students");
            for (int i = 10; i < 32; i++) {
                students.add(JsonParser.parseString("{\"id\":" + (300 + i) + ",\"firstname\":\"Pupil\",\"lastname\":\"No" + i
                        + "\",\"status\":\"Active\",\"source\":\"Local\",\"classes\":[{\"classid\":\"8A\",\"classid_year\":\"2025\",\"is_activated\":true}]}"));
            }
        };
        restartServerWith(pupils);
        logIn("Principal", "principal", "principal123");
        Activity a = studentsList("Ann Lee");
        RecyclerView rv = list(a);
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        // the second page fails while the server is away, and is asked for again once it is back
        stopServer();
        rv.scrollToPosition(19);
        // The failed page is reported with a toast.
        waitUntil(() -> "Could not fetch more students at the moment.".equals(ShadowToast.getTextOfLatestToast()));
        restartServerWith(pupils);
        // Scrolling away and back again triggers the page request a second time.
        rv.scrollToPosition(0);
        idle();
        rv.scrollToPosition(19);
        waitUntil(() -> rv.getAdapter().getItemCount() == 29);
        // The retried page brings the list to 29.
        assertTrue(allRows(rv), allRows(rv).endsWith("Pupil No31\n8A\n"));
    }

    @Test
    public void studentsListShowsAStudentWhosePhotoIsAFilePath() throws Exception {
        // The first student's photo becomes a relative file path.
        restartServerWith(seed -> seed.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("students")
                .get(0).getAsJsonObject().addProperty("photo", "photos/101.jpg"));
        logIn("Principal", "principal", "principal123");
        Activity a = studentsList("Ann Lee");
        // The list still shows that student first.
        assertTrue(allRows(list(a)).startsWith("Ann Lee\n7A\nBen Lee\n8A\n"));
    }

    @Test
    public void recordsShowADaysStaffClockRecordsAndTheirSessions() throws Exception {
        Activity d = dashboard();
        click(d, R.id.view_records_card);
        Activity r = launch(nextStarted(d));
        // nobody clocked in today
        waitUntil(() -> lines(r).contains("No Attendance Records Found"));
        assertTrue(lines(r), lines(r).contains("No Attendance Records Found"));

        r.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_records_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 2 selects the third month.
        picker.updateDate(2025, 2, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = r.findViewById(R.id.records_list_rv);
        waitUntil(() -> rv.getAdapter() != null);
        // Each record row shows the staff member, the clock-in and clock-out times and the status.
        assertEquals("Mary Owusu\nClocked in:\n07:41:09\nClocked out:\n03:30:00\nClocked Out\n", allRows(rv));
        row(rv, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Tapping a record opens a sheet that loads its sessions.
        waitUntil(() -> lines(sheet.getWindow().getDecorView()).contains("Present"));
        assertTrue(lines(sheet.getWindow().getDecorView()).contains("Session:\n1\nStatus:\nPresent\n"));
    }

    @Test
    public void recordsShowFailedRequestAndNoConnection() throws Exception {
        logIn("Principal", "principal", "principal123");
        stopServer();
        Activity a = Robolectric.buildActivity(AttendanceRecords.class).setup().get();
        waitUntil(() -> lines(a).contains("Something Went Wrong."));
        // A failed request shows the records error panel.
        assertTrue(lines(a).contains("Could not fetch attendance records."));

        goOffline();
        Activity b = Robolectric.buildActivity(AttendanceRecords.class).setup().get();
        waitUntil(() -> lines(b).contains("No Internet Connection"));
        // No connection gets its own panel.
        assertTrue(lines(b).contains("Please check your connection and try again."));
    }

    @Test
    public void aGradeLevelPickedWhileTheSendScreenWasGoneFillsItsRebuiltField() throws Exception {
        logIn("Principal", "principal", "principal123");
        ActivityController<SendANotification> first = Robolectric.buildActivity(SendANotification.class).setup();
        // The form is ready once its loading dialog has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        first.get().findViewById(R.id.grade_level_et_send_notification).performClick();
        Intent request = nextStarted(first.get());
        Activity picker = launch(request);
        row(picker.findViewById(R.id.selection_list_rv), 0).performClick();
        // Completing the selection leaves the picker holding a result for the form.
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.action_complete_selection));
        // the system ends the app's process behind the picker and rebuilds the screen from its saved state
        Bundle saved = new Bundle();
        first.pause().stop().saveInstanceState(saved).destroy();
        // The static is cleared as well, since a rebuild inside the same process would keep it and
        // hide the loss.
        SendANotification.SELECTION_TYPE = null;
        SendANotification rebuilt = Robolectric.buildActivity(SendANotification.class).setup(saved).get();
        // The result must still reach the right field on the rebuilt screen, where the first grade
        // level reads "7".
        shadowOf(rebuilt).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("7", ((TextView) rebuilt.findViewById(R.id.grade_level_et_send_notification)).getText().toString());
    }
}
