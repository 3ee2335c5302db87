/*
 * Robolectric tests drive the teacher side of the app from login to logout: dashboard greeting and
 * cards, outcomes, geofenced self attendance with selfie and reason, offline and refused uploads,
 * FCM token registration and logout. openDashboard must run first in every test, since it sets the
 * shared dashboard field and consumes the TedPermission screen the dashboard starts. standAt feeds
 * a location fix that makes the dashboard show a bottom sheet; its buttons lead to
 * AttendanceConfirmation. pickReason and confirm then drive SelectionList and read back teacher
 * 3's record from the test server.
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
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.zentaria.myschool.activities.AllNotes;
import com.zentaria.myschool.activities.Attendance.AttendanceConfirmation;
import com.zentaria.myschool.activities.NotificationsList;
import com.zentaria.myschool.activities.SelectionList;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.activities.Teacher.OutComesActivity;
import com.zentaria.myschool.activities.Teacher.TeacherClasses;
import com.zentaria.myschool.activities.Teacher.TeacherDashboard;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.others.NotesData;
import com.zentaria.myschool.others.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TeacherHomeTest extends AppTestSupport {

    // The seeded school's coordinates are 5.6037, -0.1870 and the geofence radius is 100 m.
    private static final double INSIDE = 5.6040, OUTSIDE = 5.6050, LONGITUDE = -0.1870;
    /**
     * Robolectric's application, reset for each test; setUp fills it before anything else uses it.
     */
    private Application app;
    /**
     * Null until openDashboard runs, so every helper that reads it needs that call first.
     */
    private TeacherDashboard dashboard;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granting notifications and both location permissions up front keeps every test off the
        // denial branches.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void dashboardGreetsTheTeacherStoresReasonsAndItsCardsOpenTheirScreens() throws Exception {
        openDashboard();
        assertEquals(SCHOOL, text(R.id.school_name_tv));
        // Only the prefix is checked, so text after the name's line is not fixed by this test.
        assertTrue(text(R.id.greetings_text_view_teachers_dashboard).startsWith("Hello,\nJohn Doe"));
        DatabaseHelper db = new DatabaseHelper(app);
        List<String> in = new ArrayList<>(), out = new ArrayList<>();
        // The dashboard stores these reasons in the local database; list order must match the
        // order the database returns.
        db.getAllCheckInReasons().forEach(r -> in.add(r.getReason()));
        db.getAllCheckoutReasons().forEach(r -> out.add(r.getReason()));
        assertEquals(List.of("Late bus", "Traffic", "Medical appointment"), in);
        assertEquals(List.of("Medical", "Family emergency", "Official duty"), out);
        // cards and screens are parallel arrays: clicking cards[i] must start screens[i], and each
        // nextScreen call consumes the start queued by that click.
        int[] cards = {R.id.notes_card, R.id.classes_card, R.id.notifications_card, R.id.outcomes_card};
        Class<?>[] screens = {AllNotes.class, TeacherClasses.class, NotificationsList.class, OutComesActivity.class};
        for (int i = 0; i < cards.length; i++) {
            dashboard.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(dashboard));
        }
    }

    @Test
    public void outcomesListsTheTermReportsOfTheTeachersSubjects() throws Exception {
        openDashboard();
        dashboard.findViewById(R.id.outcomes_card).performClick();
        Activity outcomes = launch(nextStarted(dashboard));
        RecyclerView list = outcomes.findViewById(R.id.outcomes_list_rv);
        // The list fills asynchronously, so the test waits for three laid-out rows; the adapter
        // count then confirms there are no more items than rows.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // The joined row text is the assertion message, so a failure shows the whole row; the
        // first and third rows fix the list order as 72% then 95%.
        assertTrue(joined(list.getChildAt(0), "|"), joined(list.getChildAt(0), "|").startsWith("72%|"));
        assertTrue(joined(list.getChildAt(2), "|"), joined(list.getChildAt(2), "|").startsWith("95%|"));
    }

    @Test
    public void clockInInsideTheSchoolUploadsTheSelfieAndReason() throws Exception {
        openDashboard();
        // INSIDE is 0.0003 degrees north of the school, about 33 m, within the 100 m radius; a
        // null sheet from standAt would throw here.
        standAt(INSIDE).findViewById(R.id.clock_in_button).performClick();
        // Clock-in asks the camera for a result before any confirmation screen is started.
        Intent capture = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File selfie = photo("selfie.jpg");
        // The camera result carries the file URI, and the dashboard passes its path on as the
        // image_path extra.
        shadowOf(dashboard).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(selfie)));
        Intent confirm = nextStarted(dashboard);
        assertEquals(selfie.getPath(), confirm.getStringExtra("image_path"));
        JsonObject record = confirm(confirm, "Traffic");
        assertEquals("Traffic", record.getAsJsonArray("SessionAttendances").get(0).getAsJsonObject().get("Reason").getAsString());
        // The MIME decoder tolerates line breaks in the Base64 text, so the bytes compare equal
        // however the upload wrapped them.
        assertArrayEquals(Files.readAllBytes(selfie.toPath()), Base64.getMimeDecoder().decode(record.get("ImageBlob").getAsString()));
        // An empty local clock-in queue shows the upload was accepted and nothing was kept for
        // retry.
        assertTrue(new DatabaseHelper(app).getAllClockedInRecords().isEmpty());
        assertTrue(joined(dashboard.getWindow().getDecorView(), "|").contains("Success"));
    }

    @Test
    public void clockOutInsideTheSchoolNeedsNoPhoto() throws Exception {
        openDashboard();
        standAt(INSIDE).findViewById(R.id.clock_out_button).performClick();
        Intent confirm = nextStarted(dashboard);
        assertNull(confirm.getStringExtra("image_path"));
        JsonObject record = confirm(confirm, "Official duty");
        // A clock-out record carries only ClockOutTime; ClockInTime is sent as JSON null.
        assertFalse(record.get("ClockOutTime").isJsonNull());
        assertTrue(record.get("ClockInTime").isJsonNull());
        assertTrue(new DatabaseHelper(app).getAllClockedOutRecords().isEmpty());
    }

    @Test
    public void noClockSheetOutsideTheSchoolOrWithLocationOrNetworkOff() throws Exception {
        openDashboard();
        // OUTSIDE is 0.0013 degrees north, about 144 m, beyond the 100 m radius, so no bottom
        // sheet appears and an alert dialog is shown instead.
        standAt(OUTSIDE);
        assertTrue(dialogText().contains("Please move into school coordinates to mark self attendance."));
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the dashboard reports location services before checking
        // anything else.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        clickSelfAttendance();
        assertTrue(dialogText().contains("Please enable location services to mark self attendance."));
        // GPS is turned back on so the next failure comes from the network alone.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        disconnect();
        clickSelfAttendance();
        assertTrue(dialogText().contains("Please enable wifi or mobile data to get location updates."));
        // None of the three refusals may have opened the clock bottom sheet.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog instanceof BottomSheetDialog);
    }

    @Test
    public void clockInOfflineSendsNothingAndARefusedUploadStaysQueued() throws Exception {
        openDashboard();
        // The confirmation screen is started directly, without the dashboard, with an empty image
        // path.
        Intent clockIn = new Intent(app, AttendanceConfirmation.class).putExtra("operationType", "clockIn")
                .putExtra("attendanceType", "selfAttendance").putExtra("image_path", "");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored after the offline half.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        disconnect();
        Activity offline = pickReason(clockIn, "Late bus");
        offline.findViewById(R.id.confirm_button).performClick();
        idle();
        assertTrue(joined(offline.getWindow().getDecorView(), "|").contains("No internet connection, please use fixed attendance device in staff room."));
        DatabaseHelper db = new DatabaseHelper(app);
        assertTrue(db.getAllClockedInRecords().isEmpty());
        // Restoring the network lets the second attempt reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A teacher id the server does not know (e.g. removed from the school) makes it refuse the upload.
        userPrefs().edit().putString(UserDetails.USER_ID, "99").commit();
        Activity refused = pickReason(clockIn, "Late bus");
        refused.findViewById(R.id.confirm_button).performClick();
        // The latest dialog is the upload's progress dialog; it closes once the server answers.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The refused upload stays in the local queue as one record, and the screen still
        // finishes.
        assertEquals(1, db.getAllClockedInRecords().size());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void anAfternoonClockInKeepsItsHourAndAQuickSecondTapSendsNothingMore() throws Exception {
        openDashboard();
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now 15:xx, so the clock-in happens in the afternoon.
        int utcHour = LocalTime.now(ZoneOffset.UTC).getHour();
        // The offset makes local time 15:xx: with UTC hour 9, floorMod(18, 24) - 12 = 6 gives
        // UTC+6; with UTC hour 2, floorMod(25, 24) - 12 = -11 gives 15:xx the previous day.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(15 - utcHour + 12, 24) - 12)));
        try {
            Intent clockIn = new Intent(app, AttendanceConfirmation.class).putExtra("operationType", "clockIn")
                    .putExtra("attendanceType", "selfAttendance").putExtra("image_path", photo("selfie.jpg").getPath());
            Activity screen = pickReason(clockIn, "Traffic");
            // Dialogs shown before the taps are counted so the wait below only watches ones opened
            // by them.
            int shown = ShadowDialog.getShownDialogs().size();
            // Two real touches in a row; only one SessionAttendances entry may reach the server.
            tap(screen.findViewById(R.id.confirm_button));
            tap(screen.findViewById(R.id.confirm_button));
            waitUntil(() -> screen.isFinishing() && ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())
                    .stream().noneMatch(Dialog::isShowing));
            JsonObject record = null;
            // Teacher id 3 is the seeded teacher; record stays null, and the next line throws, if
            // the server has none.
            for (JsonElement r : staffAttendance(clockedDate(screen)))
                if (r.getAsJsonObject().get("TeacherID").getAsInt() == 3) record = r.getAsJsonObject();
            String time = record.get("ClockInTime").getAsString();
            // 16: is allowed in case the hour rolls over while the test runs.
            assertTrue(time, time.startsWith("15:") || time.startsWith("16:"));
            assertEquals(1, record.getAsJsonArray("SessionAttendances").size());
        } finally {
            // The default zone is process wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * The Config swaps in ShadowFirebaseMessaging, and the server's deviceTokens list is then
     * expected to hold its token.
     */
    @Test
    @Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
    public void dashboardRegistersTheFcmTokenOnceNotificationsAreAllowed() throws Exception {
        openDashboard();
        // The opt-in flag is written asynchronously after notifications are allowed, hence the
        // wait.
        waitUntil(() -> userPrefs().getBoolean(UserDetails.OPTED_IN_FOR_NOTIFICATIONS, false));
        assertTrue(userPrefs().getBoolean(UserDetails.OPTED_IN_FOR_NOTIFICATIONS, false));
        assertTrue(server.list(SCHOOL, "deviceTokens").contains("\"DeviceToken\":\"token-from-fcm\""));
    }

    @Test
    public void logoutClearsTheTeachersDataAndReturnsToSplash() throws Exception {
        openDashboard();
        dashboard.findViewById(R.id.logout_from_teacher_dashboard_card).performClick();
        // The positive button confirms the logout prompt.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Splash.class.getName(), nextScreen(dashboard));
        assertTrue(dashboard.isFinishing());
        // Logout must empty both the user preferences and the notes preferences.
        assertTrue(userPrefs().getAll().isEmpty());
        assertTrue(prefs(NotesData.NOTES_DATA).getAll().isEmpty());
    }

    /** Logs the seeded teacher in, opens the dashboard, grants the notification prompt and waits for the reasons. */
    private void openDashboard() throws Exception {
        // logIn builds the login intent for the seeded teacher; the activity it lands on is the
        // dashboard.
        dashboard = (TeacherDashboard) launch(logIn("Teacher", "jdoe", "teacher123"));
        grantThroughTedPermission();
        DatabaseHelper db = new DatabaseHelper(app);
        // Reasons arrive asynchronously; waiting here means later reason lists already have rows.
        waitUntil(() -> !db.getAllCheckInReasons().isEmpty());
    }

    /** TedPermission asks through its own screen even for granted permissions; it answers the listener from there. */
    private void grantThroughTedPermission() throws Exception {
        // This consumes the queued start, so it must run right after the action that asked for
        // permission.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        launch(ask);
        idle();
    }

    private void clickSelfAttendance() throws Exception {
        dashboard.findViewById(R.id.self_attendance_card).performClick();
        grantThroughTedPermission();
    }

    /** Taps self attendance and hands the dashboard's location callback a fix at the given latitude. */
    private BottomSheetDialog standAt(double latitude) throws Exception {
        clickSelfAttendance();
        // The fix goes straight to the dashboard's location callback, which decides between the
        // sheet and the alert.
        locate(dashboard, latitude, LONGITUDE);
        // Returns null when the latest dialog is an alert rather than the clock sheet.
        return ShadowDialog.getLatestDialog() instanceof BottomSheetDialog ? (BottomSheetDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Opens AttendanceConfirmation, picks the reason in SelectionList and hands its result back. */
    private Activity pickReason(Intent confirm, String reason) throws Exception {
        // setup() takes the screen through create, start and resume so its views can be clicked.
        AttendanceConfirmation screen = Robolectric.buildActivity(AttendanceConfirmation.class, confirm).setup().get();
        screen.findViewById(R.id.reason_et).performClick();
        // Tapping the reason field starts SelectionList for a result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectionList selection = (SelectionList) launch(pick);
        RecyclerView rows = selection.findViewById(R.id.selection_list_rv);
        // Rows load asynchronously, so the helper waits before looking the reason up.
        waitUntil(() -> rows.getChildCount() > 0);
        row(rows, reason).performClick();
        // The SelectionList result is delivered to the confirmation screen for the request that
        // started it.
        handBack(selection, screen, pick);
        assertEquals(reason, ((TextView) screen.findViewById(R.id.reason_et)).getText().toString());
        return screen;
    }

    /** Confirms with the reason, hands the result to the dashboard and returns the server's record of the teacher. */
    private JsonObject confirm(Intent confirm, String reason) throws Exception {
        Activity screen = pickReason(confirm, reason);
        screen.findViewById(R.id.confirm_button).performClick();
        // The screen finishes only after the upload completes, so finishing marks the server
        // write.
        waitUntil(screen::isFinishing);
        // The confirmation result then goes back to the dashboard, as it would in the app.
        handBack(screen, dashboard, confirm);
        List<JsonObject> mine = new ArrayList<>();
        // clockedDate(screen) selects the attendance day, and exactly one record for teacher 3 is
        // required, so a duplicate upload fails here.
        staffAttendance(clockedDate(screen)).forEach(r -> {
            if (r.getAsJsonObject().get("TeacherID").getAsInt() == 3) mine.add(r.getAsJsonObject());
        });
        assertEquals(1, mine.size());
        return mine.get(0);
    }

    /** Touches the view down and up as a finger would; a disabled view takes no click. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and the point (1,1) inside the view; a view disabled after
        // the first tap ignores the second.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Running the looper lets the click handler and anything it posts finish before the next
        // tap.
        idle();
    }

    private void disconnect() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi, mobile and the active network are all cleared so every connectivity check the app
        // might use sees none.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        // The latest dialog's window is flattened to one string so messages can be matched with
        // contains.
        return joined(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "|");
    }
}
