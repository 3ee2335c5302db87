/*
 * Home screen for a teacher: it fills the school name, logo and greeting from the stored user
 * preferences, and wires cards that open other screens, log out, or start self attendance. On
 * every creation it registers the Firebase messaging token (after the notification permission on
 * API 33 and up) and downloads check-in and check-out reasons into the local database. Self
 * attendance goes from markSelfAttendance through a location callback to
 * showClockSelectionBottomSheet. From there, clock-in goes through a camera pick handled in
 * onActivityResult, and clock-out goes straight to AttendanceConfirmation; both confirmations are
 * opened through launcher. The geofence and locationCallback fields carry state between those
 * steps and stopLocationUpdates.
 */
package com.zentaria.myschool.activities.Teacher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.AllNotes;
import com.zentaria.myschool.activities.Attendance.AttendanceConfirmation;
import com.zentaria.myschool.activities.NotificationsList;
import com.zentaria.myschool.activities.SendANotification;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.CheckInReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.CheckoutReasonsModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.AttendanceUploader;
import com.zentaria.myschool.others.GeofenceUtil;
import com.zentaria.myschool.others.NotesData;
import com.zentaria.myschool.others.RegisterDeviceToken;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.LogoutDialogue;
import com.zentaria.myschool.views.NotificationsDialogue;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherDashboard extends AppCompatActivity implements LogoutDialogue.LogoutDialogueListener,
        AttendanceUploader.UploadCallback, NotificationsDialogue.NotificationsDialogueListener,
        RegisterDeviceToken.RegisterDeviceCallback {
    CardView logoutCard, classesCard, outComesCard, notesCardView, markAttendanceCard, viewMessagesCard;
    DatabaseHelper databaseHelper;
    SharedPreferences userPrefs, notesPrefs;
    LoadingProgressDialogue loadingProgressDialogue;
    ImageView schoolImageView;
    TextView greetingsTextView, schoolNameView;
    ApiInterface apiService;
    /**
     * Holds the latest Retrofit call made by fetchReasons and is replaced on each fetch.
     */
    Call<ResponseBody> call;
    SimpleDateFormat dateFormat, timeFormat;
    GeofenceUtil geofenceUtil;
    /**
     * Set only in onCreate from one Date, so both reflect when the activity was created, not when
     * attendance is marked.
     */
    String clockDate, clockTime;
    ConstraintLayout parentLayout;
    /**
     * Built fresh by each markSelfAttendance and read by the location callback, so a later build
     * replaces what the callback checks against.
     */
    Geofence geofence;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Replaced on each attendance attempt after any previous one is removed from the client, and
     * removed again in onDestroy.
     */
    private LocationCallback locationCallback;
    private static final String GEOFENCE_ID = "selfAttendanceGeofence";
    /**
     * Radius in meters of the circular region around the stored school coordinates.
     */
    private static final float GEOFENCE_RADIUS = 100; // in meters
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which fits in the int arithmetic before widening to long.
     */
    private static final long GEOFENCE_EXPIRATION = 24 * 60 * 60 * 1000; // 24 hours in milliseconds

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires; both the clock-in and the clock-out confirmation are launched through it.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Snackbar.make(parentLayout, "Success", Snackbar.LENGTH_SHORT)
                    .show();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_dashboard);
        databaseHelper = new DatabaseHelper(this);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        notesPrefs = getSharedPreferences(NotesData.NOTES_DATA, MODE_PRIVATE);
        // Uses a 12-hour field with no AM/PM marker, so 14:05:09 formats as "02:05:09".
        timeFormat = new SimpleDateFormat("hh:mm:ss", Locale.US);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = new Date();
        clockDate = dateFormat.format(date);
        clockTime = timeFormat.format(date);
        schoolImageView = findViewById(R.id.image_view_school_logo);
        greetingsTextView = findViewById(R.id.greetings_text_view_teachers_dashboard);
        geofenceUtil = new GeofenceUtil();
        parentLayout = findViewById(R.id.parent_layout);
        schoolNameView = findViewById(R.id.school_name_tv);
        // Falls back to an empty string when no school name has been stored.
        schoolNameView.setText(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        Glide.with(this)
                .load(userPrefs.getString(UserDetails.SCHOOL_AVATAR, ""))
                .into(schoolImageView);
        String userAvatar = userPrefs.getString(UserDetails.AVATAR, "");
        // Encodes spaces for use in a URL, so "my photo.png" becomes "my%20photo.png".
        userAvatar = userAvatar.replace(" ", "%20");
        loadingProgressDialogue = new LoadingProgressDialogue();
        // The two escapes form one UTF-16 surrogate pair, so a single emoji character follows the
        // user name.
        greetingsTextView.setText("Hello,\n" + userPrefs.getString(UserDetails.USER_NAME, "") + "\uD83D\uDC4B");
        logoutCard = findViewById(R.id.logout_from_teacher_dashboard_card);
        logoutCard.setOnClickListener(view -> {
            // onLogout below is this activity's side of LogoutDialogueListener for this dialog.
            DialogFragment dialog = LogoutDialogue.newInstance("Logout", "Are you sure you want to logout.",
                    "logout", false);
            dialog.show(getSupportFragmentManager(), "logout_dialogue");
        });
        notesCardView = findViewById(R.id.notes_card);
        notesCardView.setOnClickListener(view -> {
            startActivity(new Intent(this, AllNotes.class));
        });
        outComesCard = findViewById(R.id.outcomes_card);
        outComesCard.setOnClickListener(view -> {
            startActivity(new Intent(this, OutComesActivity.class));
        });
        markAttendanceCard = findViewById(R.id.self_attendance_card);
        markAttendanceCard.setOnClickListener(view -> {
            markSelfAttendance();
        });
        classesCard = findViewById(R.id.classes_card);
        classesCard.setOnClickListener(view -> {
            startActivity(new Intent(this, TeacherClasses.class));
        });
        // Must be created here, before any card click can reach markSelfAttendance and before
        // onDestroy calls stopLocationUpdates.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        viewMessagesCard = findViewById(R.id.notifications_card);
        viewMessagesCard.setOnClickListener(view -> {
            startActivity(new Intent(this, NotificationsList.class));
        });
        // The FCM token is requested directly below API 33. From API 33 on, TedPermission first
        // asks for POST_NOTIFICATIONS, and the token is requested
        // only once that is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        // The token is registered only when the task succeeded with a non-null
                        // result; RegisterDeviceToken reports back through onDeviceRegisterSuccess
                        // or onFailed, since this activity is passed as the callback.
                        if (task.isSuccessful() && task.getResult() != null) {
                            String token = task.getResult();
                            new RegisterDeviceToken(this, this).getUserId(token);
                        } else {
                            Log.d("fcm_error", "fcm_error");
                        }
                    });
        } else {
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful() && task.getResult() != null) {
                                    String token = task.getResult();
                                    // TeacherDashboard.this is required because plain this inside
                                    // the anonymous listener is the listener itself.
                                    new RegisterDeviceToken(TeacherDashboard.this, TeacherDashboard.this).getUserId(token);
                                } else {
                                    Log.d("fcm_error", "fcm_error");
                                }
                            });
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    Log.d("permission_denied", "permission_denied");
                }
            };
            TedPermission.create()
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .setPermissionListener(permissionListener)
                    .check();
        }
        // Runs on every onCreate, so recreating the activity, for example on rotation, fetches and
        // inserts the reasons again.
        fetchReasons();
    }

    /**
     * Shows the loading dialog, asks the server for reasons by school name and user id, then
     * parses the two arrays and stores each non-empty list. The dialog is dismissed on both
     * response and failure. A non-successful HTTP status stores nothing and shows nothing.
     */
    private void fetchReasons() {
        loadingProgressDialogue.showDialog(this);
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        call = apiService.fetchReasonsForSelfAttendance(userPrefs.getString(UserDetails.SCHOOL_NAME, ""),
                userPrefs.getString(UserDetails.USER_ID, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(TeacherDashboard.this);
                if (response.isSuccessful()) {
                    String body = null;
                    try {
                        // The body stream can be read only once; a read error lands in the
                        // IOException branch below.
                        body = response.body().string();
                        JSONObject jsonObject = new JSONObject(body);
                        JSONArray checkinReasonsArray = jsonObject.getJSONArray("CheckInReasons");
                        // Both keys must be present. If either is missing, getJSONArray throws
                        // before anything is stored, and the error is logged.
                        JSONArray checkOutReasonsArray = jsonObject.getJSONArray("CheckOutReasons");
                        // An empty array skips the database call, so nothing is written for that
                        // list.
                        if (checkinReasonsArray.length() > 0) {
                            ArrayList<CheckInReasonsModel> checkInReasonsModelArrayList = new ArrayList<>();
                            for (int i = 0; i < checkinReasonsArray.length(); i++) {
                                // Each element is turned into its string form, so a numeric entry
                                // such as 5 becomes "5".
                                String reason = checkinReasonsArray.get(i).toString();
                                CheckInReasonsModel checkInReasonsModel = new CheckInReasonsModel(reason);
                                checkInReasonsModelArrayList.add(checkInReasonsModel);
                            }
                            databaseHelper.insertCheckInReasons(checkInReasonsModelArrayList);
                        }
                        if (checkOutReasonsArray.length() > 0) {
                            ArrayList<CheckoutReasonsModel> checkoutReasonsModelArrayList = new ArrayList<>();
                            for (int i = 0; i < checkOutReasonsArray.length(); i++) {
                                String reason = checkOutReasonsArray.get(i).toString();
                                CheckoutReasonsModel checkoutReasonsModel = new CheckoutReasonsModel(reason);
                                checkoutReasonsModelArrayList.add(checkoutReasonsModel);
                            }
                            databaseHelper.insertCheckoutReasons(checkoutReasonsModelArrayList);
                        }
                    } catch (JSONException | IOException e) {
                        // Parse and read errors are only logged; the user sees no message, and the
                        // dialog is already dismissed.
                        Log.e("fetch_reasons", "Could not read reasons", e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog; no reasons are stored and no message
                // is shown.
                loadingProgressDialogue.dismissDialogue(TeacherDashboard.this);
            }
        });
    }

    @Override
    public void onLogout() {
        userPrefs.edit()
                .clear()
                .apply();
        notesPrefs.edit()
                .clear()
                .apply();
        Intent intent = new Intent(this, Splash.class);
        startActivity(intent);
        finish();
    }

    /**
     * Called from the location callback once a fix falls inside the geofence. Clock-in starts a
     * camera pick whose result arrives in onActivityResult; clock-out skips the photo.
     */
    public void showClockSelectionBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.clock_selection_bottom_sheet);
        // Full display height in pixels, used as peek height so the sheet opens fully expanded
        // instead of partly.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        bottomSheetDialog.getBehavior().setPeekHeight(screenHeight);
        Button clockInBtn, clockOutBtn;
        clockInBtn = bottomSheetDialog.findViewById(R.id.clock_in_button);
        clockOutBtn = bottomSheetDialog.findViewById(R.id.clock_out_button);
        clockInBtn.setOnClickListener(view -> {
            // Camera only, with cropping, compression to about 1024 KB and at most 1080 by 1080
            // pixels; start() returns the result through onActivityResult, not through launcher.
            ImagePicker.with(this)
                    .cameraOnly()
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start();
            // The sheet closes as soon as the picker starts, whatever the pick result.
            bottomSheetDialog.dismiss();
        });
        clockOutBtn.setOnClickListener(view -> {
            // Clock-out carries no image_path extra, unlike the clock-in intent built in
            // onActivityResult.
            Intent intent = new Intent(this, AttendanceConfirmation.class);
            intent.putExtra("operationType", "clockOut");
            intent.putExtra("attendanceType", "selfAttendance");
            launcher.launch(intent);
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data.getData() != null) {
                // Only the path part of the Uri is passed on, under the image_path key.
                String filePath = data.getData().getPath();
                Intent intent = new Intent(this, AttendanceConfirmation.class);
                intent.putExtra("image_path", filePath);
                intent.putExtra("operationType", "clockIn");
                intent.putExtra("attendanceType", "selfAttendance");
                launcher.launch(intent);
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(TeacherDashboard.this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(TeacherDashboard.this, "Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The steps are: build a geofence from the stored school coordinates, request location
     * permission, check that location and network are on, then take location updates until a fix
     * arrives and check whether it falls inside.
     */
    private void markSelfAttendance() {
        try {
            // Create a geofence
            Double latitude = Double.parseDouble(userPrefs.getString(UserDetails.SCHOOL_LATITUDE, ""));
            Double longitude = Double.parseDouble(userPrefs.getString(UserDetails.SCHOOL_LONGITUDE, ""));
            // The geofence is not registered with any location client here; it is only passed to
            // isLocationInsideGeofence in the callback.
            geofence = new Geofence.Builder()
                    .setRequestId(GEOFENCE_ID)
                    .setCircularRegion(
                            latitude,
                            longitude,
                            GEOFENCE_RADIUS
                    )
                    .setExpirationDuration(GEOFENCE_EXPIRATION)
                    .setTransitionTypes(
                            Geofence.GEOFENCE_TRANSITION_ENTER |
                                    Geofence.GEOFENCE_TRANSITION_EXIT
                    )
                    .build();
        } catch (NumberFormatException exception) {
            // Shown when either coordinate is missing or not a number; the method returns before
            // asking for permissions.
            new BottomDialog.Builder(this)
                    .setTitle("School Coordinates Information")
                    .setContent("Could not find school coordinates.")
                    .setPositiveText("OK")
                    .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                    .setPositiveTextColorResource(android.R.color.white)
                    .onPositive(dialog -> {
                        Log.d("BottomDialogs", "Do something!");
                    })
                    .show();
            return;
        }
        // Request necessary permissions
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Check if location services are enabled
                GeofenceUtil geofenceUtil = new GeofenceUtil();
                // geofenceUtil here is the local instance from the previous line, which shadows
                // the field and is the one the callback below captures.
                if (!geofenceUtil.isLocationEnabled(TeacherDashboard.this)) {
                    new BottomDialog.Builder(TeacherDashboard.this)
                            .setTitle("Location Information")
                            .setContent("Please enable location services to mark self attendance.")
                            .setPositiveText("OK")
                            .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                            .setPositiveTextColorResource(android.R.color.white)
                            .onPositive(dialog -> {
                                Log.d("BottomDialogs", "Do something!");
                            })
                            .show();
                    return;
                }

                // Check if network service is enabled
                if (!geofenceUtil.isNetworkEnabled(TeacherDashboard.this)) {
                    new BottomDialog.Builder(TeacherDashboard.this)
                            .setTitle("Network Information")
                            .setContent("Please enable wifi or mobile data to get location updates.")
                            .setPositiveText("OK")
                            .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                            .setPositiveTextColorResource(android.R.color.white)
                            .onPositive(dialog -> {
                                Log.d("BottomDialogs", "Do something!");
                            })
                            .show();
                    return;
                }

                // Listen for location updates
                if (locationCallback != null) {
                    // Removes a callback left from an earlier attempt, such as one that only got
                    // null results; otherwise it would keep getting updates once the field no
                    // longer refers to it.
                    stopLocationUpdates();
                }
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // Returns without stopping updates, so the request stays active and the
                        // next result is checked.
                        if (locationResult == null) {
                            new BottomDialog.Builder(TeacherDashboard.this)
                                    .setTitle("Location Information")
                                    .setContent("Could not fetch location information.")
                                    .setPositiveText("OK")
                                    .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                                    .setPositiveTextColorResource(android.R.color.white)
                                    .onPositive(dialog -> {
                                        Log.d("BottomDialogs", "Do something!");
                                    })
                                    .show();
                            return;
                        }

                        // Check if the user is inside the geofence
                        Location location = locationResult.getLastLocation();
                        // The last location in the batch is the most recent fix.
                        boolean isInGeofence = geofenceUtil.isLocationInsideGeofence(location, geofence);

                        if (isInGeofence) {
                            showClockSelectionBottomSheet();
                            // Both branches stop updates after the first non-null result, so one
                            // tap gives one check.
                            stopLocationUpdates();
                        } else {
                            new BottomDialog.Builder(TeacherDashboard.this)
                                    .setTitle("Location Information")
                                    .setContent("Please move into school coordinates to mark self attendance.")
                                    .setPositiveText("OK")
                                    .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                                    .setPositiveTextColorResource(android.R.color.white)
                                    .onPositive(dialog -> {
                                        Log.d("BottomDialogs", "Do something!");
                                    })
                                    .show();
                            stopLocationUpdates();
                        }
                    }
                };
                // Request location updates
                LocationRequest locationRequest = new LocationRequest();
                // requestLocationUpdates needs location permission; this returns quietly if
                // neither fine nor coarse is granted.
                if (ActivityCompat.checkSelfPermission(TeacherDashboard.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(TeacherDashboard.this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // A null looper delivers callbacks on the calling thread's looper.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // A denial shows the same message as location services being off.
                new BottomDialog.Builder(TeacherDashboard.this)
                        .setTitle("Location Information")
                        .setContent("Please enable location services to mark self attendance.")
                        .setPositiveText("OK")
                        .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                        .setPositiveTextColorResource(android.R.color.white)
                        .onPositive(dialog -> {
                            Log.d("BottomDialogs", "Do something!");
                        })
                        .show();
            }
        };

        // onPermissionGranted runs when both permissions are granted; otherwise onPermissionDenied
        // gets the denied list.
        TedPermission.create()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .setPermissionListener(permissionListener)
                .check();
    }

    private void stopLocationUpdates() {
        // Reached only when locationCallback is non-null: guarded here and in onDestroy, and
        // called from inside the callback that the field holds.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    protected void onDestroy() {
        // Stops updates so the client does not keep delivering to a destroyed activity.
        if (locationCallback != null) {
            stopLocationUpdates();
        }
        super.onDestroy();
    }

    @Override
    public void onUploadSuccess() {
        // Part of AttendanceUploader.UploadCallback; the Snackbar attaches to the root layout
        // found in onCreate.
        Snackbar.make(parentLayout, "Success", Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onUploadFailure() {
        Snackbar.make(parentLayout, "Failed", Snackbar.LENGTH_SHORT)
                .show();
    }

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
        // Saves the opt-in flag only after the server accepts the token; onFailed leaves it
        // unchanged.
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putBoolean(UserDetails.OPTED_IN_FOR_NOTIFICATIONS, true);
        editor.apply();
        Log.d("saved_success", "saved_success");
    }

    @Override
    public void onFailed() {
        Log.d("saved_failed", "saved_failed");
    }
}
