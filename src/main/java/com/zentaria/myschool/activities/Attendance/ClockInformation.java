/*
 * Runs a staff attendance screen where staff clock in or out and where admin actions are guarded
 * by a password. The clock buttons ask for a unique ID and check it against the local
 * DatabaseHelper. When the ID is found, the operation, ID, stored pin and attendanceType are sent
 * to StaffAttendancePinLockView through clockOperationLauncher. Leaving the screen and updating
 * the school coordinates both go through showPasswordConfirmationBottomSheet, which compares the
 * entry with a value held in userPrefs. The coordinate flow runs in this order: request
 * permission, check location and network, take one location fix, let the user edit it, then post
 * it to the server. The refresh menu item downloads teachers and check-in/check-out reasons into
 * the same DatabaseHelper that the ID lookup queries.
 */
package com.zentaria.myschool.activities.Attendance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.zentaria.myschool.R;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.CheckInReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.CheckoutReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.TeachersListForAttendanceModel;
import com.zentaria.myschool.model.CoordinatesModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.GeofenceUtil;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClockInformation extends AppCompatActivity {
    SharedPreferences userPrefs;
    DatabaseHelper databaseHelper;
    TextView schoolNameTV;
    ConstraintLayout parentLayout;
    Button exitButton;
    Button clockInButton, clockOutButton;
    LoadingProgressDialogue loadingProgressDialogue;
    ApiInterface apiService;
    /**
     * Holds only the latest request: the coordinate update and the teachers refresh both overwrite
     * it, so it never refers to more than one in-flight call.
     */
    Call<ResponseBody> call;
    /**
     * Reused across refreshes and cleared at the start of fetchTeachersList, so a second refresh
     * does not add the same teachers to the list again.
     */
    ArrayList<TeachersListForAttendanceModel> teachersList = new ArrayList<>();
    SimpleDateFormat simpleDateFormat;
    Date date;
    TextView dateTV;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Kept as a field so that the callback can remove itself after its first result, and so that
     * onDestroy can stop updates if the screen closes before a fix arrives.
     */
    private LocationCallback locationCallback;



    /**
     * Registered in a field initializer, so registration happens before the activity starts, which
     * registerForActivityResult requires. Only RESULT_OK gives feedback; a cancelled or failed pin
     * screen returns silently.
     */
    ActivityResultLauncher<Intent> clockOperationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Snackbar.make(parentLayout, "Success.", Snackbar.LENGTH_LONG).show();
                    }
                }
            });
    /**
     * Stays empty unless the launching intent supplies the key, and is forwarded unchanged to the
     * pin screen with every clock operation.
     */
    String attendanceType = "";


   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_information);

        Bundle extras = getIntent().getExtras();
       if ( extras != null) {
           // The key is checked first so that a missing extra leaves the empty default in place
           // instead of replacing it with null.
           if (extras.containsKey("attendanceType")) {
               attendanceType = extras.getString("attendanceType");
           }
           Log.d("attendanceType", attendanceType);
       }

        Toolbar toolbar = findViewById(R.id.toolbar_clock_information);
        setSupportActionBar(toolbar);
        // setSupportActionBar was just called, so the action bar is present here. The up arrow it
        // enables is routed to the password sheet in onOptionsItemSelected, not straight to
        // finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Mark Attendance");



        // This private preference file supplies both the school name shown and sent to the server,
        // and the staff password used by the confirmation sheet.
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        parentLayout = findViewById(R.id.parent_layout);
        databaseHelper = new DatabaseHelper(ClockInformation.this);

        clockInButton = findViewById(R.id.clock_in_button);
        clockInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string passed here travels to the pin screen as the "operationType" extra;
                // clock-out below passes "clockOut" the same way.
                showUniqueIdInputBottomSheet("clockIn");

            }
        });


        clockOutButton = findViewById(R.id.clock_out_button);
        clockOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUniqueIdInputBottomSheet("clockOut");
            }
        });

        exitButton = findViewById(R.id.exit_button);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit button does not close the screen directly; finish only runs after the
                // password sheet accepts the password.
                showPasswordConfirmationBottomSheet("exitClockInformation");
            }
        });

        schoolNameTV = findViewById(R.id.school_name_clock_information);
        schoolNameTV.setText(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        dateTV = findViewById(R.id.current_date_time_clock_information);

        // The pattern gives the full weekday name, full month name, unpadded day of month and
        // four-digit year. Locale.US keeps the names in English whatever the device language.
        simpleDateFormat = new SimpleDateFormat("EEEE, MMMM d yyyy", Locale.US);
        date = new Date();
        dateTV.setText(simpleDateFormat.format(date));

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        loadingProgressDialogue = new LoadingProgressDialogue();

        // The client is built once here for the coordinate update; fetchTeachersList builds its
        // own before each refresh.
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The date label is rebuilt on every return to the foreground, so a screen left open past
        // midnight shows the new day once it resumes.
        simpleDateFormat = new SimpleDateFormat("EEEE, MMMM d yyyy", Locale.US);
        date = new Date();
        dateTV.setText(simpleDateFormat.format(date));
    }
    /*
    Show bottom sheet to allow staff enter their unique id for authentication.
    Once provided and the id exists, prompt the staff member to confirm pin.
     */

    private void showUniqueIdInputBottomSheet(String operationType) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.teacher_unique_id_bottom_sheet);
        // The peek height is set to the full screen height so the sheet opens fully expanded and
        // the input field and button are visible without dragging. The other two sheets do the
        // same.
        bottomSheetDialog.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

        EditText uniqueIdET = bottomSheetDialog.findViewById(R.id.unique_id_et);
        Button confirmIdButton = bottomSheetDialog.findViewById(R.id.confirm_id_button);

        confirmIdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty field is rejected here. Input is not trimmed, so an ID
                // with stray spaces reaches the database lookup as typed.
                if (uniqueIdET.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(ClockInformation.this, "Please enter your id to continue.", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The lookup is local, so it needs no network, but it only recognises IDs
                    // already held in the database, for example after a teachers refresh.
                    if (!databaseHelper.uniqueIdExists(uniqueIdET.getText().toString())) {
                        Toast.makeText(ClockInformation.this, "Please enter correct unique ID.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The stored pin is read here and passed as an extra, so the pin screen
                        // gets the expected value without querying the database itself.
                        String attendancePin = databaseHelper.getAttendancePinByUniqueId(uniqueIdET.getText().toString());
                        Intent pinEntryIntent = new Intent(ClockInformation.this, StaffAttendancePinLockView.class);
                        pinEntryIntent.putExtra("operationType", operationType);
                        pinEntryIntent.putExtra("uniqueId", uniqueIdET.getText().toString());
                        pinEntryIntent.putExtra("attendancePin", attendancePin);
                        pinEntryIntent.putExtra("attendanceType", attendanceType);
                        // The pin screen is launched before the sheet is dismissed. Its result
                        // comes back later through clockOperationLauncher, not to this listener.
                        clockOperationLauncher.launch(pinEntryIntent);
                       bottomSheetDialog.dismiss();
                    }
                }
            }
        });



        bottomSheetDialog.show();
    }


    /**
     * The action string decides what a correct password triggers. An action that matches neither
     * case only dismisses the sheet, because the switch has no default branch.
     */
    public void showPasswordConfirmationBottomSheet(String action) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.password_confirmation_bottom_sheet);
        bottomSheetDialog.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);


        EditText passwordET = bottomSheetDialog.findViewById(R.id.password_et);
        Button confirmButton = bottomSheetDialog.findViewById(R.id.confirm_button);



        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(ClockInformation.this, "Please input a password to proceed", Toast.LENGTH_SHORT).show();
                }
                else {
                    String password = passwordET.getText().toString();
                    //if user has entered valid password. proceed to allow them to select next action
                    if (password.equalsIgnoreCase(userPrefs.getString(UserDetails.USER_KEY_FOR_STAFF_ACTIONS, ""))) {
                        switch (action) {
                            case "updateSchoolCoordinates":
                                updateSchoolCoordinates();
                                break;
                            case "exitClockInformation":
                                // finish only schedules the activity to close, so the dismiss call
                                // below still runs and the sheet does not outlive the activity
                                // window.
                                finish();
                                break;

                        }
                        // The sheet is dismissed only after a correct password. A wrong entry
                        // leaves it open with the typed text, so the user can retry.
                        bottomSheetDialog.dismiss();
                    }
                    else {
                        Toast.makeText(ClockInformation.this, "Incorrect Password.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bottomSheetDialog.show();
    }


    /**
     * Asks for location permission through TedPermission; all further work happens in the listener
     * callbacks, not after the check call returns.
     */
    private void updateSchoolCoordinates() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                //Proceed. The permissions have been granted
                GeofenceUtil geofenceUtil = new GeofenceUtil();
                // Location services are checked before the network. Each failing check only shows
                // an informational dialog and stops the flow; nothing reopens it, so the user must
                // choose the menu action again.
                if (!geofenceUtil.isLocationEnabled(ClockInformation.this)) {
                    new BottomDialog.Builder(ClockInformation.this)
                            .setTitle("Location Information")
                            .setContent("Please enable location services to save school coordinates.")
                            .setPositiveText("OK")
                            .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                            .setPositiveTextColorResource(android.R.color.white)
                            .onPositive(new BottomDialog.ButtonCallback() {
                                @Override
                                public void onClick(BottomDialog dialog) {
                                    Log.d("BottomDialogs", "Do something!");
                                }
                            })
                            .show();
                }
                else if (!geofenceUtil.isNetworkEnabled(ClockInformation.this)) {
                    new BottomDialog.Builder(ClockInformation.this)
                            .setTitle("Network Information")
                            .setContent("Please enable wifi or mobile data to get location updates.")
                            .setPositiveText("OK")
                            .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                            .setPositiveTextColorResource(android.R.color.white)
                            .onPositive(new BottomDialog.ButtonCallback() {
                                @Override
                                public void onClick(BottomDialog dialog) {
                                    Log.d("BottomDialogs", "Do something!");
                                }
                            })
                            .show();
                }
                else {
                    //fetch the current location and offer it as the school coordinates
                    locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            // A null result shows the error dialog but does not remove the
                            // callback, so updates stay registered until a later non-null result
                            // or onDestroy.
                            if (locationResult == null) {
                                new BottomDialog.Builder(ClockInformation.this)
                                        .setTitle("Location Information")
                                        .setContent("Could not fetch location information.")
                                        .setPositiveText("OK")
                                        .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                                        .setPositiveTextColorResource(android.R.color.white)
                                        .onPositive(new BottomDialog.ButtonCallback() {
                                            @Override
                                            public void onClick(BottomDialog dialog) {
                                                Log.d("BottomDialogs", "Do something!");
                                            }
                                        })
                                        .show();
                            }
                            else {
                                Location lastLocation = locationResult.getLastLocation();
                                // Updates are removed after the first non-null result, so the flow
                                // takes a single fix and offers it once, not a stream of sheets.
                                fusedLocationClient.removeLocationUpdates(locationCallback);
                                try {
                                    // String.valueOf renders the double in full, for example
                                    // 5.6037 becomes "5.6037", and that text prefills the editable
                                    // fields.
                                    String latitude = String.valueOf(lastLocation.getLatitude());
                                    String longitude = String.valueOf(lastLocation.getLongitude());
                                    showFetchedCoordinatesBottomSheet(latitude, longitude);
                                } catch (NumberFormatException exception) {
                                    new BottomDialog.Builder(ClockInformation.this)
                                            .setTitle("Location Information")
                                            .setContent("Could not convert coordinates.")
                                            .setPositiveText("OK")
                                            .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                                            .setPositiveTextColorResource(android.R.color.white)
                                            .onPositive(new BottomDialog.ButtonCallback() {
                                                @Override
                                                public void onClick(BottomDialog dialog) {
                                                    Log.d("BottomDialogs", "Do something!");
                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    };

                    // Only the priority is set on this request; interval and other settings keep
                    // their defaults, since just the first delivered location is used.
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);

                    // Permission is checked again right before the request that needs it. If
                    // neither fine nor coarse access is held at this point, the method returns
                    // without a message.
                    if (ActivityCompat.checkSelfPermission(ClockInformation.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ClockInformation.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // With a null Looper, results are delivered on the Looper of the thread that
                    // made the request.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                new BottomDialog.Builder(ClockInformation.this)
                        .setTitle("Location Information")
                        .setContent("Please enable location services to save school coordinates.")
                        .setPositiveText("OK")
                        .setPositiveBackgroundColorResource(R.color.colorPrimaryLight)
                        .setPositiveTextColorResource(android.R.color.white)
                        .onPositive(new BottomDialog.ButtonCallback() {
                            @Override
                            public void onClick(BottomDialog dialog) {
                                Log.d("BottomDialogs", "Do something!");
                            }
                        })
                        .show();
            }
        };

        // Both coarse and fine location are requested together, and the listener above receives
        // the single granted or denied outcome.
        TedPermission.create()
                .setPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .setPermissionListener(permissionListener)
                .check();



    }



    /**
     * Takes the fetched values as text so the user can review or correct them before anything is
     * sent. Note the argument order: latitude first, then longitude.
     */
    private void showFetchedCoordinatesBottomSheet(String latitude, String longitude ) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.coordinates_confirmation_bottom_sheet);
        bottomSheetDialog.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);


        EditText longitudeET = bottomSheetDialog.findViewById(R.id.longitude_et);
        EditText latitudeET = bottomSheetDialog.findViewById(R.id.latitude_et);

        longitudeET.setText(longitude);
        latitudeET.setText(latitude);


        Button confirmButton = bottomSheetDialog.findViewById(R.id.confirm_button);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Longitude is checked before latitude, so when both are empty only the longitude
                // message is shown.
                if (longitudeET.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(ClockInformation.this, "Please input longitude to set coordinates.", Toast.LENGTH_SHORT).show();
                }
                else if (latitudeET.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(ClockInformation.this, "Please input latitude to set coordinates.", Toast.LENGTH_SHORT).show();
                }
                else {
                  try {
                      // The fields are read back in latitude, longitude order to match the
                      // parameters of saveNewCoordinatesForSchool, even though the sheet declares
                      // longitude first.
                      saveNewCoordinatesForSchool(latitudeET.getText().toString(), longitudeET.getText().toString());
                      bottomSheetDialog.dismiss();
                  } catch (JSONException exception) {
                      Log.d("exception", exception.toString());
                      // A JSONException is logged and rethrown as an unchecked exception, so the
                      // dismiss call above is skipped and the exception leaves the click handler.
                      throw new RuntimeException();
                  }
                }
            }
        });
        bottomSheetDialog.show();
    }



    /**
     * Serialises a CoordinatesModel with Gson, parses it back into a JSONObject, and posts its
     * text as a JSON body. The result is reported asynchronously through Snackbars.
     */
    private void saveNewCoordinatesForSchool(String latitude, String longitude) throws JSONException {
       // The progress dialog opens before the request, and the success and failure callbacks both
       // close it, so every path dismisses it.
       loadingProgressDialogue.showDialog(ClockInformation.this);

      CoordinatesModel coordinatesModel = new CoordinatesModel(latitude, longitude);

      Gson gson = new Gson();
      // Parsing Gson's output into a JSONObject is what can throw the JSONException this method
      // declares, for example if the serialised model is not a JSON object.
      JSONObject jsonObject = new JSONObject(gson.toJson(coordinatesModel));
        Log.d("jsonObject", jsonObject.toString());
      RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

      // The school is identified by the name stored in preferences. An unset name falls back to an
      // empty string instead of blocking the request.
      call = apiService.updateSchoolCoordinates(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), requestBody);
      call.enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
              Log.d("response", response.toString());
              loadingProgressDialogue.dismissDialogue(ClockInformation.this);
              // isSuccessful covers only HTTP 2xx codes. Any other status shows the same failure
              // message, and the response body is not read.
              if (response.isSuccessful()) {
                  Snackbar.make(parentLayout, "Coordinates updated successfully.", Snackbar.LENGTH_SHORT).show();
              }
              else {
                  Snackbar.make(parentLayout, "Could not update school coordinates.", Snackbar.LENGTH_SHORT).show();
              }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
              loadingProgressDialogue.dismissDialogue(ClockInformation.this);
              // Transport failures are split by current connectivity, so an offline device gets a
              // distinct message from a server or request error.
              if (Utils.isConnected(ClockInformation.this)) {
                  Snackbar.make(parentLayout, "Could not update school coordinates.", Snackbar.LENGTH_SHORT).show();
              }
              else {
                  Snackbar.make(parentLayout, "No internet connection.", Snackbar.LENGTH_SHORT).show();
              }

          }
      });
    }



    /**
     * Downloads the school's teachers together with the check-in and check-out reason lists, and
     * stores them in DatabaseHelper. Only teachers that have an attendance pin are kept.
     */
    private void fetchTeachersList() {
        teachersList.clear();
        loadingProgressDialogue.showDialog(ClockInformation.this);
        // The client is rebuilt on each refresh and replaces the one created in onCreate.
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        call = apiService.fetchTeachersListForAttendance(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("response_is", response.toString());
                loadingProgressDialogue.dismissDialogue(ClockInformation.this);
                // A non-2xx status or a missing body ends the refresh before anything is parsed or
                // stored.
                if (!response.isSuccessful() || response.body() == null) {
                    Snackbar.make(parentLayout, "Unable to refresh teachers list", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The whole body is read into a string once. A read failure raises
                    // IOException, which the catch below reports as a failed refresh.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // All three arrays must be present. A missing key throws JSONException here,
                    // before anything is written, so a partial response leaves the database
                    // untouched.
                    JSONArray teachersArray = jsonObject.getJSONArray("Teachers");
                    JSONArray checkInReasonsArray = jsonObject.getJSONArray("CheckInReasons");
                    JSONArray checkoutReasonsArray = jsonObject.getJSONArray("CheckOutReasons");

                    // An empty reasons array skips the insert entirely, so the database is never
                    // called with an empty list.
                    if (checkInReasonsArray.length() > 0) {
                        ArrayList<CheckInReasonsModel> checkInReasonsModels = new ArrayList<>();
                        for (int i = 0; i < checkInReasonsArray.length(); i++) {
                            // Elements are converted with toString, so a non-string entry such as
                            // a number is stored as its text form.
                            String reason = checkInReasonsArray.get(i).toString();
                            checkInReasonsModels.add(new CheckInReasonsModel(reason));
                        }
                        databaseHelper.insertCheckInReasons(checkInReasonsModels);

                    }

                    if (checkoutReasonsArray.length() > 0) {
                        ArrayList<CheckoutReasonsModel> checkoutReasonsModels = new ArrayList<>();
                        for (int i = 0; i < checkoutReasonsArray.length(); i++) {
                            String reason = checkoutReasonsArray.get(i).toString();
                            checkoutReasonsModels.add(new CheckoutReasonsModel(reason));
                        }
                        databaseHelper.insertCheckoutReasons(checkoutReasonsModels);

                    }


                    Log.d("found_array", "" + teachersArray.length());

                    for (int i = 0; i < teachersArray.length(); i++) {

                        JSONObject object = teachersArray.getJSONObject(i);
                        // Teachers without a pin on the server cannot clock in
                        if (object.getString("AttendancePin").equalsIgnoreCase("null")) {
                            continue;
                        }
                        String attendancePin = object.getString("AttendancePin");

                        // Each field is required. A missing or non-integer value throws partway
                        // through the loop, and because saving happens only after the loop,
                        // teachers already parsed in that run are not stored.
                        TeachersListForAttendanceModel teachersListForAttendanceModel =
                                new TeachersListForAttendanceModel(object.getInt("TeacherID"),
                                        object.getString("FirstName"),
                                        object.getString("LastName"),
                                        object.getString("UserID"),
                                        attendancePin,
                                        object.getString("EmailAddress"));
                        teachersList.add(teachersListForAttendanceModel);

                    }

                    // Saving needs at least one teacher with a pin. For example, three teachers
                    // with one null pin gives two stored; if every pin is null, nothing is stored.
                    if (teachersList.size() > 0) {
                        databaseHelper.addAllTeachers(teachersList);
                    }
                    // Success is shown whenever parsing finished, even if no teachers or reasons
                    // were stored.
                    Snackbar.make(parentLayout, "Success.", Snackbar.LENGTH_SHORT).show();

                } catch (JSONException | IOException e) {
                    Log.d("parse_exception", e.toString());
                    Snackbar.make(parentLayout, "Unable to refresh teachers list", Snackbar.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("api_request_failed", t.toString());
                loadingProgressDialogue.dismissDialogue(ClockInformation.this);
                Snackbar.make(parentLayout, "Unable to refresh teachers list", Snackbar.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_update_school_coordinates) {
            showPasswordConfirmationBottomSheet("updateSchoolCoordinates");
            return true;
        }
        else if (id == android.R.id.home)
        {
            showPasswordConfirmationBottomSheet("exitClockInformation");
            return true;
        }
        else if (id == R.id.action_refresh_teachers_list) {
            fetchTeachersList();
            return true;
        }
        // Unknown items return false directly instead of passing through to the superclass
        // handler.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clock_information_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // leaving requires the staff password; the sheet finishes the activity on success
        showPasswordConfirmationBottomSheet("exitClockInformation");
    }

    @Override
    protected void onDestroy() {
        // The callback exists only after the coordinate flow has started. Removing it here stops
        // updates that are still pending when the activity is destroyed before a fix arrives.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }


}
