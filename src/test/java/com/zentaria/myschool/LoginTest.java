/*
 * Robolectric tests for signing in: Login is filled as a user would, with the school and account
 * type chosen in SelectionList, and each test checks the screen started, the saved preferences or
 * the message shown. openPicker records the intent that opened a picker in pickRequest and choose
 * reads it to hand the result back, so a picker must be opened and then answered before another is
 * opened. Further tests cover field checks in order, the cached and searchable picker lists, the
 * fingerprint offer and biometric login, a parent with no children, password reset and the
 * staff-room kiosk.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.zentaria.myschool.activities.Attendance.StaffAttendanceDashboard;
import com.zentaria.myschool.activities.ForgetPassword;
import com.zentaria.myschool.activities.Introduction;
import com.zentaria.myschool.activities.Login;
import com.zentaria.myschool.activities.Principal.PrincipalDashboard;
import com.zentaria.myschool.activities.SelectionList;
import com.zentaria.myschool.activities.Student.StudentDashboard;
import com.zentaria.myschool.activities.Teacher.TeacherDashboard;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;
import com.zentaria.myschool.others.FingerprintUtils;
import com.zentaria.myschool.others.UserDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * Set by openPicker and read by choose; opening another picker before choosing overwrites it.
     */
    private static Intent pickRequest;

    /** Taps a picker field and opens the SelectionList it asks for, waiting for its rows or its information panel. */
    private static SelectionList openPicker(Activity host, int field) {
        host.findViewById(field).performClick();
        // getNextStartedActivity consumes the intent, and SelectionList is then built and set up
        // with it by hand.
        Intent request = shadowOf(host).getNextStartedActivity();
        SelectionList list = Robolectric.buildActivity(SelectionList.class, request).setup().get();
        // Waits for either rows or the information panel, which shows when there is nothing to
        // list or the load failed.
        waitUntil(() -> !rows(list).isEmpty() || list.findViewById(R.id.layout_information).getVisibility() == View.VISIBLE);
        pickRequest = request;
        return list;
    }

    /**
     * Reads only the row views the RecyclerView has laid out, which suffices for the short lists
     * used here.
     */
    private static List<String> rows(SelectionList list) {
        RecyclerView rv = list.findViewById(R.id.selection_list_rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.selection_list_item_text)).getText().toString());
        }
        return out;
    }

    /** Taps the row of that name and hands SelectionList's result back to the screen that asked. */
    private static void choose(Activity host, SelectionList list, String name) {
        RecyclerView rv = list.findViewById(R.id.selection_list_rv);
        // Finds the child by label; an absent name gives index -1, getChildAt returns null and the
        // click throws NullPointerException.
        rv.getChildAt(rows(list).indexOf(name)).performClick();
        handBack(list, host, pickRequest);
    }

    private static void pick(Activity host, int field, String name) {
        choose(host, openPicker(host, field), name);
    }

    /**
     * Each call builds a new Login, so no field values carry over between calls.
     */
    private static Login loginScreen() {
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    /** Fills Login as a user does (pickers included) and taps the Login button. */
    private static Login logInWith(String accountType, String id, String password) {
        Login login = loginScreen();
        // School is picked before the account type, and the ID and password are typed after.
        pick(login, R.id.login_screen_select_school_et, SCHOOL);
        pick(login, R.id.login_screen_select_account_type_et, accountType);
        ((EditText) login.findViewById(R.id.login_screen_enter_id_number_et)).setText(id);
        ((EditText) login.findViewById(R.id.login_screen_enter_login_password_et)).setText(password);
        login.findViewById(R.id.login_screen_login_button).performClick();
        // Waits for any outcome: an AlertDialog (the fingerprint offer), a started screen, or a
        // toast. peekNextStartedActivity leaves the intent in place for the caller to read.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog || shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return login;
    }

    /**
     * Sets whether the shadowed BiometricManager reports that authentication is possible; with
     * true, a successful password login shows the fingerprint offer.
     */
    private static void setBiometrics(boolean enrolled) {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(enrolled);
    }

    /**
     * Collects titles only from the pages the ViewPager has created.
     */
    private static List<String> titles(ViewPager pager) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            out.add(((TextView) pager.getChildAt(i).findViewById(R.id.introduction_title_introduction_item)).getText().toString());
        }
        return out;
    }

    @Test
    public void introductionSlidesLeadToLogin() throws Exception {
        Intent intro = SplashTest.nextScreenFromSplash(null);
        Introduction introduction = (Introduction) launch(intro);
        ViewPager pager = introduction.findViewById(R.id.intro_view_pager);
        // Four slides; after jumping to the last one the test waits until its page exists before
        // checking its title.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        waitUntil(() -> titles(pager).contains("Barcode Attendance"));
        assertTrue(titles(pager).contains("Barcode Attendance"));
        introduction.findViewById(R.id.intro_continue_button).performClick();
        assertEquals(Login.class.getName(), nextScreen(introduction));
    }

    @Test
    public void teacherLogsInWithPickedSchoolAndAccountType() {
        setBiometrics(false);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Stores a stale school student locally; after the teacher logs in the table is empty, so
        // the login clears that cache.
        db.addAllSchoolStudentsToDatabase(new ArrayList<>(List.of(new SchoolStudentsModel("999", "", "Left School", false, "", "", "", "", "", "", "", "", "", "", ""))));
        Login login = logInWith("Teacher", "jdoe", "teacher123");
        assertEquals(TeacherDashboard.class.getName(), nextScreen(login));
        SharedPreferences user = userPrefs();
        assertEquals("Teacher", user.getString(UserDetails.USER_ROLE, ""));
        // The teacher's saved id is 3, the same id the arrival uploads carry.
        assertEquals("3", user.getString(UserDetails.USER_ID, ""));
        assertEquals(SCHOOL, user.getString(UserDetails.SCHOOL_NAME, ""));
        assertTrue(user.getString(UserDetails.TEACHER_SUBJECT_CLASSES, "").contains("7B"));
        assertTrue(user.getBoolean(UserDetails.IS_LOGGED_IN, false));
        assertTrue(db.fetchAllSchoolStudents().isEmpty());
    }

    @Test
    public void eachRoleSavesItsDataAndOpensItsDashboard() {
        setBiometrics(false);
        // Roles log in one after another on the same preferences, each overwriting the last.
        assertEquals(StudentDashboard.class.getName(), nextScreen(logInWith("Student", "ann.lee", "student123")));
        assertTrue(userPrefs().getString(UserDetails.CLASSES, "").contains("7A"));
        assertEquals(StudentDashboard.class.getName(), nextScreen(logInWith("Parent", "parent.lee", "parent123")));
        // A parent's login saves the child's id and name as the user and as the student to show
        // statistics for.
        assertEquals("101", userPrefs().getString(UserDetails.USER_ID, ""));
        assertEquals("Ann Lee", userPrefs().getString(UserDetails.USER_NAME, ""));
        assertEquals("101", userPrefs().getString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS, ""));
        assertEquals(PrincipalDashboard.class.getName(), nextScreen(logInWith("Principal", "principal", "principal123")));
        assertEquals("Grace Mensah", userPrefs().getString(UserDetails.PRINCIPAL_NAME, ""));
        assertEquals(StaffAttendanceDashboard.class.getName(), nextScreen(logInWith("Attendance", "staffroom", "kiosk123")));
        // The staff-room login keeps its password as the key asked for before staff actions.
        assertEquals("kiosk123", userPrefs().getString(UserDetails.USER_KEY_FOR_STAFF_ACTIONS, ""));
        assertEquals("Attendance", userPrefs().getString(UserDetails.USER_ROLE, ""));
    }

    @Test
    public void emptyFieldsRefusedPasswordAndNoConnectionGetTheAppsMessages() {
        Login login = loginScreen();
        View button = login.findViewById(R.id.login_screen_login_button);
        // Empty fields are reported one at a time, in the order school, account type, ID,
        // password.
        button.performClick();
        assertEquals("Please select a school.", ShadowToast.getTextOfLatestToast());
        pick(login, R.id.login_screen_select_school_et, SCHOOL);
        button.performClick();
        assertEquals("Please select an account type.", ShadowToast.getTextOfLatestToast());
        pick(login, R.id.login_screen_select_account_type_et, "Student");
        button.performClick();
        assertEquals("Please enter login ID.", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_screen_enter_id_number_et)).setText("ann.lee");
        button.performClick();
        assertEquals("Please enter login Password.", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_screen_enter_login_password_et)).setText("wrong");
        button.performClick();
        // The server answer arrives asynchronously, so the test waits until the toast changes from
        // the previous message.
        waitUntil(() -> !"Please enter login Password.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid login ID, password or account type.", ShadowToast.getTextOfLatestToast());
        // After a refused login the loading dialog is closed and the user is not marked as logged
        // in.
        assertFalse(login.loadingProgressDialogue.dialog.isShowing());
        assertFalse(userPrefs().getBoolean(UserDetails.IS_LOGGED_IN, false));
        goOffline();
        // Offline, the login is stopped before any screen is started.
        button.performClick();
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void pickerListsAreCachedSearchableAndRefreshable() {
        Login login = loginScreen();
        SelectionList schools = openPicker(login, R.id.login_screen_select_school_et);
        assertEquals(List.of("Greenfield High", "Riverside Academy"), rows(schools));
        // The server is stopped after the first load, so the second opening can only show what was
        // cached.
        stopServer();
        // the second opening reads the SQLite cache: no server needed, search filters it
        SelectionList cached = openPicker(login, R.id.login_screen_select_school_et);
        assertEquals(List.of("Greenfield High", "Riverside Academy"), rows(cached));
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) ((androidx.appcompat.widget.Toolbar) cached.findViewById(R.id.toolbar_selection_list)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("river", false);
        // Waits for the search filter to leave a single row.
        waitUntil(() -> rows(cached).size() == 1);
        choose(login, cached, "Riverside Academy");
        assertEquals("Riverside Academy", ((EditText) login.findViewById(R.id.login_screen_select_school_et)).getText().toString());
        // account types are not cached yet: the server is asked, it is gone, so the error panel shows
        SelectionList refreshed = openPicker(login, R.id.login_screen_select_account_type_et);
        // Account types were never loaded, so their picker asks the stopped server and shows the
        // error panel.
        assertEquals("Something Went Wrong.", ((TextView) refreshed.findViewById(R.id.information_layout_top_text)).getText().toString());
        goOffline();
        // Refreshing while offline keeps the panel visible, now with the no-connection text.
        refreshed.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_login_data));
        assertEquals(View.VISIBLE, refreshed.findViewById(R.id.layout_information).getVisibility());
        assertEquals("No Internet Connection.", ((TextView) refreshed.findViewById(R.id.information_layout_top_text)).getText().toString());
    }

    @Test
    public void fingerprintOfferDeclinedThenAcceptedLetsTheNextLogInUseTheFingerprint() {
        setBiometrics(true);
        Login declined = logInWith("Principal", "principal", "principal123");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(PrincipalDashboard.class.getName(), nextScreen(declined));
        assertEquals(View.INVISIBLE, loginScreen().findViewById(R.id.finger_print_login_button).getVisibility());

        Login login = logInWith("Principal", "principal", "principal123");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PrincipalDashboard.class.getName(), nextScreen(login));
        assertTrue(prefs(FingerprintUtils.FINGERPRINT_PREFS).getBoolean(FingerprintUtils.FINGER_PRINT_ENABLED, false));
        // Clearing the user preferences stands for a logout while the fingerprint preferences
        // stay.
        userPrefs().edit().clear().commit();

        Login again = loginScreen();
        View fingerprint = again.findViewById(R.id.finger_print_login_button);
        assertEquals(View.VISIBLE, fingerprint.getVisibility());
        fingerprint.performClick();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A successful biometric prompt logs in again and fills the user preferences, id 900
        // included.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(PrincipalDashboard.class.getName(), nextScreen(again));
        assertEquals("900", userPrefs().getString(UserDetails.USER_ID, ""));
    }

    @Test
    public void declinedOfferKeepsNoPasswordAndAFingerprintLogInKeepsTheStaffKey() {
        setBiometrics(true);
        Login declined = logInWith("Attendance", "staffroom", "kiosk123");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(StaffAttendanceDashboard.class.getName(), nextScreen(declined));
        // After a decline the fingerprint preferences hold no saved password.
        assertEquals("", prefs(FingerprintUtils.FINGERPRINT_PREFS).getString(FingerprintUtils.SAVED_USER_P_A_S_S_W_O_R_D, ""));

        Login accepted = logInWith("Attendance", "staffroom", "kiosk123");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(StaffAttendanceDashboard.class.getName(), nextScreen(accepted));
        // After an accept and a logout, a fingerprint login restores the staff-action key as well
        // as opening the dashboard.
        userPrefs().edit().clear().commit();
        Login again = loginScreen();
        again.findViewById(R.id.finger_print_login_button).performClick();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(StaffAttendanceDashboard.class.getName(), nextScreen(again));
        assertEquals("kiosk123", userPrefs().getString(UserDetails.USER_KEY_FOR_STAFF_ACTIONS, ""));
    }

    @Test
    public void parentWithoutChildAccountsOpensTheDashboard() throws Exception {
        setBiometrics(false);
        // Restarts the server with one more parent whose children array is empty; the login must
        // still reach the student dashboard.
        restartServerWith(seed -> seed.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("users").add(JsonParser.parseString(
                "{\"role\":\"Parent\",\"username\":\"parent.new\",\"password\":\"parent456\",\"id\":\"502\",\"name\":\"Ama Owusu\",\"children\":[]}")));
        assertEquals(StudentDashboard.class.getName(), nextScreen(logInWith("Parent", "parent.new", "parent456")));
    }

    @Test
    public void forgottenPasswordSendsTheResetRequest() throws Exception {
        Login login = loginScreen();
        login.findViewById(R.id.login_screen_forget_password_textView).performClick();
        ForgetPassword forget = (ForgetPassword) launch(nextStarted(login));
        View reset = forget.findViewById(R.id.forget_password_screen_reset_password_button);
        reset.performClick();
        // Snackbars appear after the server answers, so each wait matches a message prefix before
        // the full text is compared.
        waitUntil(() -> snackbarText(forget).startsWith("Please"));
        assertEquals("Please Select A School To Continue.", snackbarText(forget));
        // A missing school is reported first; with school and type picked, an unknown email gets a
        // not-found message and a known one a confirmation naming it.
        pick(forget, R.id.select_school_et_forget_password, SCHOOL);
        pick(forget, R.id.select_account_type_et_forget_password, "Teacher");
        EditText email = forget.findViewById(R.id.email_et_forget_password);
        email.setText("nobody@greenfield.example");
        reset.performClick();
        waitUntil(() -> snackbarText(forget).startsWith("No "));
        assertEquals("No Teacher account with that email address was found.", snackbarText(forget));
        email.setText("jdoe@greenfield.example");
        reset.performClick();
        waitUntil(() -> snackbarText(forget).startsWith("Password"));
        assertEquals("Password reset instructions have been sent to jdoe@greenfield.example.", snackbarText(forget));
    }

    @Test
    public void staffRoomAccountTypeOpensTheKioskWithoutLoggingIn() {
        Login login = loginScreen();
        // Only the account type is picked: Staff Room opens its dashboard without an ID or
        // password and without marking anyone logged in.
        pick(login, R.id.login_screen_select_account_type_et, "Staff Room");
        login.findViewById(R.id.login_screen_login_button).performClick();
        assertEquals(StaffAttendanceDashboard.class.getName(), nextScreen(login));
        assertFalse(userPrefs().getBoolean(UserDetails.IS_LOGGED_IN, false));
    }
}
