/*
 * Checks where Splash sends the user when the app starts: a logged-in user goes to the dashboard
 * for the stored role, and an announcement launch opens its details only when someone is logged
 * in. Otherwise the user goes to Introduction, with Splash finished. Login state is written
 * straight into the user preferences by logIn, and nextScreenFromSplash builds a fresh Splash on
 * every call. Because of that, one test can change the preferences and launch again. The tests
 * rely on Splash reading those preferences as it starts, so logIn must come before the launch.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.content.Intent;

import com.zentaria.myschool.activities.Attendance.StaffAttendanceDashboard;
import com.zentaria.myschool.activities.Introduction;
import com.zentaria.myschool.activities.NotificationDetails;
import com.zentaria.myschool.activities.Principal.PrincipalDashboard;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.activities.Student.StudentDashboard;
import com.zentaria.myschool.activities.Teacher.TeacherDashboard;
import com.zentaria.myschool.others.UserDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts Splash as the launcher does and waits for the screen it opens once Play's update check fails. */
    static Intent nextScreenFromSplash(Intent launch) {
        // setup() takes Splash through create, start and resume, so its routing has run before the
        // started screen is looked up.
        Intent next = AppTestSupport.nextStarted(Robolectric.buildActivity(Splash.class, launch).setup().get());
        assertNotNull("Splash opened no screen", next);
        return next;
    }

    /**
     * commit writes synchronously, so the Splash built next on the same thread already sees the
     * new role.
     */
    private static void logIn(String role) {
        AppTestSupport.userPrefs().edit()
                .putBoolean(UserDetails.IS_LOGGED_IN, true).putString(UserDetails.USER_ROLE, role).commit();
    }

    @Test
    public void loggedInUserGoesToTheDashboardOfTheRole() throws Exception {
        // Each row pairs a stored role string with the dashboard class Splash should open for it.
        String[][] routes = {
                {"Teacher", TeacherDashboard.class.getName()},
                {"Student", StudentDashboard.class.getName()},
                {"Principal", PrincipalDashboard.class.getName()},
                {"Attendance", StaffAttendanceDashboard.class.getName()}};
        // Preferences are not cleared between rows: each logIn overwrites the role while the
        // logged-in flag stays true.
        for (String[] route : routes) {
            logIn(route[0]);
            // The role is the failure message, so a wrong route names the role that took it.
            assertEquals(route[0], route[1], nextScreenFromSplash(null).getComponent().getClassName());
        }
    }

    @Test
    public void announcementLaunchOpensItsDetailsOnlyForALoggedInUser() throws Exception {
        // The same tap intent serves both launches, so the only difference between them is the
        // login state.
        Intent tap = new Intent().putExtra("announcementId", "2");
        assertEquals(Introduction.class.getName(), nextScreenFromSplash(tap).getComponent().getClassName());
        logIn("Parent");
        Intent next = nextScreenFromSplash(tap);
        assertEquals(NotificationDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("announcementId"));
        // Masking tests that CLEAR_TOP is set whatever other flags Splash adds.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void announcementTapWhileLoggedOutLeavesNoSplashBehind() {
        Intent tap = new Intent().putExtra("announcementId", "2");
        Splash splash = Robolectric.buildActivity(Splash.class, tap).setup().get();
        assertEquals(Introduction.class.getName(), AppTestSupport.nextScreen(splash));
        // A finishing Splash is not left in the back stack behind Introduction.
        assertTrue(splash.isFinishing());
    }
}
