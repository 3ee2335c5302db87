package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentaria.myschool.activities.Login;
import com.zentaria.myschool.networkUtils.Config;
import com.zentaria.myschool.others.UserDetails;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.SchoolServer;

/** Steps the screen tests share: the school server stand-in (started around each test of a subclass), the host's part, logging in through Login, reading screens and the server. */
public abstract class AppTestSupport {

    public static final String SCHOOL = "Greenfield High";
    public static SchoolServer server;

    /** Starts the server stand-in before each test. */
    @Before
    public void serverUp() {
        startServer();
    }

    /** Stops the server stand-in after each test. */
    @After
    public void serverDown() {
        stopServer();
    }

    /** Starts a fresh server stand-in from its seed and points the app at it; stopServer() ends it. */
    public static SchoolServer startServer() {
        server = SchoolServer.start(0);
        Config.SERVER_URL = server.baseUrl();
        ShadowBaseTransientBottomBar.SHOWN.clear();
        // A spoken-feedback service, as with a screen reader: snackbars then show and hide without
        // animations, which would only run as far as the test's idling happens to move the clock.
        AccessibilityServiceInfo reader = new AccessibilityServiceInfo();
        reader.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
        shadowOf((AccessibilityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(List.of(reader));
        // The platform creates the manifest's providers when the app starts; Robolectric only on first use.
        for (String authority : new String[]{"com.zentaria.myschool.firebaseinitprovider", "com.zentaria.myschool.tedpermissionprovider"}) {
            ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(authority);
            if (client != null) client.close();
        }
        return server;
    }

    /** Restarts the server stand-in from a copy of its seed that the change has altered (schools[0] is the first school). */
    public static void restartServerWith(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        File copy = File.createTempFile("seed", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        stopServer();
        System.setProperty("stubserver.seed", copy.getPath());
        try {
            startServer();
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }

    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (Retrofit answers on it) until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    /** The next activity that the given one starts, or null when it starts none within the wait. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The class name of the next activity that the given one starts, or null when it starts none. */
    public static String nextScreen(Activity activity) {
        Intent next = nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Creates and shows the activity that an intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    public static void handBack(Activity from, Activity to, Intent started) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Logs in through Login with school and account type picked and id and password typed, declines the fingerprint offer, returns the dashboard intent. */
    public static Intent logIn(String accountType, String id, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((TextView) login.findViewById(R.id.login_screen_select_school_et)).setText(SCHOOL);
        ((TextView) login.findViewById(R.id.login_screen_select_account_type_et)).setText(accountType);
        ((TextView) login.findViewById(R.id.login_screen_enter_id_number_et)).setText(id);
        ((TextView) login.findViewById(R.id.login_screen_enter_login_password_et)).setText(password);
        login.findViewById(R.id.login_screen_login_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog || shadowOf(login).peekNextStartedActivity() != null);
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        return nextStarted(login);
    }

    /** Opens a dashboard as Android 12 runs it and checks that it registers FCM's token without asking. */
    public static void registersTheTokenOnAndroid12(Intent dashboard) throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S);
        try {
            launch(dashboard);
            waitUntil(() -> userPrefs().getBoolean(UserDetails.OPTED_IN_FOR_NOTIFICATIONS, false));
            assertTrue(server.list(SCHOOL, "deviceTokens").contains("\"DeviceToken\":\"token-from-fcm\""));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Waits for an alert dialogue and taps one of its buttons. */
    public static void answerDialog(int button) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** Types into the open staff-room password sheet and confirms. */
    public static void enterPassword(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.password_et)).setText(text);
        sheet.findViewById(R.id.confirm_button).performClick();
        idle();
    }

    /** The app's shared preferences of that name. */
    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The preferences where the app keeps the logged-in user. */
    public static SharedPreferences userPrefs() {
        return prefs(UserDetails.USER_PREFS);
    }

    /** Takes the device off the network. */
    public static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** A small JPEG in the app's cache, as the camera leaves a photo. */
    public static File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream stream = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return photo;
    }

    /** Hands the screen's location callback a fix at the given place. */
    public static void locate(Activity screen, double latitude, double longitude) {
        LocationCallback callback = ReflectionHelpers.getField(screen, "locationCallback");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        idle();
    }

    /** Every visible text under a view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Visible texts of the activity's window (snackbars included). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under a view in one string, each followed by the end mark. */
    public static String joined(View view, String end) {
        StringBuilder all = new StringBuilder();
        for (String text : texts(view)) all.append(text).append(end);
        return all.toString();
    }

    /** The first visible text view under root showing exactly the text, or null. */
    public static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The first visible text view of the activity's window showing exactly the text, or null. */
    public static TextView viewWithText(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    /** The text of the newest snackbar shown on the activity, or "" when none is. */
    public static String snackbarText(Activity activity) {
        idle();
        List<TextView> found = new ArrayList<>();
        collectSnackbarTexts(activity.getWindow().getDecorView(), found);
        return found.isEmpty() ? "" : found.get(found.size() - 1).getText().toString();
    }

    private static void collectSnackbarTexts(View v, List<TextView> found) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) found.add((TextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collectSnackbarTexts(((ViewGroup) v).getChildAt(i), found);
    }

    /** Lays a list out tall enough for all its rows and returns the row views. */
    public static List<View> rowViews(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** Lays a list out tall enough for all its rows and returns their texts. */
    public static List<String> rows(RecyclerView list) {
        rowViews(list);
        return texts(list);
    }

    /** The list row (item view) that shows the text. */
    public static View row(RecyclerView list, String text) {
        for (View row : rowViews(list)) if (texts(row).contains(text)) return row;
        throw new AssertionError("No row shows " + text + " in " + texts(list));
    }

    /** Sends a request to the server stand-in and returns its answer, which must be 200. */
    public static String http(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The server stand-in's JSON answer to a plain GET. */
    public static JsonElement get(String path) throws Exception {
        return JsonParser.parseString(http("GET", path, null));
    }

    /** The server's staff attendance of a day. */
    public static JsonArray staffAttendance(String date) throws Exception {
        return get("attendance/teacher/Greenfield%20High/byDate?specifiedDate=" + date).getAsJsonArray();
    }

    /** The day an attendance confirmation screen shows as clocked at. */
    public static String clockedDate(Activity confirm) {
        return ((TextView) confirm.findViewById(R.id.clocked_at_et)).getText().toString().split(" - ")[1];
    }
}
