/*
 * Shows a confirmation screen for a clock-in or clock-out and then records it. Intent extras
 * decide whose name is shown and which reason list is offered: attendanceType, operationType,
 * image_path and an optional uniqueId. The clock time is captured once when the screen opens, not
 * when confirm is pressed. Tapping the reason field opens SelectionList for a result, and
 * onActivityResult writes the chosen reason back into the field. Confirm writes the record through
 * DatabaseHelper and, when connected, uploads all stored records of that kind through
 * AttendanceUploader. Both of AttendanceUploader's callbacks end the screen with RESULT_OK.
 */
package com.zentaria.myschool.activities.Attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.SelectionList;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.TeachersListForAttendanceModel;
import com.zentaria.myschool.others.AttendanceUploader;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AttendanceConfirmation extends AppCompatActivity implements AttendanceUploader.UploadCallback {

    ImageView capturedImageView;
    DatabaseHelper databaseHelper;
    CardView imageCardView;
    /**
     * attendanceType is compared against "staffAttendance" and "selfAttendance", and operationType
     * against "clockIn" and "clockOut", ignoring case. Both come from the launching intent and
     * choose which name, insert and upload are used.
     */
    String attendanceType, operationType;
    SharedPreferences userPrefs;
    ConstraintLayout parentLayout;
    Button confirmButton;
    /**
     * Both are fixed in onCreate from the same moment, so the stored date and time match the text
     * shown in clockedAtET.
     */
    String clockTime, clockDate;
    EditText clockedAtET, reasonET, nameET;
    TextView reasonLabel;
    /**
     * These default to empty, so a launch without a "uniqueId" extra looks up the teacher record
     * with an empty id.
     */
    String receivedImagePath = "", receivedUniqueId = "";
    SimpleDateFormat timeFormat, dateFormat;

    /**
     * onActivityResult compares against this request code to recognise the reason picker's reply.
     */
    public static int SELECT_REASON_CODE = 1;

    /**
     * This is static, so it keeps its last value across instances. It is set just before
     * SelectionList is launched and passed to it as "selection_type".
     */
    public static String SELECTION_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_confirmation);

        capturedImageView = findViewById(R.id.captured_image_mark_attendance);
        databaseHelper = new DatabaseHelper(AttendanceConfirmation.this);
        imageCardView = findViewById(R.id.captured_image_card);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);

        Bundle intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            attendanceType = intentExtras.getString("attendanceType");

            // Get the intent extra, which contains the image path:
            receivedImagePath = intentExtras.getString("image_path");

            // The file at the caller's path is decoded for the preview, and the same path is
            // stored with a staff clock-in.
            Bitmap capturedImageBitmap = BitmapFactory.decodeFile(receivedImagePath);

            capturedImageView.setImageBitmap(capturedImageBitmap);

            if (intentExtras.containsKey("uniqueId")) {
                receivedUniqueId = intentExtras.getString("uniqueId");
            }

            operationType = intentExtras.getString("operationType");


            // insertClockOut takes no image path, so the preview card is hidden for clock-outs.
            if (operationType.equalsIgnoreCase("clockOut")){
                imageCardView.setVisibility(View.GONE);
            }

        }

        parentLayout = findViewById(R.id.parent_layout);

        Toolbar toolbar = findViewById(R.id.toolbar_attendance_confirmation);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Confirm Details");

        // "HH" is the 24-hour hour, so 14:05:09 is written as 14:05:09.
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // One Date feeds both formats, so the time and date can't come from two different instants
        // on either side of midnight.
        Date date = new Date();

        clockedAtET = findViewById(R.id.clocked_at_et);
        // Produces text such as "14:05:09 - " followed by the yyyy-MM-dd date.
        clockedAtET.setText(timeFormat.format(date) + " - " + dateFormat.format(date));

        clockDate = dateFormat.format(date);
        clockTime = timeFormat.format(date);

        reasonET = findViewById(R.id.reason_et);

        reasonLabel = findViewById(R.id.reason_label);

        // The picker's reply comes back through onActivityResult under SELECT_REASON_CODE. The
        // list it shows depends on whether this is a clock-in or a clock-out.
        reasonET.setOnClickListener(view -> {
            Intent intent = new Intent(AttendanceConfirmation.this, SelectionList.class);
            if (operationType.equalsIgnoreCase("clockIn")){
                SELECTION_TYPE = "select_check_in_reason";
            }
            else if (operationType.equalsIgnoreCase("clockOut")){
                SELECTION_TYPE = "select_check_out_reason";
            }
            intent.putExtra("selection_type", SELECTION_TYPE);
            startActivityForResult(intent, SELECT_REASON_CODE);
        });

        confirmButton = findViewById(R.id.confirm_button);

        // The teacher is looked up once here. The confirm handler reuses the same record for the
        // teacher id it passes to insertClockIn and insertClockOut.
        TeachersListForAttendanceModel recordTeacher = databaseHelper.getSingleTeacherRecord(receivedUniqueId);

        nameET = findViewById(R.id.name_et);

        // Staff attendance shows the looked-up teacher's first and last name. Self attendance
        // shows the signed-in user's stored name, or empty if none is stored.
        if (attendanceType.equalsIgnoreCase("staffAttendance")) {
            nameET.setText(recordTeacher.getFirstName() + " " + recordTeacher.getLastName());
        }

        else if (attendanceType.equalsIgnoreCase("selfAttendance")) {
            nameET.setText(userPrefs.getString(UserDetails.USER_NAME, ""));
        }

        // A clock-in with no stored check-in reasons has nothing to pick, so the reason field and
        // its label are hidden.
        if (operationType.equalsIgnoreCase("clockIn") && databaseHelper.getAllCheckInReasons().size() == 0){
            reasonET.setVisibility(View.GONE);
            reasonLabel.setVisibility(View.GONE);
        }

        confirmButton.setOnClickListener(view -> {

            Intent returnIntent = new Intent();

            // Confirm is blocked while check-in reasons exist and the field is empty. For example,
            // with three stored reasons and no selection, only the snackbar appears and nothing is
            // written.
            if (databaseHelper.getAllCheckInReasons().size() > 0 && reasonET.getText().toString().equalsIgnoreCase("")){
                Snackbar.make(parentLayout, "Please select a reason to proceed.", Snackbar.LENGTH_SHORT).show();
            }
            else {
                // The button is disabled before any work so a second tap cannot insert the same
                // record twice while an upload runs. Only the offline self-attendance paths, which
                // stay on screen, enable it again.
                confirmButton.setEnabled(false);
                switch (operationType) {
                    case "clockIn":
                        if (attendanceType.equalsIgnoreCase("staffAttendance")) {

                            // A staff clock-in is stored before the connectivity check, so an
                            // offline device keeps it and still closes with RESULT_OK. The upload
                            // sends every stored clocked-in record, not just this one.
                            databaseHelper.insertClockIn(String.valueOf(recordTeacher.getTeacherId()), receivedImagePath, clockDate, clockTime, reasonET.getText().toString());

                            if (Utils.isConnected(this)) {

                                AttendanceUploader attendanceUploader = new AttendanceUploader(AttendanceConfirmation.this, AttendanceConfirmation.this);

                                attendanceUploader.uploadClockedInRecords(databaseHelper.getAllClockedInRecords(), userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
                            } else {
                                setResult(Activity.RESULT_OK, returnIntent);
                                AttendanceConfirmation.this.finish();
                            }
                        }
                        if (attendanceType.equalsIgnoreCase("selfAttendance")) {
                            // A self clock-in is written only when online. Offline, nothing is
                            // stored and the user is pointed to the fixed device.
                            if (Utils.isConnected(this)) {

                                databaseHelper.insertClockIn(userPrefs.getString(UserDetails.USER_ID, ""), receivedImagePath, clockDate, clockTime, reasonET.getText().toString());

                                AttendanceUploader attendanceUploader = new AttendanceUploader(AttendanceConfirmation.this, AttendanceConfirmation.this);

                                attendanceUploader.uploadClockedInRecords(databaseHelper.getAllClockedInRecords(), userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
                            } else {
                                Snackbar.make(parentLayout, "No internet connection, please use fixed attendance device in staff room.", Snackbar.LENGTH_SHORT).show();
                                confirmButton.setEnabled(true);
                            }
                        }
                        break;
                    case "clockOut":
                        if (attendanceType.equalsIgnoreCase("staffAttendance")) {
                            // This follows the staff clock-in flow, but with no image: it is
                            // stored first, then all clocked-out records are uploaded, or the
                            // screen closes at once when offline.
                            databaseHelper.insertClockOut(String.valueOf(recordTeacher.getTeacherId()), clockDate, clockTime, reasonET.getText().toString());

                            if (Utils.isConnected(this)) {
                                AttendanceUploader attendanceUploader = new AttendanceUploader(AttendanceConfirmation.this, AttendanceConfirmation.this);
                                attendanceUploader.uploadClockedOutRecords(databaseHelper.getAllClockedOutRecords(), userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
                            } else {
                                setResult(Activity.RESULT_OK, returnIntent);
                                AttendanceConfirmation.this.finish();
                            }
                        }
                        if (attendanceType.equalsIgnoreCase("selfAttendance")) {
                            // As with self clock-in, the clock-out is only stored when a
                            // connection exists.
                            if (Utils.isConnected(this)) {
                                databaseHelper.insertClockOut(userPrefs.getString(UserDetails.USER_ID, ""), clockDate, clockTime, reasonET.getText().toString());

                                AttendanceUploader attendanceUploader = new AttendanceUploader(AttendanceConfirmation.this, AttendanceConfirmation.this);
                                attendanceUploader.uploadClockedOutRecords(databaseHelper.getAllClockedOutRecords(), userPrefs.getString(UserDetails.SCHOOL_NAME, ""));

                            } else {
                                Snackbar.make(parentLayout, "No internet connection, please use fixed attendance device in staff room.", Snackbar.LENGTH_SHORT).show();
                                confirmButton.setEnabled(true);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onUploadSuccess() {
        Intent newIntent = new Intent();
        setResult(RESULT_OK, newIntent);
        AttendanceConfirmation.this.finish();
    }

    @Override
    public void onUploadFailure() {
        Intent newIntent = new Intent();
        setResult(RESULT_OK, newIntent);
        AttendanceConfirmation.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the reason request is used. A cancelled picker leaves the
        // field unchanged.
        if (requestCode == SELECT_REASON_CODE && resultCode == RESULT_OK) {
            // Get the selected reason string from the intent data
            String selectedReason = data.getStringExtra("selected_reason");

            // Set the text to the reason EditText field
            reasonET.setText(selectedReason);

        }
    }

}
