/*
 * Keeps a local list of students marked present for one class and uploads it to the server. When
 * the view is created, it reads the signed-in user and the chosen class from shared preferences.
 * It downloads that class's roster, by subject or by home room, and replaces the roster table in
 * the local database with it. The floating buttons open a selection screen whose JSON result is
 * written to the database and shown in the list, and the upload button sends every pending record.
 * Each request reuses the shared apiService and call fields, and the database is the single store
 * all of these paths read and write.
 */
package com.zentaria.myschool.activities.Teacher.ui.BarcodeAttendanceFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.BarcodeAttendance.AllSchoolStudents;
import com.zentaria.myschool.activities.BarcodeAttendance.AttendanceSettings;
import com.zentaria.myschool.adapters.Attendance.AvailableStudentsListAdapter;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.BarcodeAttendanceModel;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.ClassSettingsForTeachers;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no attendance data in memory beyond studentsList: the database is the source of truth, and
 * the view is rebuilt from it after every insert and after a successful upload.
 */
public class BarcodeAttendance extends Fragment {

    /**
     * Prefixed to the photoUrl of every roster entry, so a relative path such as "img/a.jpg" in a
     * response becomes BASE_URL followed by "img/a.jpg".
     */
    private static final String BASE_URL = "https://app.portal.example/";

    FloatingActionMenu fabMenu;
    FloatingActionButton fabButtonAddManually, fabButtonScanBarcode, fabButtonViewList, fabButtonUploadAttendance;

    DatabaseHelper databaseHelper;
    /**
     * Replaced wholesale by fetchAddedStudents and handed to a new adapter each time, so holding a
     * reference to an older list gives stale rows.
     */
    ArrayList<SchoolStudentsModel>studentsList = new ArrayList<>();
    private AvailableStudentsListAdapter studentsListAdapter;
    private RecyclerView addedStudentsListRV;
    LinearLayoutManager linearLayoutManager;
    MyDividerItemDecoration myDividerItemDecoration;

    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    /**
     * Overwritten by each request (roster fetch or upload), so it only ever points at the most
     * recent call.
     */
    public Call<ResponseBody> call;
    public ApiInterface apiService;
    SharedPreferences userPrefs, classSettingsPrefs;
    LoadingProgressDialogue loadingProgressDialogue;
    ConstraintLayout parentLayout;
    Snackbar snackbar;
    /**
     * These are read once in onCreateView and used by the roster fetches and the view-list button;
     * addNewStudentToDatabase reads preferences again instead of using them.
     */
    String term, year;
    int subjectId;
    String teacherId, classId, classTypeForAttendance;

    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * fragment starts; the two add buttons only launch it.
     */
    ActivityResultLauncher<Intent> selectionLauncher;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_barcode_attendance, container, false);
        databaseHelper = new DatabaseHelper(getActivity());
        parentLayout = root.findViewById(R.id.parent_layout);
        userPrefs = getActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        classSettingsPrefs = getActivity().getSharedPreferences(ClassSettingsForTeachers.CLASS_SETTINGS, Context.MODE_PRIVATE);

        loadingProgressDialogue = new LoadingProgressDialogue();

        teacherId = userPrefs.getString(UserDetails.USER_ID, "");
        // Integer.parseInt needs the stored subject id to be a decimal integer string; an empty or
        // missing value makes it throw NumberFormatException here, before any view is set up.
        subjectId = Integer.parseInt(classSettingsPrefs.getString(ClassSettingsForTeachers.SUBJECT_ID_BARCODE_ATTENDANCE, ""));
        Log.d("subject_id_is",""+subjectId);
        classId = classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_ID_BARCODE_ATTENDANCE, "");
        term = classSettingsPrefs.getString(ClassSettingsForTeachers.TERM_CONVENTIONAL_ATTENDANCE, "");
        year = classSettingsPrefs.getString(ClassSettingsForTeachers.YEAR_CONVENTIONAL_ATTENDANCE, "");
        classTypeForAttendance = classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_TYPE_BARCODE_ATTENDANCE, "");


        // The match ignores case; any class type other than "subject" or "home_room" fetches no
        // roster, and the stored roster stays as it was.
        if (classTypeForAttendance.equalsIgnoreCase("subject")){
            fetchSubjectStudents();
        }else if (classTypeForAttendance.equalsIgnoreCase("home_room")){
            fetchHomeRoomStudents();
        }

        ArrayList<BarcodeAttendanceModel>studentsToUploadArrayList = new ArrayList<>();
        studentsToUploadArrayList.clear();

        studentsToUploadArrayList = databaseHelper.fetchStudentsToUpload();

        addedStudentsListRV = root.findViewById(R.id.added_students_rv_attendance_dashboard);
        // Fixed size is fine here because the list is replaced through a new adapter, not resized
        // in place.
        addedStudentsListRV.setHasFixedSize(true);
        addedStudentsListRV.setNestedScrollingEnabled(true);
        addedStudentsListRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The trailing 20 is passed to the divider decoration together with the vertical
        // orientation, matching the layout manager.
        myDividerItemDecoration = new MyDividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, 20);
        addedStudentsListRV.addItemDecoration(myDividerItemDecoration);

        informationLayout = root.findViewById(R.id.layout_information);
        informationLayoutImage = root.findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = root.findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = root.findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = root.findViewById(R.id.information_layout_retry_button);



        fabMenu = root.findViewById(R.id.fab_menu_real_time_attendance_options);
        fabButtonAddManually = root.findViewById(R.id.fab_btn_add_manually);
        // Manual entry and barcode scanning open the same settings screen and differ only in the
        // attendance_type extra; their results come back through selectionLauncher.
        fabButtonAddManually.setOnClickListener(v -> {
            // Closing the menu first, with animation, keeps it from staying open over the screen
            // that is launched.
            fabMenu.close(true);
            Intent attendanceSettingIntent = new Intent(getActivity(), AttendanceSettings.class);
            attendanceSettingIntent.putExtra("attendance_type", "manual");
            selectionLauncher.launch(attendanceSettingIntent);

        });
        fabButtonScanBarcode = root.findViewById(R.id.fab_btn_scan_barcode);
        fabButtonScanBarcode.setOnClickListener(v -> {
            fabMenu.close(true);
            Intent attendanceSettingIntent = new Intent(getActivity(), AttendanceSettings.class);
            attendanceSettingIntent.putExtra("attendance_type", "barcode");
            selectionLauncher.launch(attendanceSettingIntent);

        });
        fabButtonViewList = root.findViewById(R.id.fab_btn_view_list);
        fabButtonViewList.setOnClickListener(v -> {
            fabMenu.close(true);
            Intent viewListIntent = new Intent(getActivity(), AllSchoolStudents.class);
            // Extras are added only for the Teacher role; other roles open the list with no
            // extras. A subject class passes the teacher id and the parsed int subject id, while a
            // home room passes only the class id.
            if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("Teacher")){
                if (classTypeForAttendance.equalsIgnoreCase("subject")){
                    viewListIntent.putExtra("class_type_for_attendance", classTypeForAttendance);
                    viewListIntent.putExtra("teacher_id", teacherId);
                    viewListIntent.putExtra("subject_id", subjectId);
                }
                if (classTypeForAttendance.equalsIgnoreCase("home_room")){
                    viewListIntent.putExtra("class_type_for_attendance", classTypeForAttendance);
                    viewListIntent.putExtra("class_id", classId);
                }
            }

            startActivity(viewListIntent);
        });
        fabButtonUploadAttendance = root.findViewById(R.id.fab_btn_upload_attendance);
        fabButtonUploadAttendance.setOnClickListener(v -> {
            fabMenu.close(true);
            // Sends whatever is pending in the database at the moment of the click, including
            // records saved in earlier sessions.
            uploadAttendance();
        });




        // Loading from the database on every view creation lets entries added before a rotation or
        // restart reappear until they are uploaded.
        fetchAddedStudents();



        return root;
    }

    /**
     * Reads all pending records from the database, posts them in one request with the school name,
     * and shows a snackbar with the outcome. The dialog opened here is dismissed in both
     * callbacks.
     */
    public void uploadAttendance(){
         loadingProgressDialogue.showDialog(getActivity());
        ArrayList<BarcodeAttendanceModel>studentsToUploadArrayList = new ArrayList<>();
        studentsToUploadArrayList.clear();
        studentsToUploadArrayList = databaseHelper.fetchStudentsToUpload();


        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
        // The list is sent as it is; an empty list still makes a request.
        call = apiService.saveBarcodeAttendance(schoolName, studentsToUploadArrayList);
        Log.d("call",""+call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before branching so the dialog closes on success and on an error
                // status alike.
                loadingProgressDialogue.dismissDialogue(getActivity());
                if (response.isSuccessful()){
                    snackbar = Snackbar.make(parentLayout, "Attendance Uploaded Successfully.", Snackbar.LENGTH_SHORT);
                    snackbar.show();

                    // Records are deleted only after a successful response, so a failed upload
                    // leaves them for the next attempt; the refresh that follows then shows the
                    // empty state.
                    databaseHelper.deleteAllAttendanceRecords();
                    fetchAddedStudents();

                }else {

                    try {
                        Log.d("response", response.toString());
                        // The error body is parsed only to log it; a body that is not a JSON
                        // object lands in the catch, and the user still sees the generic message
                        // below.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("error",""+jObjError);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                    snackbar = Snackbar.make(parentLayout, "Unable To Upload Attendance Data To Server.", Snackbar.LENGTH_SHORT);
                    snackbar.show();


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(getActivity());
                // A transport failure is reported as a missing connection only when the device has
                // no network; otherwise the generic upload message is shown.
                if (Utils.isConnected(getActivity())) {
                    snackbar = Snackbar.make(parentLayout, "Unable To Upload Attendance Data To Server.", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else {
                    snackbar = Snackbar.make(parentLayout, "No Internet Connection.", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs when AttendanceSettings returns. Only RESULT_OK with a "selected_students_string"
        // extra is handled; that extra holds a JSON array of BarcodeAttendanceModel objects.
        selectionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK){

                        if (result.getData().hasExtra("selected_students_string")){
                            String selectedStudentsString = result.getData().getStringExtra("selected_students_string");
                            Gson gson = new Gson();
                            ArrayList<BarcodeAttendanceModel>selectedStudentsList = new ArrayList<>();
                            selectedStudentsList.clear();

                            // The TypeToken keeps the element type that erasure would drop, so
                            // Gson builds BarcodeAttendanceModel items rather than generic maps.
                            Type type = new TypeToken<List<BarcodeAttendanceModel>>(){}.getType();
                            selectedStudentsList = gson.fromJson(selectedStudentsString, type);

                            for (int i=0; i<selectedStudentsList.size(); i++){
                                // Students already stored under the same id are skipped, so
                                // selecting someone again does not add a second row.
                                if (!databaseHelper.checkExistingAddedStudent(selectedStudentsList.get(i).getStudentId())){
                                    // Each insert also refreshes the list, so a result with three
                                    // new students rebuilds the adapter three times.
                                    addNewStudentToDatabase(selectedStudentsList.get(i).getStudentId(),
                                            selectedStudentsList.get(i).getAvatarURL(),
                                            selectedStudentsList.get(i).getStudentName(),
                                            selectedStudentsList.get(i).getArrivalDate(),
                                            selectedStudentsList.get(i).getArrivalTime(),
                                            selectedStudentsList.get(i).getLocation(),
                                            selectedStudentsList.get(i).getSession(),
                                            selectedStudentsList.get(i).getUserId());
                                }
                            }

                        }

                    }
                });

    }

    /**
     * Picks the database insert by role and class type. A teacher on a subject class stores
     * teacher, subject, class, term and year; a teacher on a home room stores only the class id.
     * Other roles store the plain record. A teacher with any other class type stores nothing but
     * still refreshes the list.
     */
    public void addNewStudentToDatabase(String studentId,
                                        String avatarUrl,
                                        String studentName,
                                        String arrivalDate,
                                        String arrivalTime,
                                        String location,
                                        String session,
                                        String userId){

        if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("Teacher")){
            // The subject id is passed as the stored string, not as the subjectId int parsed in
            // onCreateView.
            if (classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_TYPE_BARCODE_ATTENDANCE, "").equalsIgnoreCase("subject")){
                databaseHelper.addSubjectStudentToDatabase(studentId,
                        avatarUrl,
                        studentName,
                        arrivalDate,
                        arrivalTime,
                        location,
                        session,
                        userId,
                        userPrefs.getString(UserDetails.USER_ID, ""),
                        classSettingsPrefs.getString(ClassSettingsForTeachers.SUBJECT_ID_BARCODE_ATTENDANCE, ""),
                        classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_ID_BARCODE_ATTENDANCE, ""),
                        classSettingsPrefs.getString(ClassSettingsForTeachers.TERM_CONVENTIONAL_ATTENDANCE, ""),
                        classSettingsPrefs.getString(ClassSettingsForTeachers.YEAR_CONVENTIONAL_ATTENDANCE, ""));
            }else if (classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_TYPE_BARCODE_ATTENDANCE, "").equalsIgnoreCase("home_room")){
                databaseHelper.addHomeRoomStudentToDatabase(studentId,
                        avatarUrl,
                        studentName,
                        arrivalDate,
                        arrivalTime,
                        location,
                        session,
                        userId,
                        classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_ID_BARCODE_ATTENDANCE, ""));
            }
        }else {
            databaseHelper.addStudentToDatabase(studentId,
                    avatarUrl,
                    studentName,
                    arrivalDate,
                    arrivalTime,
                    location,
                    session,
                    userId);
        }



        // Refreshes the view from the database so the new row, or the unchanged list, is shown
        // right after the insert.
        fetchAddedStudents();
        ArrayList<BarcodeAttendanceModel>studentsToUploadArrayList = new ArrayList<>();
        studentsToUploadArrayList.clear();

        studentsToUploadArrayList = databaseHelper.fetchStudentsToUpload();
    }

    /**
     * Shows the list when the database returns at least one added student; zero rows switches to
     * the empty-state panel instead.
     */
    public void fetchAddedStudents(){
        studentsList.clear();
        studentsList = databaseHelper.fetchAddedStudents();
        if (studentsList.size()>0) {
            displayData();
        }else {
            displayEmpty();
        }


    }

    /**
     * Builds a fresh adapter over the current studentsList on every call; the item click callback
     * does nothing, so rows are display only.
     */
    public void displayData(){

        informationLayout.setVisibility(View.GONE);
        addedStudentsListRV.setVisibility(View.VISIBLE);

        studentsListAdapter = new AvailableStudentsListAdapter(getActivity(), studentsList, position -> {

        });
        addedStudentsListRV.setAdapter(studentsListAdapter);
    }

    /**
     * The retry button is hidden because an empty list is a normal state, not a failed load.
     */
    public void displayEmpty(){
        addedStudentsListRV.setVisibility(View.GONE);
        informationLayout.setVisibility(View.VISIBLE);

        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText("No Students Added Here Yet.");
        informationLayoutBottomText.setText("Click + to add students here in the list");
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    /**
     * Requests the roster for the teacher's subject, sending the school name, the user id, the
     * subject id as a string, term, year and class id. The response must be a JSON array of
     * objects with an integer studentId, a photoUrl and a fullName.
     */
    public void fetchSubjectStudents(){

        loadingProgressDialogue.showDialog(getActivity());
        apiService = ApiClient.getClient(35).create(ApiInterface.class);

        ArrayList<SchoolStudentsModel>schoolStudentsList = new ArrayList<>();

        String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");

        call = apiService.getAllStudentsForSubject(schoolName, userPrefs.getString(UserDetails.USER_ID, ""),
                ""+subjectId, term, year, classId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(getActivity());
                if (response.isSuccessful()){
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        for (int i=0; i<jsonArray.length(); i++){
                            JSONObject thisObject = jsonArray.getJSONObject(i);
                            // studentId is read as an int and stored as a string; a missing or
                            // non-numeric field throws JSONException, which stops the whole parse
                            // before anything is deleted.
                            SchoolStudentsModel thisStudent = new SchoolStudentsModel(String.valueOf(thisObject.getInt("studentId")),
                                    BASE_URL+thisObject.getString("photoUrl"),
                                    thisObject.getString("fullName"),
                                    false,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""+subjectId,
                                    teacherId,
                                    "",
                                    "",
                                    "",
                                    "");

                            schoolStudentsList.add(thisStudent);
                        }
                        // Inserted in one call after the whole array parsed, in place of the
                        // roster stored for the class opened before.
                        databaseHelper.deleteAllSchoolStudents();
                        databaseHelper.addAllSchoolStudentsToDatabase(schoolStudentsList);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    loadingProgressDialogue.dismissDialogue(getActivity());
                    Log.d("could not save students","could not save students");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(getActivity());
                Log.d("could not save students","could not save students");
            }
        });
    }

    /**
     * Requests the home room roster using only the school name and class id. Each object must also
     * carry a classId, which is stored with the student.
     */
    public void fetchHomeRoomStudents(){
        loadingProgressDialogue.showDialog(getActivity());
        apiService = ApiClient.getClient(35).create(ApiInterface.class);

        ArrayList<SchoolStudentsModel>schoolStudentsList = new ArrayList<>();

        String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");

        call = apiService.getAllStudentsForHomeRoom(schoolName, classId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(getActivity());
                if (response.isSuccessful()){
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        for (int i=0; i<jsonArray.length(); i++){
                            JSONObject thisObject = jsonArray.getJSONObject(i);
                            SchoolStudentsModel thisStudent = new SchoolStudentsModel(String.valueOf(thisObject.getInt("studentId")),
                                    BASE_URL+thisObject.getString("photoUrl"),
                                    thisObject.getString("fullName"),
                                    false,
                                    "",
                                    "",
                                    "",
                                    "",
                                    thisObject.getString("classId"),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "");

                            schoolStudentsList.add(thisStudent);
                        }
                        // Deletion runs only after every element parsed, so a bad element keeps
                        // the old roster, the same as in the subject fetch.
                        databaseHelper.deleteAllSchoolStudents();
                        databaseHelper.addAllSchoolStudentsToDatabase(schoolStudentsList);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // A non-success status is only logged; the stored roster is kept, and the
                    // dialog has already been dismissed above.
                    Log.d("could not save 1","could not save students");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(getActivity());
                Log.d("could not save 2","could not save students");
            }
        });
    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume; the list changes only through the selection result and a
        // successful upload.
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
