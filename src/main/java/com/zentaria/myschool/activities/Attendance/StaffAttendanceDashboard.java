/*
 * Shows a password-gated staff menu that leads to teacher clock-in, student attendance, attendance
 * records, syncing of offline clock records, and logout. Each card except records opens the same
 * bottom sheet with a tag string, and a correct staff key runs the action that tag names. Sync
 * uploads stored clock-in records first and sends clock-outs only after the clock-ins are
 * accepted. Each local table is deleted only after its own upload succeeds. Fetching teachers
 * stores the teachers and the check-in and check-out reasons in the local database before opening
 * the clock screen. Logout wipes local attendance data and all preferences, then restarts at the
 * splash screen.
 */
package com.zentaria.myschool.activities.Attendance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.BarcodeAttendance.AttendanceDashboard;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.CheckInReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.CheckoutReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.ClockInModel;
import com.zentaria.myschool.model.AttendanceModel.ClockOutModel;
import com.zentaria.myschool.model.AttendanceModel.TeachersListForAttendanceModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.LogoutDialogue;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the LogoutDialogue listener lets the confirmation dialog shown by the "logout"
 * action call back into onLogout or onCancel here.
 */
public class StaffAttendanceDashboard extends AppCompatActivity implements LogoutDialogue.LogoutDialogueListener {

    CardView markTeacherAttendance, markStudentAttendance, syncCard, logoutCard, viewAttendanceRecordsCard;
    ConstraintLayout parentLayout;
    SharedPreferences userPrefs;
    /**
     * Refilled by each teacher fetch and cleared first, so repeated fetches do not pile up
     * duplicates before being written to the database.
     */
    ArrayList<TeachersListForAttendanceModel> teachersList = new ArrayList<>();
    DatabaseHelper databaseHelper;
    /**
     * Holds only the most recently started request, because each sync or fetch overwrites it.
     */
    Call<ResponseBody> call;
    ApiInterface apiService;
    LoadingProgressDialogue loadingProgressDialogue;
    TextView greetingsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_attendance_dashboard);
        databaseHelper = new DatabaseHelper(this);
        parentLayout = findViewById(R.id.parent_layout);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        markTeacherAttendance = findViewById(R.id.mark_teacher_attendance_card);
        markStudentAttendance = findViewById(R.id.mark_student_attendance_card);
        loadingProgressDialogue = new LoadingProgressDialogue();
        syncCard = findViewById(R.id.sync_card);
        logoutCard = findViewById(R.id.logout_card);
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        // Each action card passes a fixed tag, and these tags must match the case labels in
        // showPasswordConfirmationBottomSheet, or a correct password does nothing.
        markTeacherAttendance.setOnClickListener(view -> {
            showPasswordConfirmationBottomSheet("markTeacherAttendance");
        });
        markStudentAttendance.setOnClickListener(view -> {
          showPasswordConfirmationBottomSheet("markStudentAttendance");
        });
        syncCard.setOnClickListener(view -> {
            showPasswordConfirmationBottomSheet("syncRecords");
        });
        greetingsTextView = findViewById(R.id.greetings_text_view_staff_dashboard);
        // Falls back to an empty name when none is stored, so the greeting still shows.
        greetingsTextView.setText("Hello,\n" + userPrefs.getString(UserDetails.USER_NAME,  "") + "\uD83D\uDC4B");

        logoutCard.setOnClickListener(view -> {
            showPasswordConfirmationBottomSheet("logout");
        });
        viewAttendanceRecordsCard = findViewById(R.id.view_records_card);
        // The records view is the only action that opens without the password sheet.
        viewAttendanceRecordsCard.setOnClickListener(view -> {
            Intent intent = new Intent(this, AttendanceRecords.class);
            startActivity(intent);
        });

    }

    /**
     * Uploads offline clock records in a fixed order, clock-ins then clock-outs. With no clock-ins
     * and no clock-outs it only shows a message. With only clock-outs it shows the loader here and
     * goes straight to syncClockOutRecords. With clock-ins, each record's imageBlob is changed
     * from a file path to Base64 text before one upload of the whole list.
     */
    public void syncClockedInRecords() {
        ArrayList<ClockInModel> clockInRecords = databaseHelper.getAllClockedInRecords();
        ArrayList<ClockOutModel> clockOutRecords = databaseHelper.getAllClockedOutRecords();
        if (clockInRecords.size() == 0) {
            if (clockOutRecords.size() == 0) {
                Snackbar.make(parentLayout, "No records found to sync.", Snackbar.LENGTH_SHORT).show();
            } else {
                // syncClockOutRecords dismisses the loader but never shows it, so the caller must
                // show it first.
                loadingProgressDialogue.showDialogContext(StaffAttendanceDashboard.this);
                syncClockOutRecords(clockOutRecords);
            }
        } else {
            for (int i = 0; i < clockInRecords.size(); i++) {
                String encodedImage = encodeImageToBase64(clockInRecords.get(i).getImageBlob());
                // A photo that can't be read is sent as no image, not as its file path.
                clockInRecords.get(i).setImageBlob(encodedImage != null ? encodedImage : "");
            }
            loadingProgressDialogue.showDialogContext(StaffAttendanceDashboard.this);
            // Both uploads are keyed by the school name stored in preferences, and an empty string
            // is sent if none is stored.
            call = apiService.uploadClockInPayload(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), clockInRecords);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // Clock-in rows are deleted only after the server accepts them, so a
                        // failed upload leaves them in place for the next sync. If the following
                        // clock-out upload then fails, the clock-ins stay deleted and only the
                        // clock-outs remain.
                        databaseHelper.deleteClockedInRecords();
                        // The clock-out list was read before this upload started. The loader stays
                        // visible on this path because syncClockOutRecords dismisses it when it
                        // finishes.
                        if (clockOutRecords.size() > 0) {
                            syncClockOutRecords(clockOutRecords);
                        } else {
                            Snackbar.make(parentLayout, "Successfully synced all records.", Snackbar.LENGTH_SHORT).show();
                            loadingProgressDialogue.dismissDialogue(StaffAttendanceDashboard.this);
                        }
                    } else {
                        loadingProgressDialogue.dismissDialogue(StaffAttendanceDashboard.this);
                        Snackbar.make(parentLayout, "Could not sync offline data.", Snackbar.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadingProgressDialogue.dismissDialogue(StaffAttendanceDashboard.this);
                    // A failed request is reported as no internet only when Utils.isConnected says
                    // the device is offline. Otherwise it is shown as a general sync failure.
                    if (Utils.isConnected(StaffAttendanceDashboard.this)) {
                        Snackbar.make(parentLayout, "Could not sync offline data.", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(parentLayout, "No internet connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * Reads the file at imgPath into a byte array and returns it as Base64 text using
     * Base64.DEFAULT, which inserts line breaks into the output. Any exception, such as a missing
     * file or a null path, is printed and turned into a null return, which the caller replaces
     * with an empty image.
     */
    public String encodeImageToBase64(String imgPath) {
        String base64Image;
        try {
            FileInputStream inputStream = new FileInputStream(imgPath);
            byte[] imgBytes = new byte[inputStream.available()];
            inputStream.read(imgBytes);
            inputStream.close();
            base64Image = Base64.encodeToString(imgBytes, Base64.DEFAULT);
            return base64Image;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uploads clock-out records and, on success, deletes the stored clock-out rows. The loader is
     * dismissed whenever a response or failure arrives, which ends the loading state the caller
     * started. Both callers pass a non-empty list, so the empty branch acts only as a guard and
     * dismisses nothing.
     */
    public void syncClockOutRecords(ArrayList<ClockOutModel> clockOutDetails) {
        if (clockOutDetails.size() == 0) {
            Snackbar.make(parentLayout, "No records found to sync.", Snackbar.LENGTH_SHORT).show();
        } else {
            call = apiService.uploadClockedOutRecords(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), clockOutDetails);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    loadingProgressDialogue.dismissDialogue(StaffAttendanceDashboard.this);
                    if (response.isSuccessful()) {
                        // Rows are deleted only after a successful response, so a rejected or
                        // failed upload keeps them for a later sync.
                        databaseHelper.deleteClockedOutRecords();
                        Snackbar snackbar = Snackbar.make(parentLayout, "Successfully synced all records.", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else {
                        Snackbar.make(parentLayout, "Could not sync offline data.", Snackbar.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadingProgressDialogue.dismissDialogue(StaffAttendanceDashboard.this);
                    if (Utils.isConnected(StaffAttendanceDashboard.this)) {
                        Snackbar.make(parentLayout, "Could not sync offline data.", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(parentLayout, "No internet connection.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Builds a new bottom sheet on every tap and sizes its peek height to the full display height,
     * so it opens fully expanded. Empty input is rejected first. Otherwise the text is compared,
     * ignoring case, with the staff key saved in preferences. A wrong password keeps the sheet
     * open for another try, and a match runs the action for selectionType and then closes the
     * sheet.
     */
    public void showPasswordConfirmationBottomSheet(String selectionType) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.password_confirmation_bottom_sheet);
        // Resources.getSystem() gives the whole display's metrics, not just this window's.
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        BottomSheetBehavior<?> behavior = dialog.getBehavior();
        behavior.setPeekHeight(height);
        EditText passwordET = dialog.findViewById(R.id.password_et);
        Button submitButton = dialog.findViewById(R.id.confirm_button);
        submitButton.setOnClickListener(v -> {
            if (passwordET.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, "Please input a password to proceed", Toast.LENGTH_SHORT).show();
            } else {
                if (passwordET.getText().toString().equalsIgnoreCase(userPrefs.getString(UserDetails.USER_KEY_FOR_STAFF_ACTIONS, ""))) {
                    // A tag with no matching case still closes the sheet but runs nothing.
                    switch (selectionType) {
                        case "markTeacherAttendance":
                            fetchTeachersList();
                            break;
                        case "markStudentAttendance":
                            Intent intent = new Intent(StaffAttendanceDashboard.this, AttendanceDashboard.class);
                            startActivity(intent);
                            break;
                        case "logout":
                            LogoutDialogue logoutDialogue = LogoutDialogue.newInstance("Logout", "Are you sure you want to logout.", "logout", false);
                            logoutDialogue.show(getSupportFragmentManager(), "logout_dialogue");
                            break;
                        case "syncRecords":
                            dialog.dismiss();
                            // Sync checks the connection before starting, and when offline it only
                            // shows a message and leaves the local records untouched.
                            if (Utils.isConnected(this)) {
                                syncClockedInRecords();
                            } else {
                                Snackbar.make(parentLayout, "No Internet Connection.", Snackbar.LENGTH_LONG).show();
                            }
                            break;
                    }
                    dialog.dismiss();

                } else {
                    Toast.makeText(this, "Incorrect Password.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();

    }

    /**
     * Downloads the school's teachers and reason lists, stores them locally, then opens
     * ClockInformation with the "staffAttendance" type. Reason lists are written only when the
     * server sends at least one entry, so an empty array leaves the stored reasons unchanged. A
     * network failure still opens ClockInformation, but without updating anything that is stored.
     */
    private void fetchTeachersList() {
        teachersList.clear();
        loadingProgressDialogue.showDialog(StaffAttendanceDashboard.this);
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        Log.d("SCHOOL_NAME", userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        call = apiService.fetchTeachersListForAttendance(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("response_is", response.toString());
                loadingProgressDialogue.dismissDialogue(StaffAttendanceDashboard.this);
                // A non-2xx response or a missing body ends here with a message and no navigation.
                if (!response.isSuccessful() || response.body() == null) {
                    Snackbar.make(parentLayout, "Could not fetch teachers list.", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.d("response_body", jsonObject.toString());
                    // All three arrays are read before anything is stored, so if any one is
                    // missing the resulting JSONException skips every insert and the navigation.
                    JSONArray teachersArray = jsonObject.getJSONArray("Teachers");
                    JSONArray checkInReasonsArray = jsonObject.getJSONArray("CheckInReasons");
                    JSONArray checkOutReasonsArray = jsonObject.getJSONArray("CheckOutReasons");
                    if (checkInReasonsArray.length() > 0) {
                        ArrayList<CheckInReasonsModel> checkInReasonsModels = new ArrayList<>();
                        for (int i = 0; i < checkInReasonsArray.length(); i++) {
                            // Calling toString on each element turns it into text whatever its
                            // JSON type.
                            String checkinReason = checkInReasonsArray.get(i).toString();
                            CheckInReasonsModel checkInReasonsModel = new CheckInReasonsModel(checkinReason);
                            checkInReasonsModels.add(checkInReasonsModel);
                        }
                        databaseHelper.insertCheckInReasons(checkInReasonsModels);
                    }
                    if (checkOutReasonsArray.length() > 0) {
                        ArrayList<CheckoutReasonsModel> checkoutReasonsModels = new ArrayList<>();
                        for (int i = 0; i < checkOutReasonsArray.length(); i++) {
                            String checkoutReason = checkOutReasonsArray.get(i).toString();
                            CheckoutReasonsModel checkoutReasonsModel = new CheckoutReasonsModel(checkoutReason);
                            checkoutReasonsModels.add(checkoutReasonsModel);
                        }
                        databaseHelper.insertCheckoutReasons(checkoutReasonsModels);
                    }
                    for (int teacherIndex = 0; teacherIndex < teachersArray.length(); teacherIndex++) {
                        JSONObject teacher = teachersArray.getJSONObject(teacherIndex);
                        // Teachers without a pin on the server cannot clock in
                        if (teacher.getString("AttendancePin").equalsIgnoreCase("null")) {
                            continue;
                        }
                        String pin = teacher.getString("AttendancePin");
                        // TeacherID must be numeric and the other fields must be present. Any bad
                        // teacher throws and aborts the whole parse, so teachers added so far are
                        // never stored.
                        teachersList.add(new TeachersListForAttendanceModel(
                                teacher.getInt("TeacherID"),
                                teacher.getString("FirstName"),
                                teacher.getString("LastName"),
                                teacher.getString("UserID"),
                                pin,
                                teacher.getString("EmailAddress")
                        ));
                    }
                    // Teachers are written only when at least one has a pin. When none has a pin,
                    // the stored teachers are left as they were, but ClockInformation still opens.
                    if (teachersList.size() > 0) {
                        databaseHelper.addAllTeachers(teachersList);
                    }
                    Intent intent = new Intent(StaffAttendanceDashboard.this, ClockInformation.class);
                    intent.putExtra("attendanceType", "staffAttendance");
                    startActivity(intent);
                } catch (JSONException | IOException e) {
                    Log.d("parse_exception", e.toString());
                    Snackbar.make(parentLayout, "Could not fetch teachers list.", Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("api_request_failed", t.toString());
                loadingProgressDialogue.dismissDialogue(StaffAttendanceDashboard.this);
                // Opens the same screen with the same extra as the success path, so staff clock-in
                // continues even when the request fails.
                Intent intent = new Intent(StaffAttendanceDashboard.this, ClockInformation.class);
                intent.putExtra("attendanceType", "staffAttendance");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLogout() {
        DatabaseHelper databaseHelper = new DatabaseHelper(StaffAttendanceDashboard.this);
        databaseHelper.deleteAllAttendanceRecords();
        userPrefs.edit().clear().apply();
        finish();
        startActivity(new Intent(StaffAttendanceDashboard.this, Splash.class));
    }

    @Override
    public void onCancel() {

    }
}
