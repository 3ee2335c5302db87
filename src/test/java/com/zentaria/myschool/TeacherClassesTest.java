/*
 * Tests the teacher's side against the seeded server: log in, open the classes list from the
 * dashboard card, pick a class to start the workspace, then use its drawer, attendance register
 * and announcement form. Each step reads the Intent the previous screen started and launches it by
 * hand, so screens are chained in order by the test. Every attendance test first steps the
 * register back to a weekday, marks students with the AM/PM buttons or the bulk sheet, and saves.
 * Some of them compare the rows on screen with the register the server returns for that date. The
 * server and network are stopped, restarted or cut between steps through the support class.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zentaria.myschool.activities.ClassesSelectionForNotification;
import com.zentaria.myschool.activities.SelectionList;
import com.zentaria.myschool.activities.Teacher.TeacherClasses;
import com.zentaria.myschool.activities.Teacher.TeacherOperationsDashboard;
import com.zentaria.myschool.activities.Teacher.ui.GradeBook.GradeBookFragment;
import com.zentaria.myschool.activities.Teacher.ui.CommentsRegister.CommentsRegisterFragment;
import com.zentaria.myschool.activities.Teacher.ui.LessonPlans.LessonPlansFragment;
import com.zentaria.myschool.activities.Teacher.ui.Attendance.AttendanceFragment;
import com.zentaria.myschool.activities.Teacher.ui.Announcement.NewAnnouncement;
import com.zentaria.myschool.others.UserDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** Issue 7: the teacher's class list and class workspace (drawer, conventional attendance, announcements). */
@RunWith(RobolectricTestRunner.class)
public class TeacherClassesTest extends AppTestSupport {

    /**
     * Percent-encoded form of the seeded school's name, with %20 for its space, used in the server
     * paths below.
     */
    private static final String SCHOOL_PATH = "Greenfield%20High";

    @Test
    public void classesListOpensWorkspaceOfPickedClass() throws Exception {
        Activity classes = classesOfLoggedInTeacher();
        for (String shown : new String[]{"Classes", "Subjects", "Grade 7 A", "Mathematics 7A", "Mathematics 7B"})
            assertNotNull(shown, viewWithText(classes, shown));
        FragmentActivity workspace = pick(classes, "Mathematics 7B");
        assertEquals("7B", ((TextView) workspace.findViewById(R.id.subject_name_tv)).getText().toString());
        // The workspace opens on attendance, titled with the picked class id.
        assertTrue(current(workspace) instanceof AttendanceFragment);
    }

    @Test
    public void teacherWithoutClassesSeesEmptyPanel() {
        // Stored empty JSON lists must give the same empty panel as missing keys.
        userPrefs().edit().putString(UserDetails.TEACHER_FORM_CLASSES, "[]").putString(UserDetails.TEACHER_SUBJECT_CLASSES, "[]").commit();
        Activity classes = Robolectric.buildActivity(TeacherClasses.class).setup().get();
        assertNotNull(viewWithText(classes, "No Classes Found"));
    }

    @Test
    public void teacherWithNoStoredClassesSeesEmptyPanel() {
        // Keys removed entirely, unlike the empty lists in the test above.
        userPrefs().edit().remove(UserDetails.TEACHER_FORM_CLASSES).remove(UserDetails.TEACHER_SUBJECT_CLASSES).commit();
        Activity classes = Robolectric.buildActivity(TeacherClasses.class).setup().get();
        assertNotNull(viewWithText(classes, "No Classes Found"));
        // the announcement's class picker as well
        Intent announcementClasses = new Intent(RuntimeEnvironment.getApplication(), ClassesSelectionForNotification.class)
                .putExtra("grade_levels_selected", "[\"7\"]");
        assertNotNull(viewWithText(Robolectric.buildActivity(ClassesSelectionForNotification.class, announcementClasses).setup().get(), "No Classes Found"));
    }

    @Test
    public void drawerOpensInformationPagesAndExitLeaves() throws Exception {
        FragmentActivity workspace = pick(classesOfLoggedInTeacher(), "Grade 7 A");
        NavigationView drawer = workspace.findViewById(R.id.nav_view);
        // Each row holds a drawer item id, the fragment class it must show and that page's
        // message.
        Object[][] pages = {{R.id.nav_grade_book, GradeBookFragment.class, "The grade book is not available yet."},
                {R.id.nav_comments_register, CommentsRegisterFragment.class, "The comments register is not available yet."},
                {R.id.nav_lesson_plans, LessonPlansFragment.class, "Lesson plans are not available yet."}};
        for (Object[] page : pages) {
            drawer.getMenu().performIdentifierAction((Integer) page[0], 0);
            // Navigation commits asynchronously, so each page is waited for before it is checked.
            waitUntil(() -> ((Class<?>) page[1]).isInstance(current(workspace)));
            assertEquals(page[1], current(workspace).getClass());
            assertNotNull((String) page[2], viewWithText(workspace, (String) page[2]));
        }
        // The exit menu item is handled and finishes the workspace.
        assertTrue(workspace.onOptionsItemSelected(new RoboMenuItem(R.id.action_exit)));
        assertTrue(workspace.isFinishing());
    }

    @Test
    public void attendanceMarksApplyToAllAndSaveReachTheServer() throws Exception {
        FragmentActivity workspace = pick(classesOfLoggedInTeacher(), "Grade 7 A");
        // The weekday found here is the date later looked up on the server.
        Calendar day = toWeekday(workspace);
        waitUntil(() -> row(workspace, "Carla Mensah") != null);
        // One tap moves the first student's AM mark from unset to A.
        tap(row(workspace, "Ann Lee").findViewById(R.id.am_status_button_mark_attendance_item));
        // A long press opens the bulk sheet; Present with the PM box applies P to every PM mark.
        row(workspace, "Carla Mensah").performLongClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) sheet.findViewById(R.id.present_radio_button)).setChecked(true);
        ((CheckBox) sheet.findViewById(R.id.apply_to_pm_checkbox)).setChecked(true);
        tap(sheet.findViewById(R.id.apple_to_all_attendance_records_button_mass_attendance_bottom_sheet));
        assertEquals("A P", marks(workspace, "Ann Lee"));
        // The first row reads "A P": its tapped AM plus the bulk PM. The second row's AM was never
        // set, so it still shows the "AM" label.
        assertEquals("AM P", marks(workspace, "Carla Mensah"));

        ShadowToast.reset();
        clickText(workspace, "Save");
        waitUntil(() -> "Attendance Saved Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // An unset AM is stored as an empty string, so the second row reads name, empty AM and P,
        // with two spaces.
        assertEquals("Ann Lee A P, Carla Mensah  P", serverMarks(register(day)));
        // After saving, the register reloads; the marks must survive the reload.
        waitUntil(() -> row(workspace, "Carla Mensah") != null);
        assertEquals("A P", marks(workspace, "Ann Lee"));
    }

    @Test
    public void failedSaveKeepsChangesForLaterAndWeekendHasNoRegister() throws Exception {
        Activity classes = classesOfLoggedInTeacher();
        FragmentActivity workspace = pick(classes, "Grade 7 A");
        toWeekday(workspace);
        waitUntil(() -> row(workspace, "Ann Lee") != null);
        tap(row(workspace, "Ann Lee").findViewById(R.id.pm_status_button_mark_attendance_item));
        stopServer();
        clickText(workspace, "Save");
        waitUntil(() -> "Could not save attendance records.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Could not save attendance records.", ShadowToast.getTextOfLatestToast());
        // the tapped bar has gone; a new one offers the save again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("You have local changes to save.", snackbarText(workspace));

        // After a restart the class is opened again from the same list; the unsaved PM A mark is
        // still kept on the device.
        startServer();
        FragmentActivity again = pick(classes, "Grade 7 A");
        Calendar day = toWeekday(again);
        waitUntil(() -> row(again, "Ann Lee") != null);
        assertEquals("AM A", marks(again, "Ann Lee"));
        clickText(again, "Save");
        waitUntil(() -> "Attendance Saved Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The first row now stores an empty AM and PM A, while the second row has both empty.
        assertEquals("Ann Lee  A, Carla Mensah  ", serverMarks(register(day)));

        // Steps back to Saturday. For example, on a Wednesday, (4 + 7 − 7) % 7 = 4 steps back; on
        // a Monday, (2 + 0) % 7 = 2.
        for (int i = (day.get(Calendar.DAY_OF_WEEK) + 7 - Calendar.SATURDAY) % 7; i > 0; i--) previousDay(again);
        assertNotNull(viewWithText(again, "No Attendance Data Found."));
        assertNotNull(viewWithText(again, "Attendance cannot be marked on weekends."));
    }

    @Test
    public void savingOneClassKeepsTheUnsavedMarksOfAnother() throws Exception {
        Activity classes = classesOfLoggedInTeacher();
        FragmentActivity form = pick(classes, "Grade 7 A");
        toWeekday(form);
        waitUntil(() -> row(form, "Ann Lee") != null);
        // An unsaved mark in the form class, made before switching to a subject class.
        tap(row(form, "Ann Lee").findViewById(R.id.pm_status_button_mark_attendance_item));
        FragmentActivity subject = pick(classes, "Mathematics 7B");
        toWeekday(subject);
        waitUntil(() -> row(subject, "David Boateng") != null);
        tap(row(subject, "David Boateng").findViewById(R.id.pm_status_button_mark_attendance_item));
        ShadowToast.reset();
        clickText(subject, "Save");
        waitUntil(() -> "Attendance Saved Successfully.".equals(ShadowToast.getTextOfLatestToast()));

        FragmentActivity again = pick(classes, "Grade 7 A");
        toWeekday(again);
        waitUntil(() -> row(again, "Ann Lee") != null);
        // Saving the subject class must not drop the form class's unsaved PM mark.
        assertEquals("AM A", marks(again, "Ann Lee"));
    }

    @Test
    public void leavingTheRegisterWhileItSavesEndsTheRequest() throws Exception {
        Activity classes = classesOfLoggedInTeacher();
        clickText(classes, "Grade 7 A");
        // The controller is kept so the workspace can be taken through its lifecycle while the
        // save is in flight.
        ActivityController<TeacherOperationsDashboard> controller = Robolectric.buildActivity(TeacherOperationsDashboard.class, nextStarted(classes)).setup();
        FragmentActivity workspace = controller.get();
        toWeekday(workspace);
        waitUntil(() -> row(workspace, "Ann Lee") != null);
        tap(row(workspace, "Ann Lee").findViewById(R.id.pm_status_button_mark_attendance_item));
        ShadowToast.reset();
        View save = viewWithText(workspace, "Save");
        while (!save.hasOnClickListeners()) save = (View) save.getParent();
        save.performClick();
        // The activity is destroyed before the save request has finished.
        controller.pause().stop().destroy();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Toasts were reset before the save, so any result toast after destruction would show up
        // here.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUncachedDayOfflineLeavesNoOldRowsToTap() throws Exception {
        FragmentActivity workspace = pick(classesOfLoggedInTeacher(), "Grade 7 A");
        toWeekday(workspace);
        waitUntil(() -> row(workspace, "Ann Lee") != null);
        // Goes offline only after today's rows are loaded, so old rows exist that could linger.
        goOffline();
        previousDay(workspace);
        assertNotNull(viewWithText(workspace, "No Internet Connection."));
        // The failed load for an uncached day must remove the previous day's rows, not leave them
        // tappable.
        assertNull(row(workspace, "Ann Lee"));
    }

    @Test
    public void subjectClassRegisterShowsTheMarksItSaved() throws Exception {
        FragmentActivity workspace = pick(classesOfLoggedInTeacher(), "Mathematics 7B");
        toWeekday(workspace);
        waitUntil(() -> row(workspace, "David Boateng") != null);
        tap(row(workspace, "David Boateng").findViewById(R.id.pm_status_button_mark_attendance_item));
        assertEquals("AM A", marks(workspace, "David Boateng"));
        ShadowToast.reset();
        clickText(workspace, "Save");
        waitUntil(() -> "Attendance Saved Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> row(workspace, "David Boateng") != null);
        assertEquals("AM A", marks(workspace, "David Boateng"));
    }

    @Test
    public void announcementToAPickedClassReachesItsStudents() throws Exception {
        FragmentActivity workspace = pick(classesOfLoggedInTeacher(), "Mathematics 7A");
        // The announcement form is returned only after its loading dialog closes.
        Fragment form = open(workspace, R.id.nav_new_announcement, NewAnnouncement.class);
        View view = form.requireView();
        TextView classIds = view.findViewById(R.id.class_id_et_send_notification);
        // The class field starts with the workspace's own class.
        assertEquals("7A", classIds.getText().toString());
        choose(workspace, view.findViewById(R.id.recipients_et_send_notification), "Students");
        choose(workspace, classIds, "Mathematics 7B");
        // Picking from the picker replaces the field with the chosen class id followed by a comma.
        assertEquals("7B,", classIds.getText().toString());
        ((TextView) view.findViewById(R.id.title_et_send_notification)).setText("Maths test");
        ((TextView) view.findViewById(R.id.message_et_send_a_notification)).setText("Bring a calculator.");
        view.findViewById(R.id.send_notification_button).performClick();
        waitUntil(() -> viewWithText(workspace, "Notification sent successfully.") != null);
        assertNotNull(viewWithText(workspace, "Notification sent successfully."));
        // Student 104, in the picked class 7B, receives the message; student 101 does not.
        assertTrue(inbox("104").startsWith("Maths test: Bring a calculator."));
        assertFalse(inbox("101").contains("Maths test"));
    }

    @Test
    public void announcementWithMissingFieldsIsNotSent() throws Exception {
        FragmentActivity workspace = pick(classesOfLoggedInTeacher(), "Mathematics 7A");
        View view = open(workspace, R.id.nav_new_announcement, NewAnnouncement.class).requireView();
        TextView title = view.findViewById(R.id.title_et_send_notification), classIds = view.findViewById(R.id.class_id_et_send_notification);
        View send = view.findViewById(R.id.send_notification_button);
        tap(send);
        assertNotNull(viewWithText(workspace, "Please enter title to proceed."));
        title.setText("Trip");
        tap(send);
        assertNotNull(viewWithText(workspace, "Select recipient to proceed."));
        choose(workspace, view.findViewById(R.id.recipients_et_send_notification), "Students");
        // Clears the class field filled in from the workspace so the class-id check can fail.
        classIds.setText("");
        title.setText("Trip");
        tap(send);
        assertNotNull(viewWithText(workspace, "Please select class id to proceed"));
        classIds.setText("7A");
        tap(send);
        assertNotNull(viewWithText(workspace, "Please enter a message to send a notification."));
        // None of the rejected attempts may reach a student's inbox.
        assertFalse(inbox("101").contains("Trip"));
    }

    // ---------------------------------------------------------------- steps

    /** Logs in as the seeded teacher and opens the classes card of the dashboard. */
    private static Activity classesOfLoggedInTeacher() throws Exception {
        // Uses the seeded teacher's credentials.
        Activity dashboard = launch(logIn("Teacher", "jdoe", "teacher123"));
        dashboard.findViewById(R.id.classes_card).performClick();
        Intent next = nextStarted(dashboard);
        assertEquals(TeacherClasses.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** Taps a class card and opens the workspace it starts. */
    private static FragmentActivity pick(Activity classes, String className) throws Exception {
        clickText(classes, className);
        Intent next = nextStarted(classes);
        assertEquals(TeacherOperationsDashboard.class.getName(), next.getComponent().getClassName());
        FragmentActivity workspace = (FragmentActivity) launch(next);
        // Waits until the nav host shows its first fragment, which is attendance.
        waitUntil(() -> current(workspace) != null);
        return workspace;
    }

    /** The fragment the nav host shows. */
    private static Fragment current(FragmentActivity workspace) {
        Fragment host = workspace.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_teacher_operations_dashboard);
        // Null while the nav host is not yet attached; the primary fragment itself stays null
        // until navigation sets it.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens a drawer item and returns the fragment it shows once its loading dialog is gone. */
    private static Fragment open(FragmentActivity workspace, int item, Class<?> type) {
        ((NavigationView) workspace.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Waits for the fragment type and for the loading dialog the page opens to be gone.
        waitUntil(() -> type.isInstance(current(workspace)) && !ShadowDialog.getLatestDialog().isShowing());
        return current(workspace);
    }

    /** Taps a picker field, picks the text in the screen it opens (then completes it) and hands the result back. */
    private static void choose(FragmentActivity workspace, View field, String choice) throws Exception {
        field.performClick();
        // Picker fields start their screen for a result, which is read from the shadow instead of
        // the plain start list.
        ShadowActivity.IntentForResult request = shadowOf(workspace).getNextStartedActivityForResult();
        Activity picker = launch(request.intent);
        clickText(picker, choice);
        // SelectionList returns as soon as an item is clicked; other pickers need the
        // complete-selection menu item.
        if (!(picker instanceof SelectionList)) picker.onOptionsItemSelected(new RoboMenuItem(R.id.action_complete_selection));
        handBack(picker, workspace, request.intent);
    }

    /** Steps the register back from today to the nearest weekday and returns that day. */
    private static Calendar toWeekday(FragmentActivity workspace) {
        Calendar day = Calendar.getInstance();
        // Moves the calendar back in step with the register, so the returned date matches the day
        // shown.
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            previousDay(workspace);
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return day;
    }

    /** Class 7A's register of the day as the server holds it. */
    private static JsonArray register(Calendar day) throws Exception {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        // Always class 7A, on the date formatted as yyyy-MM-dd in the US locale.
        return get("v2/getclassattendance/" + date + "/classid/7A/school/" + SCHOOL_PATH).getAsJsonArray();
    }

    /** Taps the register's previous-day button and waits for that day's load. */
    private static void previousDay(FragmentActivity workspace) {
        tap(workspace.findViewById(R.id.previous_date_button_attendance_fragment));
        // Each day change opens a loading dialog; waiting for it to close means that day's rows
        // are in.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void tap(View view) {
        view.performClick();
        // Runs the main looper so work posted by the click takes effect before the next check.
        idle();
    }

    /** The register row of a student, or null while it is not shown. */
    private static View row(FragmentActivity workspace, String student) {
        RecyclerView list = workspace.findViewById(R.id.students_list_attendance_fragment);
        // Only rows laid out as children are searched, so a student scrolled off screen also gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++)
            if (viewWithText(list.getChildAt(i), student) != null) return list.getChildAt(i);
        return null;
    }

    /** The AM and PM marks a row shows, e.g. "A P". */
    private static String marks(FragmentActivity workspace, String student) {
        // Running the looper first lets pending rebinds apply, so the buttons' texts are current.
        idle();
        View row = row(workspace, student);
        return ((TextView) row.findViewById(R.id.am_status_button_mark_attendance_item)).getText() + " "
                + ((TextView) row.findViewById(R.id.pm_status_button_mark_attendance_item)).getText();
    }

    private static String serverMarks(JsonArray rows) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            // A separator goes before every entry but the first; each entry is name, AM and PM
            // joined by spaces.
            out.append(out.length() == 0 ? "" : ", ").append(r.get("student_name").getAsString()).append(' ')
                    .append(r.get("am_status").getAsString()).append(' ').append(r.get("pm_status").getAsString());
        }
        return out.toString();
    }

    /** The titles and messages in a student's inbox on the server, "title: message" joined by "; ". */
    private static String inbox(String studentId) throws Exception {
        // A POST first resolves the student id to the notification user id; its whitespace is
        // trimmed before it is used in the path.
        String uid = http("POST", "notification/" + SCHOOL_PATH + "/getid", "{\"UserId\": \"" + studentId + "\", \"Role\": \"Student\"}").trim();
        StringBuilder out = new StringBuilder();
        for (JsonElement e : get("notification/" + SCHOOL_PATH + "/" + uid).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            out.append(out.length() == 0 ? "" : "; ").append(m.get("Title").getAsString()).append(": ").append(m.get("Message").getAsString());
        }
        return out.toString();
    }

    /** Clicks the nearest clickable view around the text. */
    private static void clickText(Activity activity, String text) {
        View view = viewWithText(activity, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }
}
