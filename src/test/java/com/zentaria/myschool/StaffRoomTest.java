/*
 * Drives the staff-room attendance kiosk through its screens as a user would: log in as
 * Attendance, then use password-guarded dashboard cards. Clocking runs from an ID sheet to the PIN
 * pad, then a camera photo for clock in only, a reason picker and a confirmation screen, with each
 * result handed back up the chain. Server-side records are then read through inherited helpers and
 * compared with what was entered. The fields dashboard and photo are filled in by
 * openClockInformation and clock and read afterwards by the tests, so those helpers must run
 * first. The offline cases set the active network to null and later restore the saved one.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zentaria.myschool.activities.Attendance.AttendanceRecords;
import com.zentaria.myschool.activities.Attendance.ClockInformation;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.activities.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** The staff-room kiosk (role Attendance): jobs 12, 47-52 and 55. */
@RunWith(RobolectricTestRunner.class)
public class StaffRoomTest extends AppTestSupport {

    private Application app;
    /**
     * Set by openClockInformation or by a test's own launch, and used to press the kiosk's cards
     * and read its messages.
     */
    private Activity dashboard;
    /**
     * The picture file handed back as the camera result for the latest clock in; stays unset for
     * clock out.
     */
    private File photo;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so every screen in these tests finds the location
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void clockInTakesIdPinPhotoAndReasonAndTheRecordShowsOnTheKiosk() throws Exception {
        Activity clock = openClockInformation();
        // Clocks in teacher ID 3 with PIN 1234; the helper leaves dashboard and photo set for the
        // checks below.
        Activity confirm = clock(clock, true, "3", "1234", "Traffic");
        // "Success." shows on ClockInformation only after the confirmation and PIN screens have
        // handed their results back.
        assertTrue(texts(clock).contains("Success."));
        JsonObject record = record(confirm, 3);
        // The reason is stored on the first entry of the record's session list, not on the record
        // itself.
        assertEquals("Traffic", record.get("SessionAttendances").getAsJsonArray().get(0).getAsJsonObject().get("Reason").getAsString());
        // The MIME decoder ignores line breaks, so wrapped Base64 from the app still decodes to
        // the photo's exact bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Base64.getMimeDecoder().decode(record.get("ImageBlob").getAsString()));

        // The records card opens without a password here, unlike the clock card.
        dashboard.findViewById(R.id.view_records_card).performClick();
        Intent open = nextStarted(dashboard);
        assertEquals(AttendanceRecords.class.getName(), open.getComponent().getClassName());
        Activity records = launch(open);
        waitUntil(() -> texts(records).contains("John Doe"));
        // Carries the screen's texts as its message, so a timed-out wait shows what was on screen
        // instead.
        assertTrue(texts(records).toString(), texts(records).contains("John Doe"));
    }

    @Test
    public void clockOutTakesIdPinAndReasonWithoutPhoto() throws Exception {
        // Clock out skips the camera, so no photo is taken and the photo field stays as it was.
        Activity confirm = clock(openClockInformation(), false, "4", "2345", "Medical");
        assertEquals(View.GONE, confirm.findViewById(R.id.captured_image_card).getVisibility());
        assertEquals("Mary Owusu", ((TextView) confirm.findViewById(R.id.name_et)).getText().toString());
        JsonObject record = record(confirm, 4);
        // A clock out fills ClockOutTime with a non-null value on the same record.
        assertFalse(record.get("ClockOutTime").isJsonNull());
        assertEquals("Clocked Out", record.get("Status").getAsString());
    }

    @Test
    public void wrongPasswordUnknownIdAndWrongPinAreRefused() throws Exception {
        dashboard = launch(logIn("Attendance", "staffroom", "kiosk123"));
        dashboard.findViewById(R.id.mark_teacher_attendance_card).performClick();
        // An empty password gets its own prompt, distinct from a wrong one.
        enterPassword("");
        assertEquals("Please input a password to proceed", ShadowToast.getTextOfLatestToast());
        // A real password of another user is still refused; only the kiosk's own password opens
        // the card.
        enterPassword("teacher123");
        assertEquals("Incorrect Password.", ShadowToast.getTextOfLatestToast());
        // Neither refused password started a screen.
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
        enterPassword("kiosk123");
        Activity clock = launch(nextStarted(dashboard));

        // An ID with no matching teacher opens no PIN screen and only raises a toast.
        assertNull(enterId(clock, R.id.clock_in_button, "99"));
        assertEquals("Please enter correct unique ID.", ShadowToast.getTextOfLatestToast());
        Activity pin = launch(enterId(clock, R.id.clock_in_button, "3"));
        assertTrue(texts(pin).contains("John Doe"));
        // 4321 is not teacher 3's PIN, so the pad should show an error and go no further.
        type(pin, "4321");
        waitUntil(() -> texts(pin).contains("Incorrect Pin."));
        assertTrue(texts(pin).contains("Incorrect Pin."));
        assertNull(shadowOf(pin).peekNextStartedActivity());
    }

    @Test
    public void offlineClockInAndOutWaitInTheDeviceUntilSynced() throws Exception {
        Activity clock = openClockInformation();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the app treats itself as offline and keeps the clock events on
        // the device.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity in = clock(clock, true, "5", "3456", "Late bus");
        clock(clock, false, "5", "3456", "Family emergency");
        // Nothing for that day reached the server while offline; clockedDate takes the day from
        // the confirmation screen.
        assertEquals(0, staffAttendance(clockedDate(in)).size());

        dashboard.findViewById(R.id.sync_card).performClick();
        enterPassword("kiosk123");
        // Syncing while offline only reports the missing connection.
        assertTrue(texts(dashboard).contains("No Internet Connection."));

        // Restores the network saved at the start rather than building a new one.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dashboard.findViewById(R.id.sync_card).performClick();
        enterPassword("kiosk123");
        waitUntil(() -> texts(dashboard).contains("Successfully synced all records."));
        JsonObject record = record(in, 5);
        assertEquals("Late bus", record.get("SessionAttendances").getAsJsonArray().get(0).getAsJsonObject().get("Reason").getAsString());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Base64.getMimeDecoder().decode(record.get("ImageBlob").getAsString()));
        // The stored clock in and clock out merge into one server record whose final status is
        // clocked out.
        assertEquals("Clocked Out", record.get("Status").getAsString());

        // The first sync left no pending records, so a second one finds nothing.
        dashboard.findViewById(R.id.sync_card).performClick();
        enterPassword("kiosk123");
        waitUntil(() -> texts(dashboard).contains("No records found to sync."));
        assertTrue(texts(dashboard).contains("No records found to sync."));
    }

    @Test
    public void aClockInWhosePhotoIsGoneSyncsWithoutAnImage() throws Exception {
        Activity clock = openClockInformation();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity in = clock(clock, true, "5", "3456", "Late bus");
        // The photo is deleted while the clock in is still pending; the assertion also proves the
        // file existed.
        assertTrue(photo.delete());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dashboard.findViewById(R.id.sync_card).performClick();
        enterPassword("kiosk123");
        waitUntil(() -> texts(dashboard).contains("Successfully synced all records."));
        assertTrue(texts(dashboard).contains("Successfully synced all records."));
        // A missing photo is sent as an empty ImageBlob rather than failing the sync.
        assertEquals("", record(in, 5).get("ImageBlob").getAsString());
    }

    @Test
    public void serverErrorsShowMessagesInsteadOfStoppingTheKiosk() throws Exception {
        dashboard = launch(logIn("Attendance", "staffroom", "kiosk123"));
        // The school is renamed on the server, which then answers every request about it with 404.
        restartServerWith(seed -> seed.getAsJsonArray("schools").get(0).getAsJsonObject().addProperty("name", "Greenfield College"));
        dashboard.findViewById(R.id.mark_teacher_attendance_card).performClick();
        enterPassword("kiosk123");
        // The fetch behind the card fails, and the kiosk shows a message instead of crashing.
        waitUntil(() -> texts(dashboard).contains("Could not fetch teachers list."));
        assertTrue(texts(dashboard).contains("Could not fetch teachers list."));
        // Built directly with the staffAttendance type rather than reached through the dashboard
        // card.
        Activity clock = Robolectric.buildActivity(ClockInformation.class, new Intent().putExtra("attendanceType", "staffAttendance")).setup().get();
        // Menu handling is invoked directly with a fake item, since no action bar is clicked.
        clock.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_teachers_list));
        waitUntil(() -> texts(clock).contains("Unable to refresh teachers list"));
        assertTrue(texts(clock).contains("Unable to refresh teachers list"));
        dashboard.findViewById(R.id.view_records_card).performClick();
        Activity records = launch(nextStarted(dashboard));
        waitUntil(() -> texts(records).contains("Something Went Wrong."));
        assertTrue(texts(records).contains("Something Went Wrong."));
    }

    @Test
    public void refreshingTheTeacherListLetsTheirIdsIn() throws Exception {
        // Only the login is stored; no dashboard runs, so ID 3 is refused until the refresh loads
        // the teacher list.
        logIn("Attendance", "staffroom", "kiosk123");
        Activity clock = Robolectric.buildActivity(ClockInformation.class, new Intent().putExtra("attendanceType", "staffAttendance")).setup().get();
        assertNull(enterId(clock, R.id.clock_out_button, "3"));
        assertEquals("Please enter correct unique ID.", ShadowToast.getTextOfLatestToast());
        clock.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_teachers_list));
        waitUntil(() -> texts(clock).contains("Success."));
        Intent pin = enterId(clock, R.id.clock_out_button, "3");
        // The refreshed list carries each teacher's PIN, passed to the PIN screen as an extra.
        assertEquals("1234", pin.getStringExtra("attendancePin"));
    }

    @Test
    public void schoolCoordinatesComeFromTheDeviceLocationAndAreStored() throws Exception {
        logIn("Attendance", "staffroom", "kiosk123");
        // Built without an attendance type, since only the coordinates menu is used.
        Activity clock = Robolectric.buildActivity(ClockInformation.class).setup().get();
        clock.onOptionsItemSelected(new RoboMenuItem(R.id.action_update_school_coordinates));
        enterPassword("kiosk123");
        // TedPermission answers its listener from its own screen.
        launch(shadowOf(app).getNextStartedActivity());
        // Lets the permission answer reach its listener before a location is supplied.
        idle();
        // Supplies a device location of latitude 5.61 and longitude -0.19.
        locate(clock, 5.61, -0.19);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is filled from the location, so the latitude reads 5.61.
        assertEquals("5.61", ((TextView) sheet.findViewById(R.id.latitude_et)).getText().toString());
        sheet.findViewById(R.id.confirm_button).performClick();
        waitUntil(() -> texts(clock).contains("Coordinates updated successfully."));
        assertTrue(texts(clock).contains("Coordinates updated successfully."));
        JsonObject teacher = get("v2/mobileuserauth/services/auth/jdoe/teacher123/Greenfield%20High/role/Teacher").getAsJsonObject();
        // Compares the JSON text exactly, so both the key order and the string-typed values
        // matter.
        assertEquals("{\"Latitude\":\"5.61\",\"Longitude\":\"-0.19\"}", teacher.get("SchoolCoordinates").toString());
    }

    @Test
    public void leavingTheKioskNeedsThePassword() throws Exception {
        Activity clock = openClockInformation();
        // Up navigation does not leave the kiosk.
        clock.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(clock.isFinishing());
        // Back asks for the password instead of finishing at once.
        clock.onBackPressed();
        enterPassword("wrong");
        assertEquals("Incorrect Password.", ShadowToast.getTextOfLatestToast());
        assertFalse(clock.isFinishing());
        enterPassword("kiosk123");
        assertTrue(clock.isFinishing());
    }

    @Test
    public void logoutNeedsThePasswordAndClearsTheKiosk() throws Exception {
        dashboard = launch(logIn("Attendance", "staffroom", "kiosk123"));
        DatabaseHelper db = new DatabaseHelper(app);
        // Stores one local student record so the test can prove that logout empties the database
        // as well.
        db.addStudentToDatabase("101", "", "Ann Lee", "2025-01-06", "07:55:00", "Main Gate", "Morning", "");
        dashboard.findViewById(R.id.logout_card).performClick();
        enterPassword("kiosk123");
        // Logout asks for confirmation after the password; the positive button goes ahead.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Splash.class.getName(), nextScreen(dashboard));
        assertTrue(dashboard.isFinishing());
        // Every preference is removed, not only the login flag.
        assertTrue(userPrefs().getAll().isEmpty());
        assertTrue(db.fetchAddedStudents().isEmpty());
    }

    /** Logs the kiosk in and opens ClockInformation through the dashboard's password-guarded card. */
    private Activity openClockInformation() throws Exception {
        dashboard = launch(logIn("Attendance", "staffroom", "kiosk123"));
        dashboard.findViewById(R.id.mark_teacher_attendance_card).performClick();
        enterPassword("kiosk123");
        Intent open = nextStarted(dashboard);
        assertEquals(ClockInformation.class.getName(), open.getComponent().getClassName());
        return launch(open);
    }

    /** Taps clock in/out and enters the unique id: the PIN screen's intent, or null when none opens. */
    private static Intent enterId(Activity clock, int button, String id) {
        // Clearing first means the intent returned belongs to this tap and not to an earlier one.
        shadowOf(clock).clearNextStartedActivities();
        clock.findViewById(button).performClick();
        // The latest dialog is the ID sheet this tap opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.unique_id_et)).setText(id);
        sheet.findViewById(R.id.confirm_id_button).performClick();
        // Runs pending work so any lookup and the resulting start finish before the check.
        idle();
        // Returns null when no screen was started, which callers use to detect a refusal.
        return shadowOf(clock).getNextStartedActivity();
    }

    /** Presses the PIN pad's keys. */
    private static void type(Activity pin, String digits) {
        shadowOf(pin).clearNextStartedActivities();
        // Each digit is pressed by finding the key whose label matches it inside the pad.
        for (char c : digits.toCharArray()) viewWithText(pin.findViewById(R.id.pin_lock_view), String.valueOf(c)).performClick();
        idle();
    }

    /** Clocks a teacher in (with a camera photo) or out, picking the reason; hands results back; returns the confirmation screen. */
    private Activity clock(Activity clock, boolean in, String id, String pin, String reason) throws Exception {
        Intent toPin = enterId(clock, in ? R.id.clock_in_button : R.id.clock_out_button, id);
        Activity pinScreen = launch(toPin);
        type(pinScreen, pin);
        // The PIN screen starts its next step for a result, so it is read from the for-result
        // queue.
        Intent toConfirm = shadowOf(pinScreen).getNextStartedActivityForResult().intent;
        if (in) {
            // Clock in goes to the camera before the confirmation screen.
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toConfirm.getAction());
            photo = photo("clock-in.jpg");
            // The photo's file URI is returned as the camera result, after which the PIN screen
            // starts the confirmation.
            shadowOf(pinScreen).receiveResult(toConfirm, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            toConfirm = shadowOf(pinScreen).getNextStartedActivityForResult().intent;
        }
        Activity confirm = launch(toConfirm);
        confirm.findViewById(R.id.reason_et).performClick();
        // Tapping the reason field starts the picker for a result, keyed by this intent.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        Activity list = launch(pick);
        waitUntil(() -> texts(list).contains(reason));
        row(list.findViewById(R.id.selection_list_rv), reason).performClick();
        // Returns the picker's result to the confirmation screen under the request it was started
        // with.
        handBack(list, confirm, pick);
        confirm.findViewById(R.id.confirm_button).performClick();
        // The confirmation finishes only after its record is saved, so waiting on that orders the
        // hand-backs below.
        waitUntil(confirm::isFinishing);
        handBack(confirm, pinScreen, toConfirm);
        // The last hand-back reaches ClockInformation, which then shows the outcome.
        handBack(pinScreen, clock, toPin);
        return confirm;
    }

    /** The server's staff attendance record of a teacher on the day the confirmation screen showed. */
    private static JsonObject record(Activity confirm, int teacherId) throws Exception {
        // Scans the server's list for that day and returns the first record whose TeacherID
        // matches.
        for (JsonElement r : staffAttendance(clockedDate(confirm)))
            if (r.getAsJsonObject().get("TeacherID").getAsInt() == teacherId) return r.getAsJsonObject();
        // Reached only when no record matches, which fails the calling test.
        throw new AssertionError("No record of teacher " + teacherId);
    }
}
