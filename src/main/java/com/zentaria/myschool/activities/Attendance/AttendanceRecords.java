/*
 * Lists one day's teacher attendance records fetched from the server and lets the user open each
 * record's session attendances in a bottom sheet. onCreate loads today's records, and the toolbar
 * date action opens a DatePickerDialog whose choice reloads the list through
 * fetchAttendanceRecords. That method clears recordsList, shows a loading dialog and enqueues a
 * Retrofit call. The JSON reply is parsed into AttendanceRecordsModel objects, each holding a list
 * of AttendanceSessionModel. displayData, displayEmpty, displayError and displayNoInternet then
 * switch between the RecyclerView and one shared information layout.
 */
package com.zentaria.myschool.activities.Attendance;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Attendance.AttendanceRecordsAdapter;
import com.zentaria.myschool.adapters.Attendance.AttendanceSessionsAdapter;
import com.zentaria.myschool.model.AttendanceModel.AttendanceRecordsModel;
import com.zentaria.myschool.model.AttendanceModel.AttendanceSessionModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceRecords extends AppCompatActivity {

    RecyclerView recordsRV;
    LinearLayoutManager linearLayoutManager;
    MyDividerItemDecoration myDividerItemDecoration;
    ConstraintLayout parentLayout;
    SharedPreferences userPrefs;
    SimpleDateFormat dateFormat;

    /**
     * This holds the last picked day and starts at now, so the picker first opens on today.
     */
    private Calendar recordsCalender;
    private DatePickerDialog datePickerDialog;

    /**
     * The fetch and the adapter share this list: each fetch clears and refills the same object,
     * and a row click reads its sessions from it by position.
     */
    ArrayList<AttendanceRecordsModel> recordsList = new ArrayList<>();

    private ItemTouchHelper itemTouchHelper;
    AttendanceRecordsAdapter attendanceRecordsAdapter;

    /**
     * Both hold yyyy-MM-dd strings: dateNow is today, and selectedRecordsDate is the last date
     * chosen in the picker.
     */
    String selectedRecordsDate, dateNow;

    // For the information layout:
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    ApiInterface apiService;
    /**
     * This holds the most recent request and is reassigned on every fetch.
     */
    Call<ResponseBody> call;

    LoadingProgressDialogue loadingProgressDialogue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_records);

        Toolbar toolbar = findViewById(R.id.toolbar_records_list);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("All Records");

        // Define controls for the information layout:
        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);

        recordsCalender = Calendar.getInstance();

        // The picker's month is zero-based, like Calendar.set, so it is used unchanged; picking
        // March gives month 2, which formats as "03". dateFormat is assigned later in onCreate,
        // which is fine because this listener only runs after the user picks a date.
        datePickerDialog = new DatePickerDialog(AttendanceRecords.this, (view, year, month, dayOfMonth) -> {
            recordsCalender.set(year, month, dayOfMonth);

            selectedRecordsDate = dateFormat.format(recordsCalender.getTime());

            fetchAttendanceRecords(selectedRecordsDate);
        }, recordsCalender.get(Calendar.YEAR),recordsCalender.get(Calendar.MONTH), recordsCalender.get(Calendar.DAY_OF_MONTH));

        parentLayout = findViewById(R.id.parent_layout);

        loadingProgressDialogue = new LoadingProgressDialogue();

        apiService = ApiClient.getClient(35).create(ApiInterface.class);

        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        recordsRV = findViewById(R.id.records_list_rv);
        linearLayoutManager = new LinearLayoutManager(AttendanceRecords.this);
        recordsRV.setLayoutManager(linearLayoutManager);
        myDividerItemDecoration = new MyDividerItemDecoration(AttendanceRecords.this, DividerItemDecoration.VERTICAL, 20);
        recordsRV.addItemDecoration(myDividerItemDecoration);

        Date dateToday = new Date();
        dateNow = dateFormat.format(dateToday);

        // The first load must come after apiService, userPrefs, dateFormat and recordsRV are set,
        // because the fetch and the display methods use all of them.
        fetchAttendanceRecords(dateNow);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendance_records, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // The date action only shows the picker. The reload happens in the picker's listener once
        // a date is chosen.
        if (itemId == R.id.action_change_records_date) {
            datePickerDialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds a fresh bottom sheet each time a record is tapped and lists that record's sessions in
     * its own RecyclerView.
     */
    private void showAttendanceSessionsBottomSheet(ArrayList<AttendanceSessionModel> sessionList) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AttendanceRecords.this, R.style.AppBottomSheetDialogTheme);

        bottomSheetDialog.setContentView(R.layout.sessions_list_bottom_sheet);

        BottomSheetBehavior<?> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        // The peek height is set to the full screen height, so the sheet opens at full height
        // instead of partly collapsed.
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

        RecyclerView sessionsRV = bottomSheetDialog.findViewById(R.id.sessions_rv);

        linearLayoutManager = new LinearLayoutManager(AttendanceRecords.this);
        sessionsRV.setLayoutManager(linearLayoutManager);
        myDividerItemDecoration = new MyDividerItemDecoration(AttendanceRecords.this, DividerItemDecoration.VERTICAL, 20);
        sessionsRV.addItemDecoration(myDividerItemDecoration);

        AttendanceSessionsAdapter attendanceSessionsAdapter = new AttendanceSessionsAdapter(AttendanceRecords.this, sessionList);

        sessionsRV.setAdapter(attendanceSessionsAdapter);

        bottomSheetDialog.show();
    }


    /**
     * The empty and error states share one information layout and differ only in image and text.
     * Only this state hides the retry button; displayError and displayNoInternet leave its
     * visibility as it was.
     */
    public void displayEmpty(String information, String reason) {
        // Set visibility of the recycler view to GONE:
        recordsRV.setVisibility(View.GONE);

        // Display the Information layout:
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(information);
        informationLayoutBottomText.setText(reason);
        // Set visibility of retry button to GONE:
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    public void displayError(String information, String reason){
        // Set visibility of the recycler view to GONE:
        recordsRV.setVisibility(View.GONE);

        // Display the Information layout:
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(information);
        informationLayoutBottomText.setText(reason);
    }

    public void displayNoInternet(String information, String reason){
        // Set visibility of the recycler view to GONE:
        recordsRV.setVisibility(View.GONE);

        // Display the Information layout:
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(information);
        informationLayoutBottomText.setText(reason);
    }

    /**
     * A new adapter is built over recordsList on every call. The click lambda looks up the tapped
     * row's sessions by position in that same list.
     */
    public void displayData(){
        // Set the visibility of the information layout to GONE so that the recycler view can be visible:
        informationLayout.setVisibility(View.GONE);
        attendanceRecordsAdapter = new AttendanceRecordsAdapter(AttendanceRecords.this, recordsList, position -> {

            ArrayList<AttendanceSessionModel> currentSessionList = recordsList.get(position).getAttendanceSessions();

            showAttendanceSessionsBottomSheet(currentSessionList);
        });
        recordsRV.setAdapter(attendanceRecordsAdapter);
        // Set the visibility of the recycler view to VISIBLE:
        recordsRV.setVisibility(View.VISIBLE);
    }

    private void fetchAttendanceRecords(String recordsDate) {
        // The list is cleared before the request so rows from a previous date never mix with the
        // new result, even if the fetch fails or returns nothing.
        recordsList.clear();

        loadingProgressDialogue.showDialog(AttendanceRecords.this);

        // The school name is read from preferences, or empty if none is stored, and sent with the
        // requested yyyy-MM-dd date.
        call = apiService.fetchAllAttendanceRecords(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), recordsDate);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed first, so every outcome below, including a parse
                // exception, closes it.
                loadingProgressDialogue.dismissDialogue(AttendanceRecords.this);

                try {
                    // A non-2xx status or a missing body goes straight to the error layout without
                    // parsing.
                    if (!response.isSuccessful() || response.body() == null) {
                        displayError("Something Went Wrong.", "Could not fetch attendance records.");
                        return;
                    }

                    // Convert the ResponseBody to a string:
                    String responseString = response.body().string();

                    // Convert the string to a JSONArray:
                    JSONArray jsonArray = new JSONArray(responseString);

                    Log.d("success_fetch_records", jsonArray + "");

                    // An empty array shows the empty layout instead of an empty list.
                    if (jsonArray.length() > 0){

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject recordObject = jsonArray.getJSONObject(i);

                            // Every key must be present with a compatible type, or getInt, getLong
                            // or getString throws JSONException. The catch below then shows the
                            // error layout, so one malformed record hides the whole list.
                            String attendanceId = String.valueOf(recordObject.getInt("AttendanceID"));
                            String teacherId = String.valueOf(recordObject.getLong("TeacherID"));
                            String teacherName = recordObject.getString("TeacherName");
                            String attendanceDate = recordObject.getString("AttendanceDate");
                            String attendanceStatus = recordObject.getString("Status");
                            String clockIn = recordObject.getString("ClockInTime");
                            String clockOut = recordObject.getString("ClockOutTime");
                            String imageBlob = recordObject.getString("ImageBlob");

                            ArrayList<AttendanceSessionModel> attendanceSessionsList = new ArrayList<>();

                            JSONArray sessionsJsonArray = recordObject.getJSONArray("SessionAttendances");

                            // Each record's nested "SessionAttendances" array becomes the list
                            // that the bottom sheet shows when the row is tapped.
                            for (int j = 0; j < sessionsJsonArray.length(); j++) {
                                JSONObject sessionObject = sessionsJsonArray.getJSONObject(j);

                                String sessionAttendanceId = String.valueOf(sessionObject.getInt("SessionAttendanceID"));
                                String sessionId = String.valueOf(sessionObject.getInt("SessionID"));
                                Boolean isPresent = sessionObject.getBoolean("IsPresent");
                                String reason = sessionObject.getString("Reason");

                                attendanceSessionsList.add(new AttendanceSessionModel(sessionAttendanceId, sessionId, reason, isPresent));
                            }

                            // Records are added in the server's array order, which is the order
                            // the list shows.
                            recordsList.add(new AttendanceRecordsModel(attendanceId, teacherId, teacherName, attendanceDate, attendanceStatus, clockIn, clockOut, imageBlob, attendanceSessionsList));
                        }

                        displayData();
                    }
                    else {
                        displayEmpty("No Attendance Records Found", "No attendance records found for today's date.");
                    }
                } catch (JSONException | IOException e) {
                    // Parse and read errors are routed to the error layout.
                    Log.d("exception_fetching_records", e.toString());
                    displayError("Something Went Wrong.", "Could not fetch attendance records.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers transport failures. A connectivity check then picks between the
                // generic error and the no-internet message.
                Log.d("failure_fetching_records", t.toString());
                loadingProgressDialogue.dismissDialogue(AttendanceRecords.this);

                if (Utils.isConnected(AttendanceRecords.this)){
                    // If there is internet access:
                    displayError("Something Went Wrong.", "Could not fetch attendance records.");
                }
                else {
                    displayNoInternet("No Internet Connection", "Please check your connection and try again.");
                }

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
