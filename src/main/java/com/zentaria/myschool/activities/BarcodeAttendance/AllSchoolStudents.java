/*
 * Shows a list of students read from the local database, and lets the user replace that stored
 * list from the server through a refresh menu item. onCreate reads the user role and, for
 * teachers, the launching extras that choose between a subject, a home-room or a whole-school
 * download, then shows whatever is already stored. Each refresh method issues an asynchronous
 * Retrofit call, turns the JSON array into SchoolStudentsModel rows, writes them through
 * DatabaseHelper and then calls fetchAllSchoolStudents again. The list on screen therefore comes
 * from the database, not directly from a response. One information layout serves as the empty,
 * error and no-internet panel.
 */
package com.zentaria.myschool.activities.BarcodeAttendance;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Attendance.SchoolStudentsListAdapter;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.ClassSettingsForTeachers;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AllSchoolStudents extends AppCompatActivity {

    /**
     * Rebuilt by displayData on every non-empty load; it is null until then, which is why
     * fetchAllSchoolStudents checks it before notifying.
     */
    public SchoolStudentsListAdapter schoolStudentsListAdapter;
    /**
     * fetchAllSchoolStudents replaces this list with the one the database returns rather than
     * refilling it; the initial empty list only makes the first clear() safe.
     */
    public ArrayList<SchoolStudentsModel> schoolStudentsList = new ArrayList<>();
    /**
     * Shown before each refresh call and dismissed in both onResponse and onFailure.
     */
    public LoadingProgressDialogue loadingProgressDialogue;
    /**
     * Holds the most recent request; each refresh overwrites it.
     */
    public Call<ResponseBody> call;
    public ApiInterface apiService;
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText;
    AppCompatTextView informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;
    /**
     * Set only for teachers, from the class_type_for_attendance extra; it stays null otherwise,
     * which sends the refresh menu to the whole-school request.
     */
    String classTypeForAttendance;
    String teacherId;
    /**
     * Stays 0 unless a subject launch supplies subject_id.
     */
    int subjectId;
    /**
     * Set only for home_room launches and passed unchanged to the home-room request.
     */
    String classId;
    RecyclerView studentsListRV;
    LinearLayoutManager linearLayoutManager;
    MyDividerItemDecoration myDividerItemDecoration;
    SharedPreferences userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_school_students);

        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar)
                findViewById(R.id.toolbar_all_school_students);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("All Students");

        // The same preferences supply the school name for every request and the user id for the
        // subject request.
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        // Extras are read only when the saved role equals Teacher ignoring case; an empty or
        // different role leaves the attendance type, teacher id, subject id and class id unset.
        if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("Teacher")) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {

                classTypeForAttendance = bundle.getString("class_type_for_attendance");
                // The two checks are independent; a type that matches neither leaves all three ids
                // unset, and the refresh menu then takes the whole-school branch.
                if (classTypeForAttendance.equalsIgnoreCase("subject")) {
                    teacherId = bundle.getString("teacher_id");
                    subjectId = bundle.getInt("subject_id");
                }

                if (classTypeForAttendance.equalsIgnoreCase(
                        "home_room")) {
                    classId = bundle.getString("class_id");
                }
            }
        }

        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton =
                findViewById(R.id.information_layout_retry_button);

        // Retry only reloads from the database; it does not issue a network request.
        informationLayoutRetryButton.setOnClickListener(v -> fetchAllSchoolStudents());
        studentsListRV = findViewById(R.id.all_students_list_rv);
        loadingProgressDialogue = new LoadingProgressDialogue();
        // Tells the RecyclerView that adapter changes do not change its own size.
        studentsListRV.setHasFixedSize(true);
        studentsListRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(this);
        studentsListRV.setLayoutManager(
                linearLayoutManager);
        myDividerItemDecoration = new MyDividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, 20);
        studentsListRV.addItemDecoration(myDividerItemDecoration);
        // The first display comes from local storage, so the screen opens without waiting for the
        // network.
        fetchAllSchoolStudents();
    }

    /**
     * Downloads the students of the teacher's subject. Only the database is written here; the
     * screen follows when fetchAllSchoolStudents runs after saving.
     */
    public void refreshSubjectStudents() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        loadingProgressDialogue.showDialog(this);
        apiService =
                com.zentaria.myschool.networkUtils.ApiClient.getClient(35).create(ApiInterface.class);
        final ArrayList<SchoolStudentsModel> allSchoolStudents = new ArrayList<SchoolStudentsModel>();
        // The user id comes from userPrefs, the term, year and class id from the class settings
        // that TeacherClasses wrote, while the subject id comes from the launching extras.
        SharedPreferences classSettings = getSharedPreferences(ClassSettingsForTeachers.CLASS_SETTINGS, MODE_PRIVATE);
        // The subject id travels as text, for example 12 becomes "12"; missing class settings are
        // sent as empty strings.
        call =
                apiService.getAllStudentsForSubject(userPrefs.getString(UserDetails.SCHOOL_NAME,
                        ""),
                        userPrefs.getString(UserDetails.USER_ID,
                                ""),
                        subjectId + "",
                        classSettings.getString(ClassSettingsForTeachers.TERM_CONVENTIONAL_ATTENDANCE,
                                ""), classSettings.getString(ClassSettingsForTeachers.YEAR_CONVENTIONAL_ATTENDANCE,
                                ""), classSettings.getString(ClassSettingsForTeachers.CLASS_ID_BARCODE_ATTENDANCE,
                                ""));
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(AllSchoolStudents.this);
                if (response.isSuccessful()) {
                    // The stored rows are deleted before the body is parsed, so if reading or
                    // parsing throws, the table stays empty and the screen is not reloaded until
                    // the next fetch.
                    databaseHelper.deleteAllSchoolStudents();
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // Each element needs an integer studentId and string photoUrl and
                            // fullName, otherwise a JSONException ends the loop and nothing is
                            // saved. The id becomes text, for example 1045 becomes "1045", and
                            // photoUrl is appended to a fixed base address. The subject id and
                            // teacher id fill the tenth and eleventh constructor arguments; the
                            // rest are false or empty strings.
                            allSchoolStudents.add(new SchoolStudentsModel(String.valueOf(object.getInt(
                                    "studentId")),
                                    "https://app.school-portal.example/" + object.getString(
                                            "photoUrl"),
                                    object.getString(
                                            "fullName"), false, "", "", "", "", "", subjectId + "",
                                    teacherId,
                                    "", "", "", ""));
                        }

                        databaseHelper.addAllSchoolStudentsToDatabase(allSchoolStudents);
                        // Reloading from the database after saving is what puts the downloaded
                        // students on screen.
                        fetchAllSchoolStudents();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-success status only logs; the dialog is already dismissed and the
                    // screen keeps its current contents.
                    Log.d("could not save students", "could not save students");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(AllSchoolStudents.this);
                Log.d("could not save students", "could not save students");
                // Only a transport-level failure reaches onFailure; HTTP error statuses go through
                // the else branch of onResponse.
                displayRefreshFailure();
            }
        });
    }

    /**
     * Downloads the students of the home-room class named by the class_id extra; classId is null
     * unless a teacher opened the screen with type home_room.
     */
    public void refreshHomeRoomStudents() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        loadingProgressDialogue.showDialog(this);
        apiService =
                com.zentaria.myschool.networkUtils.ApiClient.getClient(35).create(ApiInterface.class);
        final ArrayList<SchoolStudentsModel> allSchoolStudents = new ArrayList<SchoolStudentsModel>();
        call =
                apiService.getAllStudentsForHomeRoom(userPrefs.getString(UserDetails.SCHOOL_NAME,
                        ""), classId);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(AllSchoolStudents.this);
                if (response.isSuccessful()) {
                    // Like the subject and whole-school refreshes, this path clears the stored
                    // students before adding.
                    databaseHelper.deleteAllSchoolStudents();
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // Here the element's own classId string fills the ninth constructor
                            // argument, and no subject or teacher id is stored.
                            allSchoolStudents.add(new SchoolStudentsModel(String.valueOf(object.getInt(
                                    "studentId")),
                                    "https://app.school-portal.example/" + object.getString(
                                            "photoUrl"),
                                    object.getString(
                                            "fullName"), false, "", "", "", "", object.getString(
                                    "classId"), "", "", "", "", "", ""));
                        }

                        databaseHelper.addAllSchoolStudentsToDatabase(allSchoolStudents);
                        fetchAllSchoolStudents();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("could not save students", "could not save students");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(AllSchoolStudents.this);
                Log.d("could not save students", "could not save students");
                displayRefreshFailure();
            }
        });
    }

    /**
     * Downloads every student of the school, keyed only by the saved school name, and stores rows
     * with only the id, photo and name filled.
     */
    public void refreshSchoolStudents() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        loadingProgressDialogue.showDialog(this);
        apiService =
                com.zentaria.myschool.networkUtils.ApiClient.getClient(35).create(ApiInterface.class);
        final ArrayList<SchoolStudentsModel> allSchoolStudents = new ArrayList<SchoolStudentsModel>();
        call =
                apiService.getAllStudentsForBarcodeAttendance(userPrefs.getString(UserDetails.SCHOOL_NAME,
                        ""));
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(AllSchoolStudents.this);
                if (response.isSuccessful()) {
                    databaseHelper.deleteAllSchoolStudents();
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            allSchoolStudents.add(new SchoolStudentsModel(String.valueOf(object.getInt(
                                    "studentId")),
                                    "https://app.school-portal.example/" + object.getString(
                                            "photoUrl"),
                                    object.getString(
                                            "fullName"), false, "", "", "", "", "", "", "", "", "",
                                    "", ""));
                        }

                        databaseHelper.addAllSchoolStudentsToDatabase(allSchoolStudents);
                        fetchAllSchoolStudents();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.d("could not save students", "could not save students");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(AllSchoolStudents.this);
                Log.d("could not save students", "could not save students");
                displayRefreshFailure();
            }
        });
    }

    /**
     * Rebuilds the visible list from the database. The old list is cleared and the existing
     * adapter notified first, so no stale rows stay bound, before the field is replaced with the
     * list the database returns.
     */
    public void fetchAllSchoolStudents() {
        schoolStudentsList.clear();
        if (schoolStudentsListAdapter != null) {
            schoolStudentsListAdapter.notifyDataSetChanged();
        }
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        schoolStudentsList = databaseHelper.fetchAllSchoolStudents();
        // A non-empty result gets a new adapter through displayData; an empty one, such as on
        // first launch before any refresh, shows the empty panel.
        if (schoolStudentsList.size() > 0) {
            displayData();
        } else {
            displayEmpty("No Locally Saved School Students Found.",
                    "You can refresh from the refresh icon from the top right icon.");
        }
    }

    /**
     * The three display methods differ only in the image they set; none of them hides the recycler
     * view.
     */
    public void displayEmpty(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    public void displayError(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    public void displayNoInternet(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    /**
     * A failed refresh tells a server or transport failure apart from having no connectivity.
     */
    public void displayRefreshFailure() {
        // Connectivity is checked when the failure arrives, not when the request was made.
        if (Utils.isConnected(this)) {
            displayError("Something Went Wrong.", "Please try again later.");
        } else {
            displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
        }
    }

    public void displayData() {
        // Hiding the information panel here is what clears an earlier empty or error message once
        // rows exist.
        informationLayout.setVisibility(View.GONE);
        // A new adapter is bound on every load, so the adapter field always wraps the current list
        // object.
        schoolStudentsListAdapter = new SchoolStudentsListAdapter(this, schoolStudentsList);
        studentsListRV.setAdapter(schoolStudentsListAdapter);
        studentsListRV.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_refresh_school_students_list) {
            // The attendance type is only set for teachers; everyone else refreshes the whole school
            if ("subject".equalsIgnoreCase(classTypeForAttendance)) {
                refreshSubjectStudents();
            } else if ("home_room".equalsIgnoreCase(classTypeForAttendance)) {
                refreshHomeRoomStudents();
            } else {
                refreshSchoolStudents();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Inflating this menu adds the refresh item that onOptionsItemSelected handles; returning true
     * makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.school_students_list_menu,
                menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
