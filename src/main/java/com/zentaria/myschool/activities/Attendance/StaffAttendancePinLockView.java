/*
 * Checks a teacher's attendance pin and then moves on to AttendanceConfirmation, taking a camera
 * photo first when the operation is "clockIn". The teacher id, expected pin, operation type and
 * attendance type arrive as intent extras and are passed on unchanged. Any other operation goes
 * straight to confirmation. For a clock-in, the image picker's result arrives in onActivityResult
 * and is forwarded with the photo path. When confirmation returns RESULT_OK, this screen also
 * returns RESULT_OK and closes, so its caller sees one result for the whole chain.
 */
package com.zentaria.myschool.activities.Attendance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.TeachersListForAttendanceModel;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.snackbar.Snackbar;
import com.ob.pinlockviewapp.PinLockListener;
import com.ob.pinlockviewapp.PinLockView;

public class StaffAttendancePinLockView extends AppCompatActivity {

    ConstraintLayout parentLayout;
    PinLockView pinLockView;
    /**
     * These fields start as empty strings, and only attendanceType is read behind a containsKey
     * check.
     */
    String receivedUniqueId = "", receivedPin = "", operationType = "", attendanceType = "";
    TextView teacherNameTV;
    DatabaseHelper databaseHelper;
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started. Any result other than RESULT_OK leaves this screen open for
     * another attempt.
     */
    ActivityResultLauncher<Intent> clockOperationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_attendance_pin_lock_view);
        parentLayout = findViewById(R.id.parent_layout);
        databaseHelper = new DatabaseHelper(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            receivedUniqueId = bundle.getString("uniqueId");
            receivedPin = bundle.getString("attendancePin");
            Log.d("received_unique_id", "" + receivedUniqueId);
            operationType = bundle.getString("operationType");
            if (bundle.containsKey("attendanceType")) {
                attendanceType = bundle.getString("attendanceType");
            }
            Log.d("operationType", operationType);
            Log.d("attendanceType", attendanceType);
        }
        Toolbar toolbar = findViewById(R.id.toolbar_pin_lock_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Confirm Your Pin");
        teacherNameTV = findViewById(R.id.teacher_name_attendance_pin_lock_view);
        // Looks up the teacher in the local database by the received id, only to show their full
        // name.
        TeachersListForAttendanceModel singleRecord = databaseHelper.getSingleTeacherRecord(receivedUniqueId);
        teacherNameTV.setText(singleRecord.getFirstName() + " " + singleRecord.getLastName());
        pinLockView = findViewById(R.id.pin_lock_view);
        // The expected pin is given to the view, and the flag passed to onPinComplete decides
        // between moving on and showing the error message.
        pinLockView.setPinCode(receivedPin);
        Log.d("received_unique_id", receivedUniqueId);
        pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onPinComplete(boolean isPinValid) {
                if (isPinValid) {
                    if (operationType.equalsIgnoreCase("clockIn")) {
                        // Limits the captured photo to the camera, cropped and with size and
                        // resolution caps. Its result returns through onActivityResult, not
                        // through clockOperationLauncher.
                        ImagePicker.with(StaffAttendancePinLockView.this)
                                .cameraOnly()
                                .crop()
                                .compress(1024)
                                .maxResultSize(1080, 1080)
                                .start();
                    } else {
                        Intent intent = new Intent(StaffAttendancePinLockView.this, AttendanceConfirmation.class);
                        intent.putExtra("uniqueId", receivedUniqueId);
                        intent.putExtra("operationType", operationType);
                        intent.putExtra("attendanceType", attendanceType);
                        clockOperationLauncher.launch(intent);
                    }
                } else {
                    Snackbar.make(parentLayout, "Incorrect Pin.", Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onPinDelete() {

            }

            @Override
            public void onPinEmpty() {

            }

            @Override
            public void onPinEnter() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data.getData() != null) {
                Uri imageUri = data.getData();
                String imgPath = imageUri.getPath();
                Intent intent = new Intent(this, AttendanceConfirmation.class);
                intent.putExtra("image_path", imgPath);
                intent.putExtra("uniqueId", receivedUniqueId);
                intent.putExtra("operationType", operationType);
                intent.putExtra("attendanceType", attendanceType);
                clockOperationLauncher.launch(intent);
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves the same as the back button.
        if (id == android.R.id.home) {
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
}
