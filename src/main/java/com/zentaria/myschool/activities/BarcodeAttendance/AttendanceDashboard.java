/*
 * Shows the students added to the local attendance list and lets the user add more or upload
 * pending records. onCreate builds the list from DatabaseHelper and offers an upload snackbar when
 * unsent records exist. For the Attendance role it also downloads the school's student roster into
 * the database when none is stored yet. Adding goes through AttendanceInputSelectionDialogue,
 * whose barcode or manual choice opens AttendanceSettings for a result; onActivityResult parses
 * the returned JSON and stores each new student through addNewStudentToDatabase, which refreshes
 * the list. uploadAttendance sends the pending records and, on success, deletes them locally.
 */
package com.zentaria.myschool.activities.BarcodeAttendance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.adapters.Attendance.AvailableStudentsListAdapter;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.BarcodeAttendanceModel;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.AttendanceInputSelectionDialogue;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.LogoutDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceDashboard extends AppCompatActivity implements LogoutDialogue.LogoutDialogueListener, AttendanceInputSelectionDialogue.AttendanceInputSelectionDialogueListener {
  /**
   * Request codes passed to AttendanceSettings; onActivityResult accepts a result only when it
   * carries one of these two codes and RESULT_OK.
   */
  public static int REQUEST_MANUAL_STUDENTS_ADDITION = 100;
  public static int REQUEST_BARCODE_STUDENTS_ADDITION = 200;

  ConstraintLayout parentLayout;
  private RecyclerView addedStudentsListRV;
  DatabaseHelper databaseHelper;
  ArrayList<SchoolStudentsModel> studentsList = new ArrayList<>();
  SharedPreferences userPrefs;
  LinearLayout informationLayout;
  ImageView informationLayoutImage;
  AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
  AppCompatButton informationLayoutRetryButton;
  MyDividerItemDecoration myDividerItemDecoration;
  LoadingProgressDialogue loadingProgressDialogue;
  /**
   * Sent as extras to AllSchoolStudents when a Teacher opens the all-students screen;
   * classTypeForAttendance is re-read from preferences each time that menu item is chosen.
   */
  String teacherId,classId,classTypeForAttendance;
  int subjectId;
  Snackbar snackbar;
  /**
   * Shared by the roster download and the upload, so each of them overwrites the reference the
   * other left behind.
   */
  public Call<ResponseBody> call;
  public ApiInterface apiService;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_barcode_attendance_dashboard);
    userPrefs = this.getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
    loadingProgressDialogue = new LoadingProgressDialogue();
    setSupportActionBar(findViewById(R.id.toolbar_barcode_attendance_dashboard));
    Objects.requireNonNull(getSupportActionBar()).setTitle("Added Students");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    databaseHelper = new DatabaseHelper(this);
    parentLayout = findViewById(R.id.attendance_dashboard_parent);
    // An indefinite snackbar stays on screen until the user taps Upload Now or it is replaced, so
    // pending records left from earlier sessions are announced as soon as the screen opens.
    if (databaseHelper.fetchStudentsToUpload().size() > 0) {
      snackbar = Snackbar.make(parentLayout, "You Have Attendance Records To Upload.", Snackbar.LENGTH_INDEFINITE)
              .setAction("Upload Now", (view) -> {
                uploadAttendance();
              });
      snackbar.show();
    }

    addedStudentsListRV = findViewById(R.id.added_students_rv_attendance_dashboard);
    addedStudentsListRV.setHasFixedSize(true);
    addedStudentsListRV.setNestedScrollingEnabled(true);
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    addedStudentsListRV.setLayoutManager(mLayoutManager);
    myDividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 20);
    addedStudentsListRV.addItemDecoration(myDividerItemDecoration);

    informationLayout = findViewById(R.id.layout_information);
    informationLayoutImage = findViewById(R.id.information_layout_top_image);
    informationLayoutTopText = findViewById(R.id.information_layout_top_text);
    informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
    informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);

    // The roster is downloaded only for the Attendance role and only while no school students are
    // stored locally, so after one successful save later launches skip the request.
    if(userPrefs.getString(UserDetails.USER_ROLE,"").equalsIgnoreCase("Attendance") && databaseHelper.checkExistingSchoolStudents()==false){
      // The dialog is shown before the call is queued and both callbacks dismiss it, so it closes
      // on success, HTTP error or network failure alike.
      loadingProgressDialogue.showDialog(this);
      apiService = ApiClient.getClient(35).create(ApiInterface.class);
      final ArrayList<SchoolStudentsModel> schoolStudentsList = new ArrayList<>();
      call = apiService.getAllStudentsForBarcodeAttendance(userPrefs.getString(UserDetails.SCHOOL_NAME,""));
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          loadingProgressDialogue.dismissDialogue(AttendanceDashboard.this);
          if (response.isSuccessful()) {
            try {
              // The body is expected to be a JSON array of objects with studentId, photoUrl and
              // fullName; a missing key or non-array body throws JSONException and nothing is
              // saved, because the database write comes after the loop.
              JSONArray responseArray = new JSONArray(response.body().string());
              for (int i = 0; i < responseArray.length(); i++) {
                JSONObject singleObject = responseArray.getJSONObject(i);
                // The numeric id is stored as text, so studentId 42 becomes "42"; the photo path
                // is appended to a fixed host, and the remaining constructor fields start as false
                // and empty strings.
                SchoolStudentsModel schoolStudentsModel = new SchoolStudentsModel(
                        String.valueOf(singleObject.getInt("studentId")),
                        "https://app.portal.example/" + singleObject.getString("photoUrl"),
                        singleObject.getString("fullName"),
                        false, "", "", "", "", "", "", "", "", "", "", "");
                schoolStudentsList.add(schoolStudentsModel);
              }
              databaseHelper.addAllSchoolStudentsToDatabase(schoolStudentsList);

            } catch (IOException | JSONException e) {
              e.printStackTrace();
            }
          } else {
            Log.d("could not save students", "could not save students");
          }
        }
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          loadingProgressDialogue.dismissDialogue(AttendanceDashboard.this);
          Log.d("could not save students", "could not save students");
        }
      });
    }
    // Runs without waiting for the roster download, because the displayed list comes from the
    // added-students records, not from the roster.
    fetchAddedStudents();
  }
  /**
   * Posts every record DatabaseHelper reports as pending, together with the stored school name,
   * and refreshes the on-screen list only when the server accepts them.
   */
  public void uploadAttendance() {
    loadingProgressDialogue.showDialog(this);

    ArrayList<BarcodeAttendanceModel> attendanceListToUpload = databaseHelper.fetchStudentsToUpload();

    apiService = ApiClient.getClient(35).create(ApiInterface.class);

    String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
    call = apiService.saveBarcodeAttendance(schoolName, attendanceListToUpload);

    Log.d("call", "" + call);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        loadingProgressDialogue.dismissDialogue(AttendanceDashboard.this);
        if(response.isSuccessful()){
          Snackbar.make(parentLayout, "Attendance Uploaded Successfully.", Snackbar.LENGTH_SHORT).show();
          // Local records are deleted only after a successful response, so an HTTP error or
          // network failure leaves them in place for another try.
          databaseHelper.deleteAllAttendanceRecords();
          fetchAddedStudents();
        }else {
          try {
            Log.d("response", response.toString());
            // The error body is logged only if it parses as a JSON object; otherwise the exception
            // is printed and the failure snackbar is still shown.
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            Log.d("error", "" + jsonObject);
          } catch (IOException | JSONException e) {
            e.printStackTrace();
          }
          Snackbar.make(parentLayout, "Unable To Upload Attendance Data To Server.", Snackbar.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        loadingProgressDialogue.dismissDialogue(AttendanceDashboard.this);
        // A failed call is reported as a server problem when the device reports a connection, and
        // as missing internet otherwise.
        if (Utils.isConnected(AttendanceDashboard.this)) {
          Snackbar.make(parentLayout, "Unable To Upload Attendance Data To Server.", Snackbar.LENGTH_SHORT).show();
        }else{
          Snackbar.make(parentLayout, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
        }
      }
    });
  }
  /**
   * Replaces the field with a fresh list from the database and switches between the list and the
   * empty-state panel, so it can be called after any insert or delete to bring the screen up to
   * date.
   */
  public void fetchAddedStudents() {
    studentsList.clear();
    studentsList = databaseHelper.fetchAddedStudents();
    if (studentsList.size() > 0) {
      displayData();
    } else {
      displayEmpty();
    }
  }
  public void displayData() {
    informationLayout.setVisibility(View.GONE);
    addedStudentsListRV.setVisibility(View.VISIBLE);

    // The item click callback is empty, so tapping a row does nothing here; a new adapter is built
    // on every refresh instead of updating the old one.
    AvailableStudentsListAdapter availableStudentsListAdapter = new AvailableStudentsListAdapter(this, studentsList, item -> {
    });

    addedStudentsListRV.setAdapter(availableStudentsListAdapter);
  }
  public void displayEmpty() {
    addedStudentsListRV.setVisibility(View.GONE);
    informationLayout.setVisibility(View.VISIBLE);
    informationLayoutImage.setImageResource(R.drawable.no_data);
    informationLayoutTopText.setText("No Students Added Here Yet.");
    informationLayoutBottomText.setText("Click + to add students here in the list");
    informationLayoutRetryButton.setVisibility(View.GONE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The role decides which menu is inflated; any role other than Attendance or Teacher gets no
    // items but the menu is still shown.
    if(userPrefs.getString(UserDetails.USER_ROLE,"").equalsIgnoreCase("Attendance")){
      getMenuInflater().inflate(R.menu.attendance_main_menu, menu);
    }else if(userPrefs.getString(UserDetails.USER_ROLE,"").equalsIgnoreCase("Teacher")){
      getMenuInflater().inflate(R.menu.teacher_barcode_attendance_menu, menu);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;

      case R.id.action_add_barcode_for_student:
        AttendanceInputSelectionDialogue dialogue = AttendanceInputSelectionDialogue.newInstance(
                "Please Make a selection.",
                "How Do you want to add students here in the list.",
                "attendance",false);
        dialogue.show(getSupportFragmentManager(), "attendance");
        break;

      case R.id.action_view_all_school_students:
        Intent allSchoolStudentsIntent = new Intent(AttendanceDashboard.this, AllSchoolStudents.class);
        // Only Teachers attach class extras: a subject class sends teacher and subject ids, a
        // home-room class sends the class id, and any other class type sends none.
        if(userPrefs.getString(UserDetails.USER_ROLE,"").equalsIgnoreCase("Teacher")){
          classTypeForAttendance = userPrefs.getString(UserDetails.CLASS_TYPE_FOR_ATTENDANCE,"");
          if (classTypeForAttendance.equalsIgnoreCase("subject")) {
            allSchoolStudentsIntent.putExtra("class_type_for_attendance", classTypeForAttendance);
            allSchoolStudentsIntent.putExtra("teacher_id", teacherId);
            allSchoolStudentsIntent.putExtra("subject_id", subjectId);
          }

          if (classTypeForAttendance.equalsIgnoreCase("home_room")) {
            allSchoolStudentsIntent.putExtra("class_type_for_attendance", classTypeForAttendance);
            allSchoolStudentsIntent.putExtra("class_id", classId);
          }
        }
        startActivity(allSchoolStudentsIntent);
        break;
    }
    return false;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public void onLogout() {
    // Local attendance records and every stored preference are cleared before returning to Splash,
    // so the next user starts with no pending uploads and no saved role.
    new DatabaseHelper(this).deleteAllAttendanceRecords();
    userPrefs.edit().clear().apply();
    finish();
    startActivity(new Intent(this, Splash.class));
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onBarcodeSelect() {
    // Both choices open the same settings screen and differ only in the attendance_type extra and
    // request code, which AttendanceSettings uses to pick the scanning or manual screen.
    Intent barcodeIntent = new Intent(AttendanceDashboard.this, AttendanceSettings.class);
    barcodeIntent.putExtra("attendance_type", "barcode");
    startActivityForResult(barcodeIntent, AttendanceDashboard.REQUEST_BARCODE_STUDENTS_ADDITION);
  }

  @Override
  public void onManualSelect() {
    Intent manualIntent = new Intent(AttendanceDashboard.this, AttendanceSettings.class);
    manualIntent.putExtra("attendance_type", "manual");
    startActivityForResult(manualIntent, AttendanceDashboard.REQUEST_MANUAL_STUDENTS_ADDITION);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if ((requestCode == REQUEST_MANUAL_STUDENTS_ADDITION || requestCode == REQUEST_BARCODE_STUDENTS_ADDITION) && resultCode == RESULT_OK) {
      // The extra holds a JSON array of BarcodeAttendanceModel objects that AttendanceSettings
      // relays from the scanning or manual screen; Gson turns it back into a list.
      String selectedStudentsString = data.getStringExtra("selected_students_string");
      Gson gson = new Gson();
      // This local list is separate from the studentsList field shown on screen.
      ArrayList<BarcodeAttendanceModel> studentsList = gson.fromJson(selectedStudentsString, new TypeToken<List<BarcodeAttendanceModel>>() {
      }.getType());
      for (int i = 0; i < studentsList.size(); i++) {
        Log.d("DEBUGGER_DATE", studentsList.get(i).getArrivalDate() + studentsList.get(i).getArrivalTime());
        // A student already present in the added list is skipped, so scanning the same student
        // twice does not create a second record.
        if (!databaseHelper.checkExistingAddedStudent(studentsList.get(i).getStudentId())) {
          addNewStudentToDatabase(studentsList.get(i).getStudentId(),
                  studentsList.get(i).getAvatarURL(),
                  studentsList.get(i).getStudentName(),
                  studentsList.get(i).getArrivalDate(),
                  studentsList.get(i).getArrivalTime(),
                  studentsList.get(i).getLocation(),
                  studentsList.get(i).getSession(),
                  studentsList.get(i).getUserId());
        }

      }
    }
  }

  /**
   * Picks the insert by role: a Teacher with a subject class also stores the teacher, subject,
   * class, term and year from preferences, a Teacher with a home-room class stores the class id,
   * and every other role uses the plain insert. A Teacher whose class type is neither value stores
   * nothing, though the list is still refreshed.
   */
  public void addNewStudentToDatabase(String id, String url, String name, String arrivalDate, String arrivalTime,
                                      String location, String session, String userId) {

    if(userPrefs.getString(UserDetails.USER_ROLE,"").equalsIgnoreCase("Teacher")){
      if(userPrefs.getString(UserDetails.CLASS_TYPE_FOR_ATTENDANCE,"").equalsIgnoreCase("subject")){

        databaseHelper.addSubjectStudentToDatabase(
                id,
                url,
                name,
                arrivalDate,
                arrivalTime,
                location,
                session,
                userId,
                userPrefs.getString(UserDetails.USER_ID,""),
                userPrefs.getString(UserDetails.SUBJECT_ID,""),
                userPrefs.getString(UserDetails.CLASS_ID,""),
                userPrefs.getString(UserDetails.TERM,""),
                userPrefs.getString(UserDetails.YEAR,""));

      }else if(userPrefs.getString(UserDetails.CLASS_TYPE_FOR_ATTENDANCE,"").equalsIgnoreCase("home_room")){

        databaseHelper.addHomeRoomStudentToDatabase(
                id,
                url,
                name,
                arrivalDate,
                arrivalTime,
                location,
                session,
                userId,
                userPrefs.getString(UserDetails.CLASS_ID,""));

      }
    }else{
      databaseHelper.addStudentToDatabase(id, url, name, arrivalDate, arrivalTime,
              location, session, userId);
    }


    // Called once per inserted student, so a batch of five new students refreshes the list and
    // re-posts the upload snackbar five times.
    fetchAddedStudents();
    if (databaseHelper.fetchStudentsToUpload().size() > 0) {
      snackbar = Snackbar.make(parentLayout, "You Have Attendance Records To Upload.", Snackbar.LENGTH_INDEFINITE)
              .setAction("Upload Now", (view) -> {
                uploadAttendance();
              });
      snackbar.show();
    }
  }
}
