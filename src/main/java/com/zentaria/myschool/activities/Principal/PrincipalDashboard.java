/*
 * Home screen for the principal. It shows a greeting, four counts and the avatar, all read from
 * the user preferences, and its cards open notes, the students list, attendance records, logout
 * and notifications. It also fetches the Firebase Cloud Messaging token and hands it to
 * RegisterDeviceToken, asking first for the POST_NOTIFICATIONS permission on API 33 and above. The
 * logout and notifications dialogues call back into this activity through their listener
 * interfaces, and RegisterDeviceToken reports the registration outcome the same way. Each resume
 * blanks the three filter keys that FiltersActivity saves.
 */
package com.zentaria.myschool.activities.Principal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.AllNotes;
import com.zentaria.myschool.activities.Attendance.AttendanceRecords;
import com.zentaria.myschool.activities.NotificationsList;
import com.zentaria.myschool.activities.SendANotification;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.others.NotesData;
import com.zentaria.myschool.others.RegisterDeviceToken;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.LogoutDialogue;
import com.zentaria.myschool.views.NotificationsDialogue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PrincipalDashboard extends AppCompatActivity implements LogoutDialogue.LogoutDialogueListener, NotificationsDialogue.NotificationsDialogueListener, RegisterDeviceToken.RegisterDeviceCallback {

    CardView studentsListCard, viewAttendanceRecords, logoutCard, notesCard, notificationsCard;

    TextView greetingsText, enrollmentStats, teachersStats, classesStats, attendanceStats;

    CircleImageView principalAvatar;

    /**
     * userPrefs holds the login details, stats and filter keys, and notesPrefs holds notes data;
     * both are wiped on logout.
     */
    SharedPreferences userPrefs, notesPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_dashboard);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS,MODE_PRIVATE);
        notesPrefs = getSharedPreferences(NotesData.NOTES_DATA, Context.MODE_PRIVATE);

        notesCard = findViewById(R.id.notes_card);
        notesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent goToNotes = new Intent(PrincipalDashboard.this, AllNotes.class);
                    startActivity(goToNotes);
            }
        });

        greetingsText = findViewById(R.id.greetings_text_view_principal_dashboard);
        enrollmentStats = findViewById(R.id.enrollment_stats_numbers_principal_dashboard);
        teachersStats = findViewById(R.id.teacher_stats_numbers_principal_dashboard);
        classesStats = findViewById(R.id.classes_stats_numbers_principal_dashboard);
        attendanceStats = findViewById(R.id.attendance_stats_numbers_principal_dashboard);

        principalAvatar = findViewById(R.id.circle_image_view_principal_avatar);

        // A missing name reads as "", leaving just the greeting and the emoji.
        greetingsText.setText("Hello, \n" + userPrefs.getString(UserDetails.PRINCIPAL_NAME, "") + " 👋");

        // A stat stored as the text "null" in any letter case, for example "NULL", is shown as 0.
        // Any other stored value, even an empty one, is shown as it is.
        if (userPrefs.getString(UserDetails.ENROLLMENT_STATS, "").equalsIgnoreCase("null")) {
            enrollmentStats.setText("0");
        } else {
            enrollmentStats.setText(userPrefs.getString(UserDetails.ENROLLMENT_STATS, ""));
        }

        if (userPrefs.getString(UserDetails.TEACHERS_STATS, "").equalsIgnoreCase("null")) {
            teachersStats.setText("0");
        } else {
            teachersStats.setText(userPrefs.getString(UserDetails.TEACHERS_STATS, ""));
        }

        if (userPrefs.getString(UserDetails.CLASSES_STATS, "").equalsIgnoreCase("null")) {
            classesStats.setText("0");
        } else {
            classesStats.setText(userPrefs.getString(UserDetails.CLASSES_STATS, ""));
        }

        // Unlike the other three counts, the attendance rate also maps an empty string to 0, so a
        // missing key shows 0 here rather than blank text.
        if (userPrefs.getString(UserDetails.ATTENDANCE_RATE_STATS, "").equalsIgnoreCase("null") || userPrefs.getString(UserDetails.ATTENDANCE_RATE_STATS, "").equalsIgnoreCase("")) {
            attendanceStats.setText("0");
        } else {
            attendanceStats.setText(userPrefs.getString(UserDetails.ATTENDANCE_RATE_STATS, ""));
        }

        // The stored avatar value is appended to a fixed base address. The profile placeholder
        // stays in the view while the image loads, and also if loading fails.
        Glide.with(this)
                .load("https://app.schoolportal.example/" + userPrefs.getString(UserDetails.AVATAR, ""))
                .placeholder(R.drawable.profile_placeholder)
                .into(principalAvatar);


        studentsListCard = findViewById(R.id.students_list_card);
        studentsListCard.setOnClickListener(view -> startActivity(new Intent(this, StudentsList.class)));

        viewAttendanceRecords = findViewById(R.id.view_records_card);
        viewAttendanceRecords.setOnClickListener(view -> startActivity(new Intent(this, AttendanceRecords.class)));

        logoutCard = findViewById(R.id.logout_from_dashboard_card);
        logoutCard.setOnClickListener(view -> {
            // A confirmed logout comes back through onLogout below.
            LogoutDialogue logoutDialogue = LogoutDialogue.newInstance("Logout", "Are you sure you want to logout.", "logout", false);
            logoutDialogue.show(getSupportFragmentManager(), "logout_dialogue");
        });

        notificationsCard = findViewById(R.id.notifications_card);
        notificationsCard.setOnClickListener(view -> {
            // The dialogue's two choices come back through onViewMessages and
            // onSendNewNotification.
            NotificationsDialogue notificationsDialogue = NotificationsDialogue.newInstance("Notifications", "Please make a choice.", "notification_dialogue", false);
            notificationsDialogue.show(getSupportFragmentManager(), "notification_dialogue");
        });

        // A flag to skip the notification permission request
        boolean permissionByPass;

        // Levels below API 33 skip the runtime request, as POST_NOTIFICATIONS exists only from
        // API 33 on. API 33 and above go through TedPermission.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
            // API 29 and 30 get the same answer here that the final comparison would give them.
            permissionByPass = true;
        }else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.R){
            permissionByPass = true;
        }else {
            permissionByPass = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
        }

        if(permissionByPass){
            // Android 12L and below
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    String token = task.getResult();
                    // This activity is passed as both arguments. Since it implements
                    // RegisterDeviceCallback, it receives the outcome in onDeviceRegisterSuccess
                    // or onFailed.
                    RegisterDeviceToken registerDeviceToken = new RegisterDeviceToken(PrincipalDashboard.this, PrincipalDashboard.this);
                    registerDeviceToken.getUserId(token);
                } else {
                    Log.d("fcm_error", "fcm_error");
                }
            });
        }else {
            // Android 13 and above
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // Runs the same token flow as the branch below API 33, but only after the user
                    // grants the permission.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                        if (task.isSuccessful() && task.getResult() != null) {
                            String token = task.getResult();
                            RegisterDeviceToken registerDeviceToken = new RegisterDeviceToken(PrincipalDashboard.this, PrincipalDashboard.this);
                            registerDeviceToken.getUserId(token);
                        } else {
                            Log.d("fcm_error", "fcm_error");
                        }
                    });
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    // A denial skips token registration altogether for this launch of the
                    // dashboard.
                    Log.d("permission_denied", "permission_denied");
                }
            };

                TedPermission.create()
                        .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                        .setPermissionListener(permissionListener)
                        .check();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //clear filters
        SharedPreferences.Editor userPrefsEdit = userPrefs.edit();
        // This runs on every resume, including the first one after onCreate. As a result, filter
        // picks do not survive a return to the dashboard, and FiltersActivity reopens with all
        // three filters empty.
        userPrefsEdit.putString(UserDetails.SELECTED_SOURCE_FILTER,"").apply();
        userPrefsEdit.putString(UserDetails.SELECTED_CLASS_FILTER,"").apply();
        userPrefsEdit.putString(UserDetails.SELECTED_STATUS_FILTER,"").apply();
    }

    @Override
    public void onLogout() {
        // Both preference files are cleared before Splash starts, and finish removes the dashboard
        // so that back cannot return to it.
        userPrefs.edit().clear().apply();
        notesPrefs.edit().clear().apply();
        startActivity(new Intent(PrincipalDashboard.this, Splash.class));
        finish();
    }

    /**
     * Cancelling a dialogue needs no action.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onViewMessages() {
        startActivity(new Intent(this, NotificationsList.class));
    }

    @Override
    public void onSendNewNotification() {
        startActivity(new Intent(this, SendANotification.class));
    }

    @Override
    public void onDeviceRegisterSuccess() {
        SharedPreferences.Editor editor = userPrefs.edit();
        // The flag is set true only here; onFailed leaves it untouched.
        editor.putBoolean(UserDetails.OPTED_IN_FOR_NOTIFICATIONS,true);
        editor.apply();
        Log.d("saved_success","saved_success");
    }

    @Override
    public void onFailed() {
        // A failure is only logged, and no code here retries the registration.
        Log.d("saved_failed","saved_failed");
    }
}
