/*
 * Runs the teacher's attendance screen for one class and uploads the attendance rows that were
 * changed locally. onCreate reads the class name, class id, subject id and attendance type from
 * the intent extras and puts the name and id in the toolbar. Choosing the save menu item calls
 * fetchModifiedRecords. That method loads the class's modified rows from DatabaseHelper and sends
 * them, with today's date and the stored school name, in one Retrofit call. On success,
 * resetAllRecordsForClass clears the modified mark on each row that was sent and reloads any
 * AttendanceFragment it can find. modifiedAttendanceRecords is shared by the upload and the reset,
 * so the reset acts on the same rows that were sent.
 */
package com.zentaria.myschool.activities.Teacher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.Teacher.ui.Attendance.AttendanceFragment;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.TeacherModel.ModifiedAttendanceRecords;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.LoadingProgressDialogue;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceActivity extends AppCompatActivity {

    //UI
    String toolbarTitleText = "";
    String classId;
    int subjectId;
    String attendanceType = "";
    SharedPreferences userPrefs;
    LoadingProgressDialogue loadingProgressDialogue;

    //Api
    public ApiInterface apiService;
    public Call<ResponseBody> call;
    DatabaseHelper databaseHelper;
    /**
     * Holds the rows of the latest upload. resetAllRecordsForClass relies on this list still being
     * the one that was sent.
     */
    ArrayList<ModifiedAttendanceRecords> modifiedAttendanceRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);

        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        databaseHelper = new DatabaseHelper(this);
        Bundle dataBundle = getIntent().getExtras();

        if(dataBundle != null){
            // Without extras these keep their defaults: an empty title, a null classId and a
            // subjectId of 0.
            toolbarTitleText = dataBundle.getString("class_name");
            classId = dataBundle.getString("class_id");
            subjectId = dataBundle.getInt("subject_id");
            attendanceType = dataBundle.getString("attendance_type");
        }

        Toolbar toolbar = findViewById(R.id.toolbar_attendance_activity);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        AppCompatTextView toolbarTitle = toolbar.findViewById(R.id.attendance_activity_toolbar_title);
        AppCompatTextView toolbarSubTitle = toolbar.findViewById(R.id.attendance_activity_toolbar_subtitle);
        toolbarTitle.setText(toolbarTitleText);
        // The subtitle shows the raw class id.
        toolbarSubTitle.setText(classId);

        loadingProgressDialogue = new LoadingProgressDialogue();

    }

    public void fetchModifiedRecords() {

        // Locale.US keeps the digits ASCII whatever the device locale, giving a four-digit year,
        // month and day joined by hyphens.
        SimpleDateFormat sqlLFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        modifiedAttendanceRecords = databaseHelper.fetchAllModified(classId);

        // With nothing modified, only a toast is shown: no dialog and no network request.
        if (modifiedAttendanceRecords.size() == 0) {
            Toasty.info(this, "No attendance records found to upload.", Toast.LENGTH_LONG).show();
            return;
        }

        Log.d("modified", "" + modifiedAttendanceRecords.size());

        loadingProgressDialogue.showDialog(this);
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        // The date sent is the device's current date at the time of upload.
        String date = sqlLFormat.format(Calendar.getInstance().getTime());
        Log.d("classId", classId);
        String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
        call = apiService.putAttendanceRecords(modifiedAttendanceRecords, date, classId, schoolName);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                // The dialog is dismissed in both callbacks, so it closes whether the request
                // succeeds or fails.
                loadingProgressDialogue.dismissDialogue(AttendanceActivity.this);

                // Only a successful HTTP response clears the modified marks. A failure leaves the
                // rows marked, so a later save sends them again.
                if (response.isSuccessful()) {

                    Toasty.info(AttendanceActivity.this, "Attendance Saved Successfully.", Toast.LENGTH_LONG).show();
                    resetAllRecordsForClass();

                } else {

                    Toasty.error(AttendanceActivity.this, "Could not save attendance records.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                loadingProgressDialogue.dismissDialogue(AttendanceActivity.this);
                Toasty.error(AttendanceActivity.this, "Could not save attendance records.", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void resetAllRecordsForClass(){

        // Resets each record by its id, taken from the list that was uploaded.
        for(int i = 0; i < modifiedAttendanceRecords.size(); i++){

            databaseHelper.resetModifiedRecords(modifiedAttendanceRecords.get(i).getId());
        }

        // The fragment is found by searching the fragment tree, and the reload is skipped if none
        // is present.
        AttendanceFragment attendanceFragment = findAttendanceFragment(getSupportFragmentManager());
        if (attendanceFragment != null) {
            attendanceFragment.reloadData();
        }
    }

    /**
     * Searches depth-first through this manager's fragments and their child managers and returns
     * the first AttendanceFragment found, or null when there is none.
     */
    private AttendanceFragment findAttendanceFragment(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof AttendanceFragment) {
                return (AttendanceFragment) fragment;
            }
            // The child manager is only searched for fragments that are currently added.
            if (fragment.isAdded()) {
                AttendanceFragment child = findAttendanceFragment(fragment.getChildFragmentManager());
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles two items: the home arrow goes back and the save action starts the upload.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            this.onBackPressed();
            return true;

        }else if(id == R.id.action_save_conventional_attendance){

            fetchModifiedRecords();
            return true;
        }

        // Returning false leaves any other menu item unconsumed here.
        return false;
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        this.finish();
    }
}
