/*
 * Robolectric tests that drive the school app's messaging screens end to end against a local stub
 * school server: the inbox, message details and marking read, push notifications, deleting and
 * mark-all-read, composing a message with pickers, and refreshing the settings cache. The helpers
 * turn the inbox's RecyclerView into plain "title|message" strings, tagging read rows by the
 * colour of their title, so assertions compare simple string lists. Each test first sets its user,
 * by logging in or by writing the user preferences directly. It then opens a screen and polls with
 * waitUntil, because requests answer asynchronously. Several tests stop the server or go offline
 * to reach the failure panels.
 */
package com.zentaria.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zentaria.myschool.activities.NotificationDetails;
import com.zentaria.myschool.activities.NotificationSettingsSelection;
import com.zentaria.myschool.activities.NotificationsList;
import com.zentaria.myschool.activities.SendANotification;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.activities.Student.ui.messages.MessagesFragment;
import com.zentaria.myschool.others.MyFirebaseMessagingService;
import com.zentaria.myschool.others.UserDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.SchoolServer;

/**
 * Activities run inside the JVM here; main-looper time is advanced by hand in appears and after
 * sending, so that delayed UI work can run.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestSupport {

    /**
     * Expected row for the parent's museum announcement, in the "title|message" form that rows()
     * builds; tests append " (read)" once it has been opened or marked.
     */
    private static final String MUSEUM = "Museum trip|Grade 7 A visits the museum on Tuesday. Please send a packed lunch.";
    /**
     * The entire-school announcement: teacher jdoe's inbox holds only this row, while the parent
     * sees it after MUSEUM.
     */
    private static final String GENERAL = "General Announcement|School closes at noon on Friday for the staff meeting.";
    /**
     * Used to resolve the read colour and to build the intents that open screens directly.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    // ---------------------------------------------------------------- helpers

    /** The list's rows, laid out as on a screen; each row as "title|message" plus " (read)" when greyed. */
    private List<String> rows(Activity activity, int listId) {
        // Rows come back in layout order, so comparing lists also checks the order shown on
        // screen.
        RecyclerView rv = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        // A missing, unbound or hidden list yields [] instead of failing, so waitUntil conditions
        // such as !inbox(list).isEmpty() keep polling while loading, and an inbox showing its
        // panel reads as empty.
        if (rv == null || rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE) return out;
        for (View row : rowViews(rv)) {
            TextView title = row.findViewById(R.id.title_notification_message_item);
            // Picker rows have no title view and become the toString of their texts, which is why
            // settings rows compare as "[Mathematics]".
            if (title == null) {
                out.add(texts(row).toString());
                continue;
            }
            TextView message = row.findViewById(R.id.description_notification_message_item);
            // Read state has no view of its own; a read row draws its title in colorLogoGray, so
            // the resolved colour ints are compared. For example, an opened museum row becomes
            // MUSEUM + " (read)".
            boolean read = title.getCurrentTextColor() == ContextCompat.getColor(app, R.color.colorLogoGray);
            out.add(title.getText() + "|" + message.getText() + (read ? " (read)" : ""));
        }
        return out;
    }

    private List<String> inbox(Activity list) {
        return rows(list, R.id.notification_messages_rv);
    }

    /**
     * Checks the screen's texts at this moment only, without waiting; appears wraps it with
     * polling.
     */
    private static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    /** Waits, letting the clock run (snackbars animate in and out), until the screen shows the text. */
    private static boolean appears(Activity activity, String text) {
        waitUntil(() -> {
            // Each poll runs the main-looper tasks due within the next 100 ms, so posted callbacks
            // and snackbar animations move forward between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(activity, text);
        });
        // Checked again after the wait, so the caller gets whether the text is on screen at that
        // point.
        return shows(activity, text);
    }

    /** The principal logs in, taps the dashboard's notifications card and a button of its dialogue; returns the next screen. */
    private static Activity fromMessagesDialogue(int button) throws Exception {
        Activity dashboard = launch(logIn("Principal", "principal", "principal123"));
        // Clearing here makes nextStarted return the intent from the card tap, not one started
        // while logging in or launching.
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.findViewById(R.id.notifications_card).performClick();
        // A one-element array lets the lambda hand back the dialog it finds, since a lambda can
        // only capture effectively final locals.
        AlertDialog[] alert = new AlertDialog[1];
        // The assignment happens inside the predicate; comparing the cast dialog with null is
        // always true, so the match really rests on being a showing AlertDialog.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing() && (alert[0] = (AlertDialog) d) != null));
        // With BUTTON_NEGATIVE this path leads to the send screen, which
        // principalSendsToParentsOfAClassAndTheyReceiveIt relies on.
        alert[0].getButton(button).performClick();
        return launch(nextStarted(dashboard));
    }

    /** Opens the inbox as the current user and waits until it has rows or shows its panel. */
    private Activity openInbox() {
        // setup() takes the activity through create, start and resume, which starts its fetch.
        Activity list = Robolectric.buildActivity(NotificationsList.class).setup().get();
        // Either outcome ends loading: rows arrive, or the information panel (empty, error or no
        // connection) becomes visible.
        waitUntil(() -> !inbox(list).isEmpty() || list.findViewById(R.id.layout_information).isShown());
        return list;
    }

    private void setUser(String school, String role, String id) {
        // clear() drops keys from any earlier login so they cannot leak into this user; commit()
        // writes synchronously, so the next activity built reads the new values.
        userPrefs().edit().clear()
                .putString(UserDetails.SCHOOL_NAME, school).putString(UserDetails.USER_ROLE, role)
                .putString(UserDetails.USER_ID, id).putBoolean(UserDetails.IS_LOGGED_IN, true).commit();
    }

    // ---------------------------------------------------------------- job 13: the inbox

    @Test
    public void teacherOpensInboxFromDashboard() throws Exception {
        Activity dashboard = launch(logIn("Teacher", "jdoe", "teacher123"));
        shadowOf(dashboard).clearNextStartedActivities();
        // For a teacher the card starts the inbox directly, unlike the principal's dialogue in
        // fromMessagesDialogue.
        dashboard.findViewById(R.id.notifications_card).performClick();
        Intent next = nextStarted(dashboard);
        assertEquals(NotificationsList.class.getName(), next.getComponent().getClassName());
        Activity list = launch(next);
        waitUntil(() -> !inbox(list).isEmpty());
        assertEquals(List.of(GENERAL), inbox(list));
    }

    @Test
    public void inboxShowsEmptyAndNoConnectionPanels() {
        // A user for whom the server returns no messages, so the empty panel appears.
        setUser("Riverside Academy", "Student", "201");
        Activity empty = openInbox();
        assertTrue(shows(empty, "No Notifications Found"));
        // With the server stopped, the request fails and the generic error panel shows instead of
        // the empty one.
        stopServer();
        Activity list = openInbox();
        assertTrue(appears(list, "Something went wrong."));
        assertTrue(appears(list, "Could not fetch messages at the moment."));
        // Going offline is checked after the server failure, so the two different panel texts are
        // told apart.
        goOffline();
        Activity offline = openInbox();
        assertTrue(appears(offline, "No internet connection."));
        assertTrue(appears(offline, "Please check your connection and try again."));
    }

    @Test
    public void retryAfterAFailureShowsTheInbox() throws Exception {
        logIn("Parent", "parent.lee", "parent123");
        // The port is kept so that the restarted server answers at the same base URL the app
        // already uses.
        int port = new URL(server.baseUrl()).getPort();
        stopServer();
        Activity list = openInbox();
        assertTrue(appears(list, "Something went wrong."));
        // Reassigning server keeps the shared field pointing at the live instance for later
        // teardown and calls.
        server = SchoolServer.start(port);
        list.findViewById(R.id.information_layout_retry_button).performClick();
        waitUntil(() -> !inbox(list).isEmpty());
        assertEquals(List.of(MUSEUM, GENERAL), inbox(list));
        // After a successful retry, the information panel must be hidden again.
        assertFalse(list.findViewById(R.id.layout_information).isShown());
    }

    @Test
    public void leavingTheInboxWhileItLoadsEndsItsRequest() {
        setUser(SCHOOL, "Teacher", "3");
        ActivityController<NotificationsList> controller = Robolectric.buildActivity(NotificationsList.class).setup();
        // The fragment is kept by reference so its list can still be inspected after the activity
        // is destroyed.
        MessagesFragment inbox = (MessagesFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container_notifications_list);
        // The screen is torn down at once, before its request can complete.
        controller.pause().stop().destroy();
        // the inbox's answers, had its request gone on, would arrive on a screen already gone
        waitUntil(() -> !inbox.notificationMessagesList.isEmpty() || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(inbox.notificationMessagesList.isEmpty());
    }

    // ---------------------------------------------------------------- job 14: details, marked read

    @Test
    public void rowOpensDetailsWhichMarksTheMessageRead() throws Exception {
        logIn("Parent", "parent.lee", "parent123");
        Activity list = openInbox();
        assertEquals(List.of(MUSEUM, GENERAL), inbox(list));
        row(list.findViewById(R.id.notification_messages_rv), "Museum trip").performClick();
        Activity details = launch(nextStarted(list));
        // The details screen shows a loading dialog while it fetches; its closing means the
        // content has been bound.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(appears(details, "Museum trip"));
        assertTrue(appears(details, "Grade 7 A visits the museum on Tuesday. Please send a packed lunch."));
        // The received time is shown as the server stores it, seconds included.
        assertTrue(appears(details, "2025-03-04 15:10:00"));
        // A freshly opened inbox fetches again, so the read mark proves the details screen
        // recorded it on the server.
        assertEquals(List.of(MUSEUM + " (read)", GENERAL), inbox(openInbox()));
    }

    @Test
    public void detailsShowAReceivedTimeInAnotherFormatAsSentAndMarkTheMessageRead() throws Exception {
        // Rewrites the seed before restarting: the second message of the first school gets a
        // ReceivedAt without seconds.
        restartServerWith(seed -> seed.getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("messages").get(1)
                .getAsJsonObject().addProperty("ReceivedAt", "2025-03-04 15:10"));
        logIn("Parent", "parent.lee", "parent123");
        // The details screen is opened straight from an intent carrying announcementId, as a push
        // tap would do.
        Activity details = launch(new Intent(app, NotificationDetails.class).putExtra("announcementId", "2"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(appears(details, "Grade 7 A visits the museum on Tuesday. Please send a packed lunch."));
        assertTrue(appears(details, "2025-03-04 15:10"));
        // Spaces in the school name are escaped for the URL path, e.g. "Riverside Academy" becomes
        // "Riverside%20Academy".
        String school = "notification/" + SCHOOL.replace(" ", "%20") + "/";
        // getid turns the stored user id and role into the id used in the inbox path; the response
        // body is that id.
        String uid = http("POST", school + "getid", "{\"UserId\":\"" + userPrefs().getString(UserDetails.USER_ID, "")
                + "\",\"Role\":\"Parent\"}");
        // The first entry in that user's server-side list must now have IsRead set.
        assertTrue(get(school + uid).getAsJsonArray().get(0).getAsJsonObject().get("IsRead").getAsBoolean());
    }

    @Test
    public void detailsShowErrorOrNoInternetWhenTheRequestFails() {
        setUser(SCHOOL, "Teacher", "3");
        stopServer();
        Intent open = new Intent(app, NotificationDetails.class).putExtra("announcementId", "1");
        Activity details = Robolectric.buildActivity(NotificationDetails.class, open).setup().get();
        assertTrue(appears(details, "Something went wrong."));
        goOffline();
        // Retrying while offline must replace the error panel with the no-connection one.
        details.findViewById(R.id.information_layout_retry_button).performClick();
        assertTrue(appears(details, "No internet connection"));
    }

    // ---------------------------------------------------------------- job 11 (and 14 from a push)

    @Test
    public void pushIsPostedOnItsChannelAndOpensDetailsWhoseBackGoesToSplash() throws Exception {
        logIn("Parent", "parent.lee", "parent123");
        // Posting notifications needs this runtime permission on recent Android versions,
        // otherwise nothing is posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle push = new Bundle();
        // The bundle mimics what FCM delivers: the title and body travel under the
        // gcm.notification keys and announcementId travels as data.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "Museum trip");
        push.putString("gcm.notification.body", "Grade 7 A visits the museum on Tuesday.");
        push.putString("announcementId", "2");
        // The service is created the usual way, then the message is handed straight to
        // onMessageReceived.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is read under id 0; the second push below is read under the same id,
        // which is how its replacing the first is checked.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull("nothing posted", notification);
        // On Android 8 and later a notification on a channel that was never created is not shown,
        // hence this check.
        assertNotNull("no channel " + notification.getChannelId(), manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Museum trip", shadowOf(notification).getContentTitle());
        // The tap's PendingIntent carries a stack of intents; the last one is the screen the tap
        // opens, and the earlier ones form its back stack.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        Activity details = launch(stack[stack.length - 1]);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(appears(details, "Grade 7 A visits the museum on Tuesday. Please send a packed lunch."));
        details.onBackPressed();
        Intent back = nextStarted(details);
        assertEquals(Splash.class.getName(), back.getComponent().getClassName());
        // Exact equality means back must start Splash as a fresh task with no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());

        // a second push replaces the first, and its tap opens its own announcement
        push.putString("gcm.notification.title", "General Announcement");
        // The bundle is reused and only the title and id change; the expected text comes from the
        // server's announcement 1, not from the body.
        push.putString("announcementId", "1");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        stack = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntents();
        assertTrue(appears(launch(stack[stack.length - 1]), "School closes at noon on Friday for the staff meeting."));
    }

    // ---------------------------------------------------------------- jobs 15, 16: delete, mark all read

    @Test
    public void deleteFromTheLongPressSheetEmptiesTheInbox() throws Exception {
        logIn("Teacher", "jdoe", "teacher123");
        Activity list = openInbox();
        row(list.findViewById(R.id.notification_messages_rv), "General Announcement").performLongClick();
        // A long press opens a bottom sheet, which is therefore the latest dialog shown.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.delete_notification_button).performClick();
        assertTrue(appears(list, "Notification deleted successfully."));
        // That was the teacher's only message, so the inbox falls back to its empty panel.
        assertTrue(appears(list, "No Notifications Found"));
    }

    @Test
    public void markNowMarksEveryMessageRead() throws Exception {
        logIn("Parent", "parent.lee", "parent123");
        Activity list = openInbox();
        // The "Mark Now" control appears only after the list has loaded, so the test waits for it
        // before tapping.
        waitUntil(() -> viewWithText(list, "Mark Now") != null);
        viewWithText(list, "Mark Now").performClick();
        // The open list updates in place first; the reopened inbox below confirms the server kept
        // the change.
        waitUntil(() -> inbox(list).equals(List.of(MUSEUM + " (read)", GENERAL + " (read)")));
        assertEquals(List.of(MUSEUM + " (read)", GENERAL + " (read)"), inbox(openInbox()));
    }

    // ---------------------------------------------------------------- jobs 17, 19, 20: send a message

    /** Taps a picker field, picks the row in the screen it opens (then Done) and hands the result back. */
    private void pick(Activity screen, int field, String choice) throws Exception {
        screen.findViewById(field).performClick();
        // The field starts the picker for a result; nextStarted captures that request so it can be
        // answered later.
        Intent request = nextStarted(screen);
        Activity picker = launch(request);
        row(picker.findViewById(R.id.selection_list_rv), choice).performClick();
        // Only the settings picker needs its Done action to set a result; for the other pickers
        // the result is read right after the row tap.
        if (picker instanceof NotificationSettingsSelection)
            picker.onOptionsItemSelected(new RoboMenuItem(R.id.action_complete_selection));
        // The two activities are not linked here, so the picker's result is fed back by hand to
        // the send screen's result handler.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void send(Activity screen, String title, String message) {
        ((TextView) screen.findViewById(R.id.title_et_send_notification)).setText(title);
        ((TextView) screen.findViewById(R.id.message_et_send_a_notification)).setText(message);
        // Empty strings are allowed, so the same helper also drives the validation checks.
        screen.findViewById(R.id.send_notification_button).performClick();
    }

    private Activity openSend() {
        Activity send = Robolectric.buildActivity(SendANotification.class).setup().get();
        // The send screen shows a loading dialog while it fetches the settings its pickers list.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return send;
    }

    @Test
    public void principalSendsToParentsOfAClassAndTheyReceiveIt() throws Exception {
        Activity send = fromMessagesDialogue(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        pick(send, R.id.recipients_et_send_notification, "Parents");
        pick(send, R.id.grade_level_et_send_notification, "7");
        pick(send, R.id.class_id_et_send_notification, "7A");
        assertEquals("7A", ((TextView) send.findViewById(R.id.class_id_et_send_notification)).getText().toString());
        send(send, "Sports day", "Sports day is on Friday.");
        assertTrue(appears(send, "Notification sent successfully."));
        // Moves the clock 1.5 s so the screen's delayed move to the inbox runs before nextScreen
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(NotificationsList.class.getName(), nextScreen(send));

        logIn("Parent", "parent.lee", "parent123");
        // The new message is expected first, at index 0 of the parent's inbox.
        assertEquals("Sports day|Sports day is on Friday.", inbox(openInbox()).get(0));
    }

    @Test
    public void principalSendsToADepartmentsTeachers() throws Exception {
        logIn("Principal", "principal", "principal123");
        Activity send = openSend();
        pick(send, R.id.recipients_et_send_notification, "Teachers");
        // For teachers the grade field is hidden and a department must be picked instead.
        assertFalse(send.findViewById(R.id.grade_level_et_send_notification).isShown());
        pick(send, R.id.department_et_send_notification, "Mathematics");
        send(send, "Maths meeting", "Department meeting at 3 pm.");
        assertTrue(appears(send, "Notification sent successfully."));

        logIn("Teacher", "jdoe", "teacher123");
        assertEquals("Maths meeting|Department meeting at 3 pm.", inbox(openInbox()).get(0));
    }

    @Test
    public void aRecipientPickedFromASearchFillsTheField() throws Exception {
        logIn("Principal", "principal", "principal123");
        Activity send = openSend();
        send.findViewById(R.id.recipients_et_send_notification).performClick();
        Intent request = nextStarted(send);
        Activity picker = launch(request);
        SearchView search = (SearchView) ((Toolbar) picker.findViewById(R.id.toolbar_selection_list)).getMenu().findItem(R.id.action_search).getActionView();
        // Typing "par" filters the list; false only filters and does not submit. The wait expects
        // exactly one row to be left.
        search.setQuery("par", false);
        waitUntil(() -> rows(picker, R.id.selection_list_rv).size() == 1);
        row(picker.findViewById(R.id.selection_list_rv), "Parents").performClick();
        shadowOf(send).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Parents", ((TextView) send.findViewById(R.id.recipients_et_send_notification)).getText().toString());
        // Picking Parents through the search still shows the grade field, just as a direct pick
        // does.
        assertTrue(send.findViewById(R.id.grade_level_et_send_notification).isShown());
    }

    @Test
    public void aMessageSentAfterRePickingTheRecipientCarriesNoOldFilter() throws Exception {
        logIn("Principal", "principal", "principal123");
        Activity send = openSend();
        pick(send, R.id.recipients_et_send_notification, "Parents");
        pick(send, R.id.grade_level_et_send_notification, "7");
        pick(send, R.id.class_id_et_send_notification, "7A");
        // Picking the recipient again clears the grade and class chosen before, so the message
        // goes to all parents.
        pick(send, R.id.recipients_et_send_notification, "Parents");
        send(send, "Fees", "Fees are due on Monday.");
        assertTrue(appears(send, "Notification sent successfully."));
        // the parent of Ben Lee (8A) receives it as well
        setUser(SCHOOL, "Parent", "102");
        assertEquals("Fees|Fees are due on Monday.", inbox(openInbox()).get(0));
    }

    @Test
    public void backingOutOfTheGradePickerKeepsTheClassPicked() throws Exception {
        logIn("Principal", "principal", "principal123");
        Activity send = openSend();
        pick(send, R.id.recipients_et_send_notification, "Parents");
        pick(send, R.id.grade_level_et_send_notification, "7");
        pick(send, R.id.class_id_et_send_notification, "7A");
        send.findViewById(R.id.grade_level_et_send_notification).performClick();
        // The grade picker returns RESULT_CANCELED with no data; the class picked earlier must
        // survive this.
        shadowOf(send).receiveResult(nextStarted(send), Activity.RESULT_CANCELED, null);
        // The class picker is opened but never answered, so the field keeps 7A and the send still
        // targets only that class.
        send.findViewById(R.id.class_id_et_send_notification).performClick();
        send(send, "Trip", "The 7A trip is on Monday.");
        assertTrue(appears(send, "Notification sent successfully."));
        // the parent of Ben Lee (8A) does not receive it
        setUser(SCHOOL, "Parent", "102");
        assertFalse(inbox(openInbox()).contains("Trip|The 7A trip is on Monday."));
    }

    @Test
    public void sendRefusesMissingFieldsAndReportsAFailedSend() throws Exception {
        logIn("Principal", "principal", "principal123");
        Activity send = openSend();
        TextView title = send.findViewById(R.id.title_et_send_notification);
        // Validation runs in a fixed order: title, recipient, class id (for students), then
        // message, and each failure shows its own text.
        send(send, "", "");
        assertTrue(appears(send, "Please enter title to proceed."));
        send(send, "Trip", "");
        assertTrue(appears(send, "Select recipient to proceed."));
        // "Entire School" fixes the title to "General Announcement" and locks it; picking Students
        // unlocks it again.
        pick(send, R.id.recipients_et_send_notification, "Entire School");
        assertEquals("General Announcement", title.getText().toString());
        assertFalse(title.isEnabled());
        pick(send, R.id.recipients_et_send_notification, "Students");
        assertTrue(title.isEnabled());
        send(send, "Trip", "");
        assertTrue(appears(send, "Please select class id to proceed"));
        // Teachers need no class id, so the next missing field reported is the message.
        pick(send, R.id.recipients_et_send_notification, "Teachers");
        send(send, "Trip", "");
        assertTrue(appears(send, "Please enter a message to send a notification."));
        // With every field valid but the server down, the send request itself fails.
        stopServer();
        send(send, "Trip", "Bring a coat.");
        assertTrue(appears(send, "Failed to send notification."));
    }

    @Test
    public void settingsRefreshFillsTheCacheOrReportsFailure() {
        setUser(SCHOOL, "Principal", "900");
        // The selection_type extra makes the picker list departments.
        Intent open = new Intent(app, NotificationSettingsSelection.class).putExtra("selection_type", "select_department");
        Activity selection = Robolectric.buildActivity(NotificationSettingsSelection.class, open).setup().get();
        // Before any fetch the cache is empty, so the panel shows its empty text.
        assertTrue(appears(selection, "No Class Ids Found"));
        selection.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_notification_settings));
        assertTrue(appears(selection, "Settings fetched successfully."));
        // Settings rows have no title view, so rows() gives their texts in bracketed list form.
        assertEquals(List.of("[Mathematics]", "[Science]", "[Languages]"), rows(selection, R.id.selection_list_rv));
        stopServer();
        selection.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_notification_settings));
        assertTrue(appears(selection, "Failed to fetch settings."));
    }

    @Test
    public void settingsPickedBeforeARefreshStayPickedOnce() throws Exception {
        setUser(SCHOOL, "Principal", "900");
        // the send screen fills the settings cache that the picker lists
        openSend();
        Intent open = new Intent(app, NotificationSettingsSelection.class).putExtra("selection_type", "select_department");
        Activity selection = Robolectric.buildActivity(NotificationSettingsSelection.class, open).setup().get();
        RecyclerView list = selection.findViewById(R.id.selection_list_rv);
        row(list, "Mathematics").performClick();
        SearchView search = (SearchView) ((Toolbar) selection.findViewById(R.id.toolbar_selection_list)).getMenu().findItem(R.id.action_search).getActionView();
        // A filter is active while the refresh runs; the checkmark afterwards shows the earlier
        // pick survived the reload.
        search.setQuery("sci", false);
        selection.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_notification_settings));
        assertTrue(appears(selection, "Settings fetched successfully."));
        assertEquals(View.VISIBLE, row(list, "Mathematics").findViewById(R.id.checkmark_image).getVisibility());
        row(list, "Languages").performClick();
        selection.onOptionsItemSelected(new RoboMenuItem(R.id.action_complete_selection));
        List<String> picked = new ArrayList<>();
        // The result carries the picks as a JSON array of objects with a name; the order is the
        // order of picking, and each name must appear only once.
        for (JsonElement item : JsonParser.parseString(shadowOf(selection).getResultIntent().getStringExtra("selected_items")).getAsJsonArray())
            picked.add(item.getAsJsonObject().get("name").getAsString());
        assertEquals(List.of("Mathematics", "Languages"), picked);
    }
}
