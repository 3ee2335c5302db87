package com.zentaria.myschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zentaria.myschool.activities.Login;
import com.zentaria.myschool.networkUtils.Config;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.SchoolServer;

/** Steps the screen tests share: the school server stand-in, the host's part, logging in through Login. */
public final class AppTestSupport {

    public static final String SCHOOL = "Greenfield High";
    public static SchoolServer server;

    private AppTestSupport() {
    }

    /** Starts a fresh server stand-in from its seed and points the app at it; stopServer() ends it. */
    public static SchoolServer startServer() {
        server = SchoolServer.start(0);
        Config.SERVER_URL = server.baseUrl();
        // The platform creates the manifest's providers when the app starts; Robolectric only on first use.
        for (String authority : new String[]{"com.zentaria.myschool.firebaseinitprovider", "com.zentaria.myschool.tedpermissionprovider"}) {
            ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(authority);
            if (client != null) client.close();
        }
        return server;
    }

    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** Idles the main looper (Retrofit answers on it) until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the given one starts, or null when it starts none within the wait. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates and shows the activity that an intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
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
}
