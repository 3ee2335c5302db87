/*
 * Exercises the student and parent screens against the seeded server under Robolectric. Each test
 * either logs in through the shared support class or writes the preferences a login stores, then
 * starts StudentDashboard. It clears the notification-permission screen the dashboard opens,
 * drives the drawer, lists, dialogs and charts, and checks the texts and colours shown. The view
 * helpers walk only shown views, so hidden pages and dismissed content never match. The permission
 * grant in setUp must be in place before any dashboard starts, because start expects the
 * permission screen to finish at once.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.activities.Student.StudentDashboard;
import com.zentaria.myschool.activities.Student.ui.charts.ChartsFragment;
import com.zentaria.myschool.activities.Student.ui.grades.GradeDetailActivity;
import com.zentaria.myschool.activities.Student.ui.messages.MessagesFragment;
import com.zentaria.myschool.model.StudentModel.StudentClassesModel;
import com.zentaria.myschool.others.UserDetails;

import org.junit.Before;
import com.google.gson.JsonParser;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Student and parent: dashboard and drawer, grades, grade details, charts, report cards, child switch, log-out. */
@RunWith(RobolectricTestRunner.class)
public class StudentParentTest extends AppTestSupport {

    @Before
    public void setUp() {
        // The user allows notifications when the dashboard asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Depth-first walk in layout order that stops at the first view not shown, so a hidden group's
     * children are never visited or collected.
     */
    private static void views(View v, Predicate<View> take, List<View> out) {
        // isShown is false when this view or any ancestor is not visible, so pruning here drops
        // nothing that could be on screen.
        if (!v.isShown()) return;
        if (take.test(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), take, out);
    }

    /** The shown views of a window root that the filter takes. */
    private static List<View> find(View root, Predicate<View> take) {
        List<View> out = new ArrayList<>();
        views(root, take, out);
        return out;
    }

    /**
     * On failure the message lists every text the root shows, which makes a wrong wording easy to
     * spot.
     */
    private static TextView text(View root, String text) {
        TextView hit = viewWithText(root, text);
        assertNotNull(text + " not shown in " + texts(root), hit);
        return hit;
    }

    /**
     * Polls until all wanted texts are present, then asserts once more so a failure reports what
     * was actually shown. It returns that list so callers can also check that something is absent.
     */
    private static List<String> waitFor(View root, String... wanted) {
        waitUntil(() -> texts(root).containsAll(List.of(wanted)));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of(wanted)));
        return shown;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Returns the most recent dialog Robolectric recorded, which may already be dismissed; callers
     * use it only right after an action that opens one.
     */
    private static View dialogRoot() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    /**
     * Fails early if the login sends this role anywhere other than the dashboard.
     */
    private static StudentDashboard dashboard(String role, String id, String password) throws Exception {
        Intent next = logIn(role, id, password);
        assertEquals(StudentDashboard.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    private static StudentDashboard start(Intent intent) throws Exception {
        // The dashboard's own started activities are read next; getNextStartedActivity removes the
        // permission request, so later checks see only what comes after it.
        StudentDashboard dash = (StudentDashboard) launch(intent);
        // It asks for the notification permission through TedPermission's screen, which finds it granted.
        Intent ask = shadowOf(dash).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(launch(ask).isFinishing());
        return dash;
    }

    /** The dashboard of a student whose prefs hold what Login stores, for the given classes. */
    private static StudentDashboard studentWith(String studentId, StudentClassesModel... classes) throws Exception {
        // commit writes synchronously, so the dashboard started next reads these values; classes
        // are stored as their Gson JSON and contents as an empty JSON array.
        userPrefs().edit().putString(UserDetails.USER_ROLE, "Student").putString(UserDetails.SCHOOL_NAME, SCHOOL)
                .putString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS, studentId).putString(UserDetails.USER_ID, studentId)
                .putString(UserDetails.CLASSES, new Gson().toJson(List.of(classes))).putString(UserDetails.CONTENTS, "[]").commit();
        // Starts the dashboard with no extras and without calling the login endpoint.
        return start(new Intent(RuntimeEnvironment.getApplication(), StudentDashboard.class));
    }

    private static void disconnect(boolean off) {
        // true goes offline through the support class; false installs a connected Wi-Fi network as
        // the active one.
        if (off) goOffline();
        else shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Picks a drawer item as the user would and returns the destination shown. */
    private static Fragment openDrawerItem(StudentDashboard dash, int itemId) {
        NavigationView nav = dash.findViewById(R.id.student_nav_view);
        // performIdentifierAction returns true only when the item was handled, which catches a
        // wrong menu id.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        NavHostFragment host = (NavHostFragment) dash.getSupportFragmentManager().findFragmentById(R.id.student_nav_host_fragment);
        // Navigation commits fragments asynchronously, so this waits for both the destination
        // change and the new fragment's resume; returning earlier could hand back the previous
        // fragment.
        waitUntil(() -> host.getNavController().getCurrentDestination().getId() == itemId
                && host.getChildFragmentManager().getPrimaryNavigationFragment().isResumed());
        assertEquals(itemId, host.getNavController().getCurrentDestination().getId());
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void studentSeesTermGradesOfEachClassWithBandColoursAndTermComments() throws Exception {
        // Logs in with the seeded student's credentials, so names and grades come from the server
        // seed.
        StudentDashboard dash = dashboard("Student", "ann.lee", "student123");
        NavigationView nav = dash.findViewById(R.id.student_nav_view);
        View header = nav.getHeaderView(0);
        assertEquals("Ann Lee", ((TextView) header.findViewById(R.id.student_name_student_dashboard_nav_header)).getText().toString());
        assertEquals(SCHOOL, ((TextView) header.findViewById(R.id.school_name_student_dashboard_nav_header)).getText().toString());

        // One tab per class; the 7A page holds both terms, Mathematics weighted 1:2 (90 %, 85 %).
        waitFor(root(dash), "7A", "6A", "Term 1 (2024-2025 )", "2 Subjects - 83.40%", "Term 2 (2024-2025 )", "Term 1 (2023-2024 )");
        // Mathematics with weights 1:2 gives (90 + 2×85) / 3 ≈ 86.7, shown as 86.70% in the high
        // band, while 72.00% falls in the medium band.
        assertEquals(ContextCompat.getColor(dash, R.color.grade_high), text(root(dash), "86.70%").getCurrentTextColor());
        assertEquals(ContextCompat.getColor(dash, R.color.grade_medium), text(root(dash), "72.00%").getCurrentTextColor());

        // Buttons come back in layout order, so the first belongs to the first term card, which
        // has comments, and the second to a term without any.
        List<View> commentButtons = find(root(dash), v -> v.getId() == R.id.open_term_comments_student_grades);
        commentButtons.get(0).performClick();
        waitFor(dialogRoot(), "A strong start to the year.", "Homeroom");
        // Dismissing first makes the next dialogRoot read the second term's dialog rather than
        // this one.
        ShadowDialog.getLatestDialog().dismiss();
        commentButtons.get(1).performClick();
        waitFor(dialogRoot(), "No Comments Found.");
    }

    @Test
    public void gradeBelowFiftyShowsInTheLowBand() throws Exception {
        // Adds a grade with a single score of 8/20, which is 40 %, for a 2025 term-one class of
        // student 103.
        restartServerWith(seed -> seed.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("grades").add(JsonParser.parseString(
                "{\"student\":103,\"classid\":\"7A\",\"year\":\"2025\",\"term\":\"1\",\"subject\":42,\"comments\":[],\"scores\":[{\"category\":\"Test\","
                        + "\"component\":\"Written\",\"factor\":1.0,\"name\":\"Quiz 1\",\"raw\":\"8/20\",\"date\":\"2025-01-10\"}]}")));
        // Uses stored preferences instead of a login, because the added student has no login of
        // their own.
        StudentDashboard dash = studentWith("103", new StudentClassesModel("7A", "2025", true));
        waitFor(root(dash), "40.00%");
        assertEquals(ContextCompat.getColor(dash, R.color.grade_low), text(root(dash), "40.00%").getCurrentTextColor());
    }

    @Test
    public void subjectRowOpensItsAssessmentsAndComments() throws Exception {
        StudentDashboard dash = dashboard("Student", "ann.lee", "student123");
        waitFor(root(dash), "86.70%");
        ((View) text(root(dash), "Mathematics").getParent()).performClick();
        Intent details = shadowOf(dash).getNextStartedActivity();
        assertEquals(GradeDetailActivity.class.getName(), details.getComponent().getClassName());

        Activity detail = launch(details);
        // The detail screen lists each assessment with its own percentage, next to the subject
        // total and the term's comment.
        waitFor(root(detail), "Mathematics", "86.70%", "Term 1 2024-2025", "Quiz 1", "90.00%", "Mid-term exam", "85.00%", "C1", "Works hard");
        // The sticky header takes the band colour of the subject total, high for 86.70%.
        assertEquals(ContextCompat.getColor(detail, R.color.grade_high),
                ((ColorDrawable) detail.findViewById(R.id.sticky_layout_top).getBackground()).getColor());
        ((View) text(root(detail), "Mid-term exam").getParent()).performClick();
        // The score dialog shows date, category, component, marking teacher, raw score and factor;
        // the factor 2.0 is the weight the exam carries in the total.
        waitFor(dialogRoot(), "Mid-term exam", "2025-02-20", "85.00%", "Exam", "Written", "John Doe", "85/100", "2.0");
    }

    @Test
    public void chartsDrawTheServersOverviewAndSubjectGrades() throws Exception {
        StudentDashboard dash = dashboard("Student", "ann.lee", "student123");
        openDrawerItem(dash, R.id.nav_student_charts);
        waitFor(root(dash), "Overview", "Mathematics", "Science");
        // The line charts show up only after their data arrives, so their presence marks the end
        // of loading.
        waitUntil(() -> !find(root(dash), v -> v instanceof LineChart).isEmpty());

        BarChart overview = (BarChart) find(root(dash), v -> v instanceof BarChart).get(0);
        List<String> bars = new ArrayList<>();
        // Each class is one bar data set; its single entry gives the average and the x position,
        // formatted back to the axis label.
        for (IDataSet set : overview.getData().getDataSets())
            bars.add(set.getLabel() + "=" + set.getEntries().get(0).getY() + "@" + overview.getXAxis().format(set.getEntries().get(0).getX()));
        // 6A (2024) averages 72; 7A (2025) averages Mathematics 86.7, Science 80, Mathematics 95.
        assertEquals(List.of("Class 6A=72.0@Class 6A", "Class 7A=87.2@Class 7A"), bars);

        List<String> lines = new ArrayList<>();
        // One line chart per subject tab; each point is formatted as class label = average.
        for (View v : find(root(dash), v -> v instanceof LineChart)) {
            LineChart chart = (LineChart) v;
            StringBuilder s = new StringBuilder();
            for (com.github.mikephil.charting.data.Entry e : chart.getData().getDataSets().get(0).getEntries())
                s.append(chart.getXAxis().format(e.getX())).append('=').append(e.getY()).append(' ');
            lines.add(s.toString().trim());
        }
        // Mathematics runs 6A = 72 and then 7A = (86.7 + 95) / 2 = 90.85, shown as 90.9; Science
        // has only its 7A point of 80.
        assertTrue(lines.toString(), lines.contains("6A=72.0 7A=90.9"));
        assertTrue(lines.toString(), lines.contains("7A=80.0"));
    }

    @Test
    public void leavingTheChartsBeforeTheyAreDrawnBreaksNothing() throws Exception {
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is held in the list instead of run, so the charts' loads stay pending
        // while the screen is left.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        StudentDashboard dash = dashboard("Student", "ann.lee", "student123");
        openDrawerItem(dash, R.id.nav_student_charts);
        waitFor(root(dash), "Overview", "Mathematics", "Science");
        // Waits until the charts have actually handed their work to the executor before leaving.
        waitUntil(() -> !held.isEmpty());
        openDrawerItem(dash, R.id.nav_student_grades);
        // the charts' work ends after their screen is gone
        for (Runnable work : held) work.run();
        // Running the main looper lets the finished tasks deliver their results; no chart view may
        // then appear on the grades screen.
        idle();
        assertTrue(find(root(dash), v -> v instanceof BarChart || v instanceof LineChart).isEmpty());
    }

    @Test
    public void aTermCardBoundAgainAndChartsLoadedAgainShowNothingTwice() throws Exception {
        StudentDashboard dash = dashboard("Student", "ann.lee", "student123");
        waitFor(root(dash), "2 Subjects - 83.40%");
        // The first card (Term 1 of 7A, two subjects) bound again, as on a refresh or when recycled.
        RecyclerView terms = (RecyclerView) find(root(dash), v -> v.getId() == R.id.term_grades_rv).get(0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) terms.getAdapter();
        // A fresh holder outside the list, bound twice at position 0, acts like a recycled card.
        RecyclerView.ViewHolder card = adapter.createViewHolder(terms, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 0);
        // Two rows for two subjects show that the second bind replaced the rows rather than adding
        // four.
        assertEquals(2, ((ViewGroup) card.itemView.findViewById(R.id.linear_layout_subject_container_student_grades)).getChildCount());

        ChartsFragment charts = (ChartsFragment) openDrawerItem(dash, R.id.nav_student_charts);
        waitFor(root(dash), "Overview", "Mathematics", "Science");
        // Loads the chart data a second time while the screen already shows it.
        charts.fetchChartsData();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Three tabs, the overview plus the two subjects, show that the reload did not add tabs
        // again.
        assertEquals(3, ((TabLayout) dash.findViewById(R.id.tabs_student_grade_charts)).getTabCount());
    }

    @Test
    public void reportCardTapHandsThePdfToAViewer() throws Exception {
        StudentDashboard dash = dashboard("Student", "ann.lee", "student123");
        openDrawerItem(dash, R.id.nav_student_report_cards);
        // The first card shows the term "1" and the year "2024".
        waitFor(root(dash), "1", "2024");
        ((RecyclerView) dash.findViewById(R.id.report_cards_rv)).getChildAt(0).performClick();

        Intent chooser = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The tap opens a chooser that wraps a view Intent carrying the PDF's address and its MIME
        // type.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://portal.example/files/ann_lee_2024_t1.pdf", view.getData().toString());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void parentSwitchesToAnotherChildAndSeesItsData() throws Exception {
        StudentDashboard dash = dashboard("Parent", "parent.lee", "parent123");
        waitFor(root(dash), "7A", "86.70%");
        View header = ((NavigationView) dash.findViewById(R.id.student_nav_view)).getHeaderView(0);
        // Tapping the header avatar opens the child-switch dialog listing the parent's children.
        header.findViewById(R.id.student_avatar_image_view_student_dashboard_nav_header).performClick();
        waitFor(dialogRoot(), "Ann Lee", "Ben Lee");
        // The second avatar in layout order picks the other child.
        find(dialogRoot(), v -> v.getId() == R.id.child_avatar_switch_child_item).get(1).performClick();

        // Switching finishes this dashboard and starts a new one for the chosen child.
        assertTrue(dash.isFinishing());
        StudentDashboard ben = (StudentDashboard) launch(shadowOf(dash).getNextStartedActivity());
        header = ((NavigationView) ben.findViewById(R.id.student_nav_view)).getHeaderView(0);
        assertEquals("Ben Lee", ((TextView) header.findViewById(R.id.student_name_student_dashboard_nav_header)).getText().toString());
        List<String> shown = waitFor(root(ben), "8A", "English", "88.00%");
        // The first child's class must not carry over into the second child's dashboard.
        assertFalse(shown.contains("7A"));
        openDrawerItem(ben, R.id.nav_student_report_cards);
        waitFor(root(ben), "1", "2025");
    }

    @Test
    public void aNotificationOpensTheScreenItNames() throws Exception {
        // The destination id travels as a string extra on the dashboard Intent.
        Intent opened = logIn("Student", "ann.lee", "student123").putExtra("FRAGMENT_TO_OPEN", String.valueOf(R.id.nav_student_messages));
        StudentDashboard dash = start(opened);
        NavHostFragment host = (NavHostFragment) dash.getSupportFragmentManager().findFragmentById(R.id.student_nav_host_fragment);
        // Checked straight after start with no waiting, so the destination must already be chosen
        // while the dashboard is created.
        assertEquals(R.id.nav_student_messages, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    @Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
    public void belowAndroid13TheDashboardRegistersItsTokenWithoutAsking() throws Exception {
        registersTheTokenOnAndroid12(logIn("Student", "ann.lee", "student123"));
    }

    @Test
    public void drawerReachesMessagesAndOptionsMenuLogsOut() throws Exception {
        StudentDashboard dash = dashboard("Student", "ann.lee", "student123");
        assertTrue(openDrawerItem(dash, R.id.nav_student_messages) instanceof MessagesFragment);

        // The settings item asks for confirmation before logging out, and the positive button
        // confirms it.
        assertTrue(dash.onOptionsItemSelected(new RoboMenuItem(R.id.action_student_settings)));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Splash.class.getName(), nextScreen(dash));
        // Log-out clears every stored preference, not only the login keys.
        assertTrue(userPrefs().getAll().isEmpty());
    }

    @Test
    public void emptyClassesGradesChartsAndReportCardsSayNoData() throws Exception {
        // Student 104's class 7B has no grades, charts or report cards on the server.
        StudentDashboard dash = studentWith("104", new StudentClassesModel("7B", "2025", true));
        waitFor(root(dash), "7B", "No Grade Data Available For this Class.");
        openDrawerItem(dash, R.id.nav_student_charts);
        waitFor(root(dash), "No Chart Data Found.");
        openDrawerItem(dash, R.id.nav_student_report_cards);
        waitFor(root(dash), "No Report Cards Found.");

        // With no classes at all, the stored list is an empty array, which gives a different
        // message from a class with no grades.
        waitFor(root(studentWith("104")), "No Grade Data Found.");
    }

    @Test
    public void failedRequestsShowSomethingWentWrong() throws Exception {
        // The server refuses an unknown student; then the server is gone while the device is online.
        StudentDashboard dash = studentWith("999", new StudentClassesModel("7A", "2025", true));
        // The server rejects the unknown id 999, and the grades screen shows its general error.
        waitFor(root(dash), "Something Went Wrong.", "Please try again later.");
        // With the server gone but the network still reported as connected, the charts screen
        // shows the connection wording instead of the no-internet one.
        stopServer();
        openDrawerItem(dash, R.id.nav_student_charts);
        waitFor(root(dash), "Something Went Wrong.", "Please check your connection and try again.");
    }

    @Test
    public void withoutConnectionGradesAndChartsSayNoInternetAndRetryLoadsGrades() throws Exception {
        // Offline before the dashboard starts, so the first grades load is the one that fails.
        disconnect(true);
        StudentDashboard dash = studentWith("101", new StudentClassesModel("7A", "2025", true));
        waitFor(root(dash), "No Internet Connection.", "Please check your connection and try again.");
        text(root(dash), "Retry").performClick();
        // A retry while still offline leaves the no-internet message in place.
        assertTrue(texts(root(dash)).contains("No Internet Connection."));

        disconnect(false);
        text(root(dash), "Retry").performClick();
        // After reconnecting, one retry loads the term cards and removes the message.
        List<String> shown = waitFor(root(dash), "2 Subjects - 83.40%");
        assertFalse(shown.contains("No Internet Connection."));

        disconnect(true);
        openDrawerItem(dash, R.id.nav_student_charts);
        // The charts screen's wording has no full stop, unlike the grades screen's, and texts must
        // match exactly.
        waitFor(root(dash), "No Internet Connection");
    }
}
