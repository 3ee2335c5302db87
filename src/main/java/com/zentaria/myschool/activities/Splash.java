/*
 * Implements the launch screen. It checks for an in-app update through Google Play, then routes to
 * a dashboard chosen by the stored user role, or to Introduction when not logged in. A launch
 * carrying an "announcementId" extra skips the update check entirely: a logged-in user goes to
 * NotificationDetails, anyone else goes to Introduction. Otherwise, high-priority updates run the
 * immediate flow, and lower ones run the flexible flow with an install listener.
 * activityResultLauncher continues into the app whenever an update flow does not return RESULT_OK.
 * onResume restarts an immediate update that is still in progress.
 */
package com.zentaria.myschool.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.Attendance.StaffAttendanceDashboard;
import com.zentaria.myschool.activities.Principal.PrincipalDashboard;
import com.zentaria.myschool.activities.Student.StudentDashboard;
import com.zentaria.myschool.activities.Teacher.TeacherDashboard;
import com.zentaria.myschool.others.UserDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class Splash extends AppCompatActivity {

    private static int SPLASH_TIME_OUT = 2000;
    /**
     * Read once in onCreate from the user preferences and used by proceedWithApp.
     */
    Boolean isLoggedIn;
    private SharedPreferences userPrefs;
    String userRole;
    AppUpdateManager appUpdateManager;

    /**
     * Handles the result of either update flow. Any result other than RESULT_OK continues into the
     * app from here.
     */
    ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                if (result.getResultCode() != RESULT_OK) {
                    proceedWithApp();
                    Log.d("log_update", "" + result.getResultCode());
                }
            });
    /**
     * Registered only for the flexible flow. Once the download finishes, the user is prompted to
     * restart.
     */
    InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            long bytesDownloaded = state.bytesDownloaded();
            long totalBytesToDownload = state.totalBytesToDownload();

        }
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();

        }
    };

    private void popupSnackbarForCompleteUpdate() {
        // Unregistered first so no further install-state callbacks reach this activity after the
        // prompt appears.
        appUpdateManager.unregisterListener(listener);
        Snackbar snackbar = Snackbar.make(
                findViewById(R.id.parent_layout),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        // The indefinite snackbar stays until tapped; RESTART calls completeUpdate, which installs
        // the downloaded update and restarts the app.
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(
                getResources().getColor(R.color.colorPrimaryLight));
        snackbar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        isLoggedIn = userPrefs.getBoolean(UserDetails.IS_LOGGED_IN, false);
        userRole = userPrefs.getString(UserDetails.USER_ROLE, "");
        Intent intent = getIntent();
        // An "announcementId" extra marks a launch from a notification tap; such launches go
        // straight to the content.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("announcementId")) {
            Log.d("inside if", "inside if");
            if (isLoggedIn) {
                handleNotificationIntent(intent);
            } else {
                // This activity is finished here, as in proceedWithApp.
                Intent introductionIntent = new Intent(this, Introduction.class);
                startActivity(introductionIntent);
                finish();
            }
        } else {
            Log.d("inside else", "inside else");
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Log.d("update_availability", "is_available");
                    // Play update priority runs 0 to 5. Priority 4 with immediate allowed runs the
                    // immediate flow; priority 2 with flexible allowed runs the flexible flow.
                    // Priority 4 without immediate allowed, or 2 without flexible allowed, falls
                    // through to proceedWithApp.
                    if (appUpdateInfo.updatePriority() >= 4 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        requestImmediateUpdate(appUpdateInfo);

                    } else if (appUpdateInfo.updatePriority() <= 3 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        requestFlexibleUpdate(appUpdateInfo);

                    } else {
                        proceedWithApp();
                    }
                } else {

                    Log.d("update_availability", "not_available");
                    proceedWithApp();
                }

            }).addOnFailureListener(e -> {
                // A failed update query does not block the user from entering the app.
                proceedWithApp();
            });

        }

    }

    private void requestImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                activityResultLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
    }

    private void requestFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        // The listener is registered before the flow starts so the DOWNLOADED state is not missed.
        appUpdateManager.registerListener(listener);
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                activityResultLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
    }

    private void proceedWithApp() {
        // Role names are matched exactly and are case-sensitive. Student and Parent share one
        // dashboard, and no activity is started for any other role value.
        if (isLoggedIn) {
            switch (userRole) {
                case "Teacher":
                    startActivity(new Intent(this, TeacherDashboard.class));
                    finish();
                    break;
                case "Student":
                case "Parent":
                    startActivity(new Intent(this, StudentDashboard.class));
                    finish();
                    break;
                case "Principal":
                    startActivity(new Intent(this, PrincipalDashboard.class));
                    finish();
                    break;
                case "Attendance":
                    startActivity(new Intent(this, StaffAttendanceDashboard.class));
                    finish();
                    break;
            }
        } else {
            Intent intent = new Intent(this, Introduction.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume an immediate update that was already started
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // This availability value means an update the app itself started earlier is still
            // running, e.g. an immediate update the user left; the flow is reopened so it can
            // finish.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the listener from outliving the activity.
        appUpdateManager.unregisterListener(listener);
        super.onDestroy();
    }

    private void handleNotificationIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("announcementId")) {
            String announcementId = extras.getString("announcementId");

            Intent notificationIntent = new Intent(this, NotificationDetails.class);
            notificationIntent.putExtra("announcementId", announcementId);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing NotificationDetails in the task, clearing
            // activities above it, instead of stacking a new copy.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(notificationIntent);
            finish();
        }
    }

}
