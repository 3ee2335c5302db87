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
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentaria.myschool.activities.Attendance.AttendanceRecords;
import com.zentaria.myschool.activities.Attendance.ClockInformation;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.others.UserDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/** The staff-room kiosk (role Attendance): jobs 12, 47-52 and 55. */
@RunWith(RobolectricTestRunner.class)
public class StaffRoomTest {

    private Application app;
    private Activity dashboard;
    private File photo;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void clockInTakesIdPinPhotoAndReasonAndTheRecordShowsOnTheKiosk() throws Exception {
        Activity clock = openClockInformation();
        Activity confirm = clock(clock, true, "3", "1234", "Traffic");
        assertTrue(texts(clock).contains("Success."));
        JsonObject record = record(confirm, 3);
        assertEquals("Traffic", record.get("SessionAttendances").getAsJsonArray().get(0).getAsJsonObject().get("Reason").getAsString());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Base64.getMimeDecoder().decode(record.get("ImageBlob").getAsString()));

        dashboard.findViewById(R.id.view_records_card).performClick();
        Intent open = AppTestSupport.nextStarted(dashboard);
        assertEquals(AttendanceRecords.class.getName(), open.getComponent().getClassName());
        Activity records = AppTestSupport.launch(open);
        AppTestSupport.waitUntil(() -> texts(records).contains("John Doe"));
        assertTrue(texts(records).toString(), texts(records).contains("John Doe"));
    }

    @Test
    public void clockOutTakesIdPinAndReasonWithoutPhoto() throws Exception {
        Activity confirm = clock(openClockInformation(), false, "4", "2345", "Medical");
        assertEquals(View.GONE, confirm.findViewById(R.id.captured_image_card).getVisibility());
        assertEquals("Mary Owusu", ((TextView) confirm.findViewById(R.id.name_et)).getText().toString());
        JsonObject record = record(confirm, 4);
        assertFalse(record.get("ClockOutTime").isJsonNull());
        assertEquals("Clocked Out", record.get("Status").getAsString());
    }

    @Test
    public void wrongPasswordUnknownIdAndWrongPinAreRefused() throws Exception {
        dashboard = AppTestSupport.launch(AppTestSupport.logIn("Attendance", "staffroom", "kiosk123"));
        dashboard.findViewById(R.id.mark_teacher_attendance_card).performClick();
        password("");
        assertEquals("Please input a password to proceed", ShadowToast.getTextOfLatestToast());
        password("teacher123");
        assertEquals("Incorrect Password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
        password("kiosk123");
        Activity clock = AppTestSupport.launch(AppTestSupport.nextStarted(dashboard));

        assertNull(enterId(clock, R.id.clock_in_button, "99"));
        assertEquals("Please enter correct unique ID.", ShadowToast.getTextOfLatestToast());
        Activity pin = AppTestSupport.launch(enterId(clock, R.id.clock_in_button, "3"));
        assertTrue(texts(pin).contains("John Doe"));
        type(pin, "4321");
        AppTestSupport.waitUntil(() -> texts(pin).contains("Incorrect Pin."));
        assertTrue(texts(pin).contains("Incorrect Pin."));
        assertNull(shadowOf(pin).peekNextStartedActivity());
    }

    @Test
    public void offlineClockInAndOutWaitInTheDeviceUntilSynced() throws Exception {
        Activity clock = openClockInformation();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity in = clock(clock, true, "5", "3456", "Late bus");
        clock(clock, false, "5", "3456", "Family emergency");
        assertEquals(0, records(date(in)).size());

        dashboard.findViewById(R.id.sync_card).performClick();
        password("kiosk123");
        assertTrue(texts(dashboard).contains("No Internet Connection."));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        dashboard.findViewById(R.id.sync_card).performClick();
        password("kiosk123");
        AppTestSupport.waitUntil(() -> texts(dashboard).contains("Successfully synced all records."));
        JsonObject record = record(in, 5);
        assertEquals("Late bus", record.get("SessionAttendances").getAsJsonArray().get(0).getAsJsonObject().get("Reason").getAsString());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Base64.getMimeDecoder().decode(record.get("ImageBlob").getAsString()));
        assertEquals("Clocked Out", record.get("Status").getAsString());

        dashboard.findViewById(R.id.sync_card).performClick();
        password("kiosk123");
        AppTestSupport.waitUntil(() -> texts(dashboard).contains("No records found to sync."));
        assertTrue(texts(dashboard).contains("No records found to sync."));
    }

    @Test
    public void refreshingTheTeacherListLetsTheirIdsIn() throws Exception {
        AppTestSupport.logIn("Attendance", "staffroom", "kiosk123");
        Activity clock = Robolectric.buildActivity(ClockInformation.class, new Intent().putExtra("attendanceType", "staffAttendance")).setup().get();
        assertNull(enterId(clock, R.id.clock_out_button, "3"));
        assertEquals("Please enter correct unique ID.", ShadowToast.getTextOfLatestToast());
        clock.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_teachers_list));
        AppTestSupport.waitUntil(() -> texts(clock).contains("Success."));
        Intent pin = enterId(clock, R.id.clock_out_button, "3");
        assertEquals("1234", pin.getStringExtra("attendancePin"));
    }

    @Test
    public void schoolCoordinatesComeFromTheDeviceLocationAndAreStored() throws Exception {
        AppTestSupport.logIn("Attendance", "staffroom", "kiosk123");
        Activity clock = Robolectric.buildActivity(ClockInformation.class).setup().get();
        clock.onOptionsItemSelected(new RoboMenuItem(R.id.action_update_school_coordinates));
        password("kiosk123");
        // TedPermission answers its listener from its own screen.
        AppTestSupport.launch(shadowOf(app).getNextStartedActivity());
        AppTestSupport.waitUntil(() -> true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(5.61);
        fix.setLongitude(-0.19);
        LocationCallback callback = ReflectionHelpers.getField(clock, "locationCallback");
        callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        AppTestSupport.waitUntil(() -> true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("5.61", ((TextView) sheet.findViewById(R.id.latitude_et)).getText().toString());
        sheet.findViewById(R.id.confirm_button).performClick();
        AppTestSupport.waitUntil(() -> texts(clock).contains("Coordinates updated successfully."));
        assertTrue(texts(clock).contains("Coordinates updated successfully."));
        JsonObject teacher = get("v2/mobileuserauth/services/auth/jdoe/teacher123/Greenfield%20High/role/Teacher").getAsJsonObject();
        assertEquals("{\"Latitude\":\"5.61\",\"Longitude\":\"-0.19\"}", teacher.get("SchoolCoordinates").toString());
    }

    @Test
    public void leavingTheKioskNeedsThePassword() throws Exception {
        Activity clock = openClockInformation();
        clock.onBackPressed();
        password("wrong");
        assertEquals("Incorrect Password.", ShadowToast.getTextOfLatestToast());
        assertFalse(clock.isFinishing());
        password("kiosk123");
        assertTrue(clock.isFinishing());
    }

    @Test
    public void logoutNeedsThePasswordAndClearsTheKiosk() throws Exception {
        dashboard = AppTestSupport.launch(AppTestSupport.logIn("Attendance", "staffroom", "kiosk123"));
        dashboard.findViewById(R.id.logout_card).performClick();
        password("kiosk123");
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Splash.class.getName(), AppTestSupport.nextStarted(dashboard).getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        assertTrue(app.getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE).getAll().isEmpty());
    }

    /** Logs the kiosk in and opens ClockInformation through the dashboard's password-guarded card. */
    private Activity openClockInformation() throws Exception {
        dashboard = AppTestSupport.launch(AppTestSupport.logIn("Attendance", "staffroom", "kiosk123"));
        dashboard.findViewById(R.id.mark_teacher_attendance_card).performClick();
        password("kiosk123");
        Intent open = AppTestSupport.nextStarted(dashboard);
        assertEquals(ClockInformation.class.getName(), open.getComponent().getClassName());
        return AppTestSupport.launch(open);
    }

    /** Types into the open password sheet and confirms. */
    private static void password(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.password_et)).setText(text);
        sheet.findViewById(R.id.confirm_button).performClick();
        AppTestSupport.waitUntil(() -> true);
    }

    /** Taps clock in/out and enters the unique id: the PIN screen's intent, or null when none opens. */
    private static Intent enterId(Activity clock, int button, String id) {
        shadowOf(clock).clearNextStartedActivities();
        clock.findViewById(button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.unique_id_et)).setText(id);
        sheet.findViewById(R.id.confirm_id_button).performClick();
        AppTestSupport.waitUntil(() -> true);
        return shadowOf(clock).getNextStartedActivity();
    }

    /** Presses the PIN pad's keys. */
    private static void type(Activity pin, String digits) {
        shadowOf(pin).clearNextStartedActivities();
        for (char c : digits.toCharArray()) withText(pin.findViewById(R.id.pin_lock_view), String.valueOf(c)).performClick();
        AppTestSupport.waitUntil(() -> true);
    }

    /** Clocks a teacher in (with a camera photo) or out, picking the reason; hands results back; returns the confirmation screen. */
    private Activity clock(Activity clock, boolean in, String id, String pin, String reason) throws Exception {
        Intent toPin = enterId(clock, in ? R.id.clock_in_button : R.id.clock_out_button, id);
        Activity pinScreen = AppTestSupport.launch(toPin);
        type(pinScreen, pin);
        Intent toConfirm = shadowOf(pinScreen).getNextStartedActivityForResult().intent;
        if (in) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toConfirm.getAction());
            photo = new File(app.getCacheDir(), "clock-in.jpg");
            try (FileOutputStream stream = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            shadowOf(pinScreen).receiveResult(toConfirm, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            toConfirm = shadowOf(pinScreen).getNextStartedActivityForResult().intent;
        }
        Activity confirm = AppTestSupport.launch(toConfirm);
        confirm.findViewById(R.id.reason_et).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        Activity list = AppTestSupport.launch(pick);
        AppTestSupport.waitUntil(() -> texts(list).contains(reason));
        withText(list.findViewById(R.id.selection_list_rv), reason).performClick();
        handBack(list, confirm, pick);
        confirm.findViewById(R.id.confirm_button).performClick();
        AppTestSupport.waitUntil(confirm::isFinishing);
        handBack(confirm, pinScreen, toConfirm);
        handBack(pinScreen, clock, toPin);
        return confirm;
    }

    private static void handBack(Activity from, Activity to, Intent started) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppTestSupport.waitUntil(() -> true);
    }

    /** The server's staff attendance record of a teacher on the day the confirmation screen showed. */
    private static JsonObject record(Activity confirm, int teacherId) throws Exception {
        for (JsonElement r : records(date(confirm)))
            if (r.getAsJsonObject().get("TeacherID").getAsInt() == teacherId) return r.getAsJsonObject();
        throw new AssertionError("No record of teacher " + teacherId);
    }

    private static String date(Activity confirm) {
        return ((TextView) confirm.findViewById(R.id.clocked_at_et)).getText().toString().split(" - ")[1];
    }

    private static JsonArray records(String date) throws Exception {
        return get("attendance/teacher/Greenfield%20High/byDate?specifiedDate=" + date).getAsJsonArray();
    }

    private static JsonElement get(String path) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(new URL(AppTestSupport.server.baseUrl() + path).openStream())) {
            return JsonParser.parseReader(reader);
        }
    }

    /** Visible texts of the activity's window (snackbars included). */
    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The first view under root showing the text (a row's own view when it is a list child). */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return root.getClass().getSimpleName().contains("RecyclerView") ? ((ViewGroup) root).getChildAt(i) : found;
        }
        return null;
    }
}
