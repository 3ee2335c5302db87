/*
 * Robolectric tests that drive student-arrival marking through the real screens, from the
 * teacher's class tab and from the staff-room gate dashboard, then check the dashboard rows, the
 * on-screen messages and what the test server stored. Every flow runs the same chain: a dashboard
 * starts AttendanceSettings, a location and a session are picked in SelectionList, and the mark
 * button starts either the barcode scanner or the manual picker. Each result is handed back up the
 * stack one level at a time. Each started intent is taken with nextStarted, launched, and answered
 * with handBack, so steps must run in the order a user would tap them; skipping a handBack leaves
 * the screen below without the result it waits for. Tests also cover duplicate and unknown
 * students, refused and offline uploads, and the hour sent with an afternoon arrival.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zentaria.myschool.activities.BarcodeAttendance.AllSchoolStudents;
import com.zentaria.myschool.activities.BarcodeAttendance.AttendanceDashboard;
import com.zentaria.myschool.activities.BarcodeAttendance.AttendanceSettings;
import com.zentaria.myschool.activities.BarcodeAttendance.BarcodeAttendanceActivity;
import com.zentaria.myschool.activities.BarcodeAttendance.ManualAttendanceActivity;
import com.zentaria.myschool.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Student arrivals by barcode or by hand: the teacher's tab and the staff-room gate (jobs 28, 29, 53, 54). */
@RunWith(RobolectricTestRunner.class)
public class ArrivalAttendanceTest extends AppTestSupport {

    /**
     * Idles before reading so queued main-thread work, such as a finished load updating views, is
     * on screen when the texts are collected.
     */
    private static List<String> screen(Activity activity) {
        idle();
        return texts(activity);
    }

    /** On AttendanceSettings picks location Main Gate and session Morning in SelectionList, then marks: returns the marking screen's intent. */
    private static Intent pickLocationAndSessionThenMark(Activity settings) throws Exception {
        // Both pickers go through the same open, choose and hand-back sequence; only the row label
        // differs, chosen by which field is being handled. Location comes first, matching the
        // order in which AttendanceSettings checks its fields.
        for (int id : new int[]{R.id.location_selection_layout, R.id.session_layout}) {
            settings.findViewById(id).performClick();
            Intent pick = nextStarted(settings);
            Activity list = launch(pick);
            RecyclerView rv = list.findViewById(R.id.selection_list_rv);
            row(rv, id == R.id.location_selection_layout ? "Main Gate" : "Morning").performClick();
            // Returns the SelectionList result to settings against the very intent that opened it,
            // so settings can fill the matching field.
            handBack(list, settings, pick);
        }
        // The marking screen started here depends on how settings was opened: the tests see
        // BarcodeAttendanceActivity after the scan button and ManualAttendanceActivity after the
        // add-by-hand button.
        settings.findViewById(R.id.mark_attendance_button_attendance_settings).performClick();
        return nextStarted(settings);
    }

    /**
     * Fakes a decode without a camera frame: the scanner's listener is read by reflection from the
     * barcode view's private "callback" field and fed a CODE_128 Result whose text is the student
     * id. Raw bytes and result points are null because only the text is used here.
     */
    private static void scan(Activity scanner, String code) {
        DecoratedBarcodeView view = scanner.findViewById(R.id.scanner_layout);
        BarcodeCallback callback = ReflectionHelpers.getField(view.getBarcodeView(), "callback");
        callback.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null));
        // Idles so the app's reaction to the scan, a bottom sheet or a toast, is shown before the
        // caller checks it.
        idle();
    }

    /** Logs in as the seeded teacher and goes My Classes -> each class in turn -> the barcode-attendance drawer destination (its roster loaded); returns the last. */
    private static Activity openTeacherBarcodeTab(String... classNames) throws Exception {
        Activity dashboard = launch(logIn("Teacher", "jdoe", "teacher123"));
        dashboard.findViewById(R.id.classes_card).performClick();
        Activity classes = launch(nextStarted(dashboard));
        // One-element array so the lambda passed to waitUntil can read the screen opened in the
        // latest pass, since a lambda may only capture effectively final locals.
        Activity[] operations = new Activity[1];
        for (String className : classNames) {
            // Each class name opens a new class screen; when several names are given, the later
            // class's roster is the one left loaded.
            row(classes.findViewById(R.id.teacher_classes_rv), className).findViewById(R.id.main_card_teacher_classes_item).performClick();
            operations[0] = launch(nextStarted(classes));
            ((NavigationView) operations[0].findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_barcode_attendance, 0);
            // Done only when the scan button exists and the latest dialog, taken here as the
            // roster loading dialog, is no longer showing.
            waitUntil(() -> operations[0].findViewById(R.id.fab_btn_scan_barcode) != null && !ShadowDialog.getLatestDialog().isShowing());
        }
        return operations[0];
    }

    /** Logs in as the staff-room device and opens the student-arrival dashboard with the staff-action password. */
    private static Activity openGate() throws Exception {
        Activity staffRoom = launch(logIn("Attendance", "staffroom", "kiosk123"));
        staffRoom.findViewById(R.id.mark_student_attendance_card).performClick();
        // The password is entered after the card click and before launching the started intent,
        // since the dashboard intent only exists once the prompt is accepted.
        enterPassword("kiosk123");
        Activity gate = launch(nextStarted(staffRoom));
        // Waits until the local school-student table has rows, so tests that pick students by hand
        // find a filled list.
        waitUntil(() -> !new DatabaseHelper(gate).fetchAllSchoolStudents().isEmpty());
        return gate;
    }

    /** Refreshes AllSchoolStudents from the server: what it lists then. */
    private static List<String> refresh(Activity list) {
        // Sends the refresh menu item straight to the activity, then waits for the progress dialog
        // to close before reading the rows.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_school_students_list));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return rows(list.findViewById(R.id.all_students_list_rv));
    }

    /** Clicks the action of the snackbar on show. */
    private static void snackbarAction(Activity activity) {
        // Looks the action button up in the whole window by the Material library's snackbar id;
        // the assert fails with a message when no snackbar with an action is showing.
        View action = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("no snackbar action", action);
        action.performClick();
    }

    /** Ticks the students in ManualAttendanceActivity (searching for each first) and presses Done. */
    private static void pickByHand(Activity manual, String... names) {
        // The search box is the action view of the toolbar's search item, so the menu must already
        // be inflated.
        SearchView search = (SearchView) ((Toolbar) manual.findViewById(R.id.toolbar_manual_attendance_activity)).getMenu().findItem(R.id.action_search).getActionView();
        RecyclerView list = manual.findViewById(R.id.available_students_list_manual_list_rv);
        for (String name : names) {
            // Types only the first three letters, lower-cased, so the tap below also proves the
            // filter ignores case; a name shorter than three characters would throw
            // StringIndexOutOfBoundsException.
            search.setQuery(name.substring(0, 3).toLowerCase(), false);
            idle();
            row(list, name).performClick();
        }
        // Done is sent as a menu selection; with nothing ticked the screen stays open with a toast
        // instead of finishing.
        manual.onOptionsItemSelected(new RoboMenuItem(R.id.action_done_manual_attendance_menu));
    }

    @Test
    public void teacherScansArrivalsOfTheHomeRoomAndUploadsThem() throws Exception {
        Activity tab = openTeacherBarcodeTab("Grade 7 A");
        // Before anything is marked the tab shows its empty-list message.
        assertTrue(screen(tab).contains("No Students Added Here Yet."));

        tab.findViewById(R.id.fab_btn_scan_barcode).performClick();
        Intent settingsIntent = nextStarted(tab);
        assertEquals(AttendanceSettings.class.getName(), settingsIntent.getComponent().getClassName());
        Activity settings = launch(settingsIntent);
        Intent scannerIntent = pickLocationAndSessionThenMark(settings);
        assertEquals(BarcodeAttendanceActivity.class.getName(), scannerIntent.getComponent().getClassName());
        // Camera permission is granted before launch so the scanner starts without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = launch(scannerIntent);

        // Scanning 103 shows a found-student sheet; adding from it puts 103 in the pending list.
        scan(scanner, "103");
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> shown = texts(sheet.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("103"));
        sheet.findViewById(R.id.add_student_to_list_student_found_bottom_sheet).performClick();
        // A second scan of the same id is refused with a toast rather than added twice.
        scan(scanner, "103");
        assertEquals("Student is already scanned.", ShadowToast.getTextOfLatestToast());
        // 104 belongs to the other class's roster, so the home-room tab does not find it.
        scan(scanner, "104");
        assertEquals("Student Not Found", ShadowToast.getTextOfLatestToast());

        scanner.onOptionsItemSelected(new RoboMenuItem(R.id.action_done_barcode_attendance_menu));
        // Results go back two levels: scanner to settings, then settings to the tab.
        handBack(scanner, settings, scannerIntent);
        handBack(settings, tab, settingsIntent);
        assertTrue(rows(tab.findViewById(R.id.added_students_rv_attendance_dashboard)).contains("103"));

        // Uploading clears the tab's list and stores the record with the chosen location and
        // session and user id 3, the id the teacher's login saves.
        tab.findViewById(R.id.fab_btn_upload_attendance).performClick();
        waitUntil(() -> screen(tab).contains("Attendance Uploaded Successfully."));
        assertTrue(screen(tab).contains("No Students Added Here Yet."));
        String stored = server.list(SCHOOL, "arrivals");
        assertTrue(stored, stored.contains("\"studentid\":\"103\"") && stored.contains("Main Gate") && stored.contains("Morning") && stored.contains("\"userid\":\"3\""));

        tab.findViewById(R.id.fab_btn_view_list).performClick();
        Activity classList = launch(nextStarted(tab));
        // Refreshing twice must still list 101 exactly once, so a refresh replaces the stored
        // roster instead of appending to it.
        refresh(classList);
        List<String> roster = refresh(classList);
        assertEquals(roster.toString(), 1, roster.stream().filter("101"::equals).count());
    }

    @Test
    public void teacherAddsArrivalsOfASubjectClassByHandAndViewsTheClassRoster() throws Exception {
        Activity tab = openTeacherBarcodeTab("Grade 7 A", "Mathematics 7B"); // the roster of 7 A is stored first, then replaced
        tab.findViewById(R.id.fab_btn_add_manually).performClick();
        Intent settingsIntent = nextStarted(tab);
        Activity settings = launch(settingsIntent);
        Intent manualIntent = pickLocationAndSessionThenMark(settings);
        assertEquals(ManualAttendanceActivity.class.getName(), manualIntent.getComponent().getClassName());
        Activity manual = launch(manualIntent);
        // The manual picker lists the subject class's students (104, 105) and not the home-room
        // student 101, showing the later class replaced the stored roster.
        List<String> roster = rows(manual.findViewById(R.id.available_students_list_manual_list_rv));
        assertTrue(roster.toString(), roster.contains("104") && roster.contains("105") && !roster.contains("101"));
        // Done with no student ticked toasts and the screen is not finishing.
        manual.onOptionsItemSelected(new RoboMenuItem(R.id.action_done_manual_attendance_menu));
        assertEquals("Please select a student to add to your list first.", ShadowToast.getTextOfLatestToast());
        assertFalse(manual.isFinishing());
        pickByHand(manual, "David Boateng");
        handBack(manual, settings, manualIntent);
        handBack(settings, tab, settingsIntent);
        assertTrue(rows(tab.findViewById(R.id.added_students_rv_attendance_dashboard)).contains("David Boateng"));
        // The same student is added by hand a second time; the tab still shows one row for them,
        // so repeats are merged.
        tab.findViewById(R.id.fab_btn_add_manually).performClick();
        settingsIntent = nextStarted(tab);
        settings = launch(settingsIntent);
        manualIntent = pickLocationAndSessionThenMark(settings);
        manual = launch(manualIntent);
        pickByHand(manual, "David Boateng");
        handBack(manual, settings, manualIntent);
        handBack(settings, tab, settingsIntent);
        assertEquals(1, rows(tab.findViewById(R.id.added_students_rv_attendance_dashboard)).stream().filter("David Boateng"::equals).count());

        tab.findViewById(R.id.fab_btn_view_list).performClick();
        Intent listIntent = nextStarted(tab);
        assertEquals(AllSchoolStudents.class.getName(), listIntent.getComponent().getClassName());
        Activity classList = launch(listIntent);
        roster = rows(classList.findViewById(R.id.all_students_list_rv));
        // The list screen first shows the stored subject-class roster; after a server refresh 104
        // appears once and no home-room student (101, 103) comes back.
        assertTrue(roster.toString(), roster.contains("105") && !roster.contains("101"));
        roster = refresh(classList);
        assertEquals(roster.toString(), 1, roster.stream().filter("104"::equals).count());
        assertTrue(roster.toString(), roster.contains("105") && !roster.contains("101") && !roster.contains("103"));
    }

    @Test
    public void gateAddsArrivalsByHandOnceEachAndUploadsThem() throws Exception {
        // Two batches go through the manual picker, the second repeating a student from the first.
        Activity gate = openGate();
        for (String[] batch : new String[][]{{"Ann Lee", "Ben Lee"}, {"Ben Lee"}}) {
            gate.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_barcode_for_student));
            // The add menu item first asks, in an AlertDialog, how to mark; the negative button
            // leads to the manual picker, as the afternoon test shows with barcode on the positive
            // button.
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Intent settingsIntent = nextStarted(gate);
            Activity settings = launch(settingsIntent);
            Intent manualIntent = pickLocationAndSessionThenMark(settings);
            Activity manual = launch(manualIntent);
            pickByHand(manual, batch);
            handBack(manual, settings, manualIntent);
            handBack(settings, gate, settingsIntent);
        }
        // The repeated student appears once, the other student is kept, and the dashboard reports
        // records waiting to be uploaded.
        List<String> added = rows(gate.findViewById(R.id.added_students_rv_attendance_dashboard));
        assertEquals(added.toString(), 1, added.stream().filter("Ben Lee"::equals).count());
        assertTrue(added.contains("Ann Lee") && screen(gate).contains("You Have Attendance Records To Upload."));

        // The upload is started from the snackbar's action, not from a button.
        snackbarAction(gate);
        waitUntil(() -> screen(gate).contains("Attendance Uploaded Successfully."));
        assertTrue(screen(gate).contains("No Students Added Here Yet."));
        String stored = server.list(SCHOOL, "arrivals");
        // Both students (ids 101 and 102) reach the server with the gate's user type.
        assertTrue(stored, stored.contains("\"studentid\":\"101\"") && stored.contains("\"studentid\":\"102\"") && stored.contains("\"usertype\":\"Attendance\""));
    }

    @Test
    public void gateRemovesAPickDuringAnotherSearchAndPicksItAgain() throws Exception {
        Activity gate = openGate();
        gate.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_barcode_for_student));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent settingsIntent = nextStarted(gate);
        Activity settings = launch(settingsIntent);
        Intent manualIntent = pickLocationAndSessionThenMark(settings);
        Activity manual = launch(manualIntent);
        SearchView search = (SearchView) ((Toolbar) manual.findViewById(R.id.toolbar_manual_attendance_activity)).getMenu().findItem(R.id.action_search).getActionView();
        // The first pick is made under one search term.
        search.setQuery("ann", false);
        idle();
        row(manual.findViewById(R.id.available_students_list_manual_list_rv), "Ann Lee").performClick();
        // A different search hides the picked student from the available list while the pick is
        // removed from the selected list, found there by its id 101.
        search.setQuery("ben", false);
        idle();
        row(manual.findViewById(R.id.selected_students_manual_list_rv), "101").findViewById(R.id.delete_manually_added_student).performClick();
        // Clearing the search must bring the removed student back into the available list so the
        // second pick works.
        search.setQuery("", false);
        idle();
        row(manual.findViewById(R.id.available_students_list_manual_list_rv), "Ann Lee").performClick();
        manual.onOptionsItemSelected(new RoboMenuItem(R.id.action_done_manual_attendance_menu));
        handBack(manual, settings, manualIntent);
        handBack(settings, gate, settingsIntent);
        // The dashboard ends up with the re-picked student.
        assertTrue(rows(gate.findViewById(R.id.added_students_rv_attendance_dashboard)).contains("Ann Lee"));
    }

    @Test
    public void arrivalsOfTheAfternoonReachTheServerWithTheirHour() throws Exception {
        // The default zone is saved here and restored in the finally block so later tests keep the
        // normal zone.
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is now 15:00-15:59, whatever the hour of the run
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset moves local time to 15:xx: with UTC at 09 the offset is (15 - 9) * 3600000 =
        // +6 h, and with UTC at 20 it is -5 h. SimpleTimeZone with only a raw offset keeps no
        // daylight saving.
        TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * 3600000, "Afternoon"));
        try {
            Activity gate = openGate();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // Negative marks a student by hand, positive by barcode, so both paths are covered in
            // one upload.
            for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
                gate.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_barcode_for_student));
                waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
                Intent settingsIntent = nextStarted(gate);
                Activity settings = launch(settingsIntent);
                Intent markIntent = pickLocationAndSessionThenMark(settings);
                Activity mark = launch(markIntent);
                if (button == AlertDialog.BUTTON_POSITIVE) {
                    // The barcode pass adds 101 from the found-student sheet and confirms with
                    // Done.
                    scan(mark, "101");
                    ShadowDialog.getLatestDialog().findViewById(R.id.add_student_to_list_student_found_bottom_sheet).performClick();
                    mark.onOptionsItemSelected(new RoboMenuItem(R.id.action_done_barcode_attendance_menu));
                } else {
                    pickByHand(mark, "Ben Lee");
                }
                handBack(mark, settings, markIntent);
                handBack(settings, gate, settingsIntent);
            }
            snackbarAction(gate);
            waitUntil(() -> screen(gate).contains("Attendance Uploaded Successfully."));
            String stored = server.list(SCHOOL, "arrivals");
            // Counts matches of "arrivaltime":"15: or "arrivaltime":"16: as the number of split
            // parts minus one; 16 is allowed in case the hour turns during the run. Both records
            // must carry the afternoon hour.
            assertEquals(stored, 2, stored.split("\"arrivaltime\":\"1[56]:").length - 1);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void gateListsAndRefreshesTheWholeSchool() throws Exception {
        Activity gate = openGate();
        gate.onOptionsItemSelected(new RoboMenuItem(R.id.action_view_all_school_students));
        Intent listIntent = nextStarted(gate);
        // The local table is emptied after the list intent is started but before the list screen
        // launches, so it opens with nothing stored.
        new DatabaseHelper(gate).deleteAllSchoolStudents();
        Activity all = launch(listIntent);
        assertTrue(screen(all).contains("No Locally Saved School Students Found."));
        // A refresh fills the list from the server: 101 to 106, 101 only once, and no 107.
        List<String> roster = refresh(all);
        for (String id : new String[]{"101", "102", "103", "104", "105", "106"}) assertTrue(roster.toString(), roster.contains(id));
        assertEquals(roster.toString(), 1, roster.stream().filter("101"::equals).count());
        assertFalse(roster.contains("107"));
    }

    @Test
    public void markingNeedsALocationAndASession() throws Exception {
        logIn("Attendance", "staffroom", "kiosk123");
        // Settings is launched directly with the barcode type, without a dashboard.
        Activity settings = launch(new Intent(RuntimeEnvironment.getApplication(), AttendanceSettings.class).putExtra("attendance_type", "barcode"));
        View mark = settings.findViewById(R.id.mark_attendance_button_attendance_settings);
        // Location is checked first; with none picked only its message shows.
        mark.performClick();
        assertTrue(screen(settings).contains("Please select a Location before marking attendance."));
        settings.findViewById(R.id.location_selection_layout).performClick();
        Intent pick = nextStarted(settings);
        Activity locations = launch(pick);
        row(locations.findViewById(R.id.selection_list_rv), "Back Gate").performClick();
        handBack(locations, settings, pick);
        // With a location but no session the session message shows and no marking screen is
        // started.
        mark.performClick();
        assertTrue(screen(settings).contains("Please select a Session before marking the attendance."));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void refusedOrOfflineUploadKeepsTheRecords() throws Exception {
        logIn("Attendance", "staffroom", "kiosk123");
        // a record kept from an earlier session, of a student the school no longer knows
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addStudentToDatabase("999", "", "Left School", "2025-01-06", "07:55:00", "Main Gate", "Morning", "");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AttendanceDashboard.class);
        Activity gate = launch(open);
        // The server refuses the upload: the failure message shows, the record stays listed, and
        // the server's arrivals list is still empty.
        snackbarAction(gate);
        waitUntil(() -> screen(gate).contains("Unable To Upload Attendance Data To Server."));
        assertTrue(rows(gate.findViewById(R.id.added_students_rv_attendance_dashboard)).contains("Left School"));
        assertEquals("[]", server.list(SCHOOL, "arrivals"));

        // With the server stopped and the device offline, a fresh dashboard from the same intent
        // reports no connection and still keeps the record.
        stopServer();
        goOffline();
        Activity offline = launch(open);
        snackbarAction(offline);
        waitUntil(() -> screen(offline).contains("No Internet Connection."));
        assertTrue(screen(offline).contains("No Internet Connection."));
        assertTrue(rows(offline.findViewById(R.id.added_students_rv_attendance_dashboard)).contains("Left School"));
    }
}
