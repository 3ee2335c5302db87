/*
 * Collects an attendance location and session, then launches the barcode or manual marking screen
 * and passes its selected students back to the caller. Location and session come from
 * SelectionList, started for a result with separate request codes, and the chosen names are
 * written into two TextViews. The start button checks those TextViews against their placeholder
 * texts, then opens BarcodeAttendanceActivity (code 50) or ManualAttendanceActivity (code 40) by
 * the attendance_type extra. onActivityResult copies the selected_students_string from either
 * screen into a RESULT_OK result and finishes, which is what AttendanceDashboard waits for.
 */
package com.zentaria.myschool.activities.BarcodeAttendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.SelectionList;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Objects;

public class AttendanceSettings extends AppCompatActivity {
  public static final int SELECT_ATTENDANCE_LOCATION_REQUEST_CODE = 900;
  public static final int SELECT_SESSION_REQUEST_CODE = 1000;

  ConstraintLayout attendanceSettingsParent;
  ConstraintLayout locationSelectionLayout, sessionSelectionLayout;
  Button startAttendance;
  TextView selectedLocation, selectedSession;
  /**
   * Set from the attendance_type extra; when the intent has no extras it stays empty and the start
   * button matches no screen to open.
   */
  String attendanceType = "";
  ArrayList<SchoolStudentsModel> addedStudentsList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attendance_settings);
    addedStudentsList.clear();
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      attendanceType = extras.getString("attendance_type");
    }
    attendanceSettingsParent = findViewById(R.id.attendance_settings_parent);
    setSupportActionBar(findViewById(R.id.toolbar_attendance_settings));
    setTitle("Attendance Settings");
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

    locationSelectionLayout = findViewById(R.id.location_selection_layout);
    locationSelectionLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(AttendanceSettings.this, SelectionList.class);
        intent.putExtra("selection_type","select_attendance_location");
        startActivityForResult(intent, SELECT_ATTENDANCE_LOCATION_REQUEST_CODE);
      }
    });

    sessionSelectionLayout = findViewById(R.id.session_layout);
    sessionSelectionLayout.setOnClickListener((view)->{
      Intent intent = new Intent(AttendanceSettings.this, SelectionList.class);
      intent.putExtra("selection_type","select_attendance_session");
      startActivityForResult(intent, SELECT_SESSION_REQUEST_CODE);
    });

    selectedLocation = findViewById(R.id.selected_location_attendance_settings);
    selectedSession = findViewById(R.id.selected_session_attendance_dashboard);


    startAttendance = findViewById(R.id.mark_attendance_button_attendance_settings);
    startAttendance.setOnClickListener((view) -> {
      // Validation compares against the exact placeholder texts, so the button only proceeds once
      // both fields have been replaced by a SelectionList pick.
      if(selectedLocation.getText().toString().equals("No Location Selected.")){
        Snackbar.make(attendanceSettingsParent, "Please select a Location before marking attendance.", Snackbar.LENGTH_SHORT).show();
        return;
      }else if(selectedSession.getText().toString().equals("No Session Selected.")){
        Snackbar.make(attendanceSettingsParent, "Please select a Session before marking the attendance.", Snackbar.LENGTH_SHORT).show();
        return;
      }

      // The location and session are sent as their displayed names, and 50 and 40 are the codes
      // onActivityResult uses to recognise the barcode and manual results.
      switch (attendanceType) {
        case "barcode":

          Intent barcodeAttendanceIntent = new Intent(AttendanceSettings.this, BarcodeAttendanceActivity.class);
          barcodeAttendanceIntent.putExtra("selected_location",selectedLocation.getText().toString());
          barcodeAttendanceIntent.putExtra("selected_session",selectedSession.getText().toString());
          startActivityForResult(barcodeAttendanceIntent, 50);
          break;
        case "manual":
          Intent manualAttendanceIntent = new Intent(AttendanceSettings.this, ManualAttendanceActivity.class);
          manualAttendanceIntent.putExtra("selected_location",selectedLocation.getText().toString());
          manualAttendanceIntent.putExtra("selected_session",selectedSession.getText().toString());
          startActivityForResult(manualAttendanceIntent, 40);
          break;
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Any non-null result from the marking screens is relayed as RESULT_OK whatever its own result
    // code, and this screen closes so the dashboard receives the students directly.
    if (requestCode == 40 && data != null) {
      String selectedStudentsString = data.getStringExtra("selected_students_string");
      Intent resultIntent = new Intent();
      resultIntent.putExtra("selected_students_string", selectedStudentsString);
      setResult(RESULT_OK, resultIntent);
      finish();
    }
    if (requestCode == 50 && data != null) {
      String selectedStudentsString = data.getStringExtra("selected_students_string");
      Intent resultIntent = new Intent();
      resultIntent.putExtra("selected_students_string", selectedStudentsString);
      setResult(RESULT_OK, resultIntent);
      finish();
    }

    // SelectionList answers with result code 200 and the chosen item's name
    String data_returning = "";
    // Location and session text change only when SelectionList reports a picked item with data; a
    // cancelled pick leaves the previous text, so the start button's checks still apply.
    if (resultCode == SelectionList.RESULT_ITEM_PICKED && data != null){
      if (requestCode == SELECT_ATTENDANCE_LOCATION_REQUEST_CODE){
        data_returning = data.getStringExtra("selected_item_name");
        selectedLocation.setText(data_returning);
      }
      if (requestCode == SELECT_SESSION_REQUEST_CODE){
        data_returning = data.getStringExtra("selected_item_name");
        selectedSession.setText(data_returning);
      }

    }

  }

    /**
     * Handles only the toolbar back arrow and returns false for any other item so normal menu
     * handling continues.
     */
    @Override
  public boolean onOptionsItemSelected(MenuItem item) {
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

}
