/*
 * Shows a teacher's attendance list for one class on one date and lets the teacher mark each
 * student's morning and afternoon status. Marks are kept in a local database until they are
 * uploaded. Creation reads the class, subject and attendance type from the arguments, then sets up
 * the date controls and the list, then loads the day. Each load asks DatabaseHelper for stored
 * rows first and calls the API only when none exist, writing every returned record into the
 * database. Tapping a status view or using the long-press bottom sheet writes to the database with
 * the modified flag set. A snackbar offers to upload those modified rows.
 */
package com.zentaria.myschool.activities.Teacher;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Teacher.StudentsAttendanceListAdapter;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.TeacherModel.ModifiedAttendanceRecords;
import com.zentaria.myschool.model.TeacherModel.StudentsListForAttendanceModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.AttendanceTextEnum;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nikhilpanju.recyclerviewenhanced.OnActivityTouchListener;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.zentaria.myschool.others.AttendanceTextEnum.ABSENT;
import static com.zentaria.myschool.others.AttendanceTextEnum.CLEARAM;
import static com.zentaria.myschool.others.AttendanceTextEnum.CLEARPM;
import static com.zentaria.myschool.others.AttendanceTextEnum.EXCUSED;
import static com.zentaria.myschool.others.AttendanceTextEnum.LATE;
import static com.zentaria.myschool.others.AttendanceTextEnum.PRESENT;
import static com.zentaria.myschool.others.AttendanceTextEnum.SICK;

/**
 * Implements RecyclerTouchListenerHelper so the touch library can hand over an activity touch
 * listener. The list's tap and long-press handling comes from the RecyclerTouchListener built in
 * onCreateView.
 */
public class AttendanceFragment extends Fragment implements RecyclerTouchListener.RecyclerTouchListenerHelper {

    LinearLayoutManager linearLayoutManager;
    RecyclerView studentsListRV;
    LoadingProgressDialogue loadingProgressDialogue;
    MyDividerItemDecoration myDividerItemDecoration;
    StudentsAttendanceListAdapter studentsAttendanceListAdapter;
    /**
     * Rows currently shown. The offline loaders replace this reference with the list returned by
     * the database helper, so adapters must be rebuilt around the current reference; displayData
     * does this.
     */
    ArrayList<StudentsListForAttendanceModel> studentsList = new ArrayList<>();
    /**
     * Holds the rows sent by the last upload, so the success callback can clear the modified flag
     * on exactly those rows by id.
     */
    ArrayList<ModifiedAttendanceRecords> modifiedAttendanceRecords = new ArrayList<>();
    public ApiInterface apiService;
    /**
     * The most recent request. Each loader and the upload overwrite it, so it only ever refers to
     * the latest request started.
     */
    public Call<ResponseBody> call;
    private SharedPreferences userPrefs;
    DatabaseHelper databaseHelper;
    FrameLayout parentLayout;
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String CLASS_ID = "classId";
    private static final String SUBJECT_ID = "subjectId";
    private static final String ATTENDANCE_TYPE = "attendanceType";
    /**
     * The API formatter produces the year-month-day string sent to the server and passed to the
     * database as the date key. The UI formatter produces the longer label shown above the list.
     */
    private SimpleDateFormat apiDateFormatter;
    private SimpleDateFormat uiDateFormatter;
    TextView currentDateTextView;
    private DatePickerDialog datePickerDialog;
    /**
     * Single source of the selected day. The picker, the arrow buttons and the upload all read or
     * change this one calendar, so they stay in step.
     */
    private Calendar attendanceCalendar;
    /**
     * Date key in API format used by every load and shown in the bottom sheet. It is set from the
     * calendar before the first load and after every date change.
     */
    private String selectedAttendanceDate;
    ImageButton dateBackward;
    ImageButton dateForward;
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText;
    AppCompatTextView informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    /**
     * Filled only from the fragment arguments. attendanceType picks which loader runs: "Mix" and
     * "Form" run the subject loader, "Home" runs the form loader, and any other value loads
     * nothing.
     */
    private String classId, attendanceType;
    private int subjectId;
    /**
     * Created in onCreateView. It is attached in onResume and detached in onPause, so it is only
     * active while the fragment is in the foreground.
     */
    private RecyclerTouchListener onTouchListener;
    private OnActivityTouchListener touchListener;

    //factory method for creating fragment with arguments
    public static AttendanceFragment newInstance(String classId, int subjectId, String attendanceType) {
        // Packing the values into the arguments Bundle lets them survive when the system recreates
        // the fragment through the empty constructor; onCreate then reads them back.
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putString(CLASS_ID, classId);
        args.putInt(SUBJECT_ID, subjectId);
        args.putString(ATTENDANCE_TYPE, attendanceType);
        fragment.setArguments(args);
        return fragment;
    }

    public AttendanceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, classId and attendanceType stay null. The string switches in
        // onCreateView would then throw a NullPointerException, so this fragment must be created
        // through newInstance.
        if (getArguments() != null) {
            classId = getArguments().getString(CLASS_ID);
            subjectId = getArguments().getInt(SUBJECT_ID);
            attendanceType = getArguments().getString(ATTENDANCE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_attendance, container, false);
        currentDateTextView = (TextView) view.findViewById(R.id.current_date_tv_attendance_fragment);
        dateBackward = (ImageButton) view.findViewById(R.id.previous_date_button_attendance_fragment);
        dateForward = (ImageButton) view.findViewById(R.id.next_date_button_attendance_fragment);
        // Preferences read later for the values sent to the API. The key names come from
        // UserDetails.
        userPrefs = getActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        parentLayout = (FrameLayout) view.findViewById(R.id.top_parent_layout);
        loadingProgressDialogue = new LoadingProgressDialogue();

        // Locale.US keeps the digits and day and month names fixed whatever the device language
        // is, so the API key always has the same shape.
        apiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        uiDateFormatter = new SimpleDateFormat("EEEE MMM dd, yyyy", Locale.US);
        /*Get Current Date*/

        attendanceCalendar = Calendar.getInstance();

        // The picker starts on today's date, taken from the calendar at creation. Its month
        // argument is zero-based, as Calendar.set expects, so it is passed through unchanged.
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only year, month and day are replaced; the time of day stays as it was. Both
                // strings are then rebuilt so the label and the load key agree.
                attendanceCalendar.set(year, monthOfYear, dayOfMonth);
                currentDateTextView.setText(uiDateFormatter.format(attendanceCalendar.getTime()));
                selectedAttendanceDate = apiDateFormatter.format(attendanceCalendar.getTime());

                // Reloads for the newly chosen date, using the same type dispatch as the arrow
                // buttons, the retry button and the initial load.
                switch (attendanceType) {
                    case "Mix":
                        loadSubjectAttendanceOffline();
                        break;
                    case "Form":
                        loadSubjectAttendanceOffline();
                        break;
                    case "Home":
                        loadFormAttendanceOffline();
                        break;
                }
            }
        }, attendanceCalendar.get(Calendar.YEAR), attendanceCalendar.get(Calendar.MONTH),
                attendanceCalendar.get(Calendar.DAY_OF_MONTH));

        currentDateTextView.setText(uiDateFormatter.format(attendanceCalendar.getTime()));

        currentDateTextView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                datePickerDialog.show();
            }
        });

        dateForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calendar.add carries over month and year boundaries. For example, adding one day
                // to the last day of a month gives the first day of the next month, and both
                // strings are rebuilt from the result.
                attendanceCalendar.add(Calendar.DATE, 1);
                selectedAttendanceDate = apiDateFormatter.format(attendanceCalendar.getTime());
                currentDateTextView.setText(uiDateFormatter.format(attendanceCalendar.getTime()));

                switch (attendanceType) {
                    case "Mix":
                        loadSubjectAttendanceOffline();
                        break;
                    case "Form":
                        loadSubjectAttendanceOffline();
                        break;
                    case "Home":
                        loadFormAttendanceOffline();
                        break;
                }
            }
        });

        dateBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back one day from the first of a month gives the last day of the previous
                // month, again through Calendar.add.
                attendanceCalendar.add(Calendar.DATE, -1);
                selectedAttendanceDate = apiDateFormatter.format(attendanceCalendar.getTime());
                currentDateTextView.setText(uiDateFormatter.format(attendanceCalendar.getTime()));
                switch (attendanceType) {
                    case "Mix":
                        loadSubjectAttendanceOffline();
                        break;
                    case "Form":
                        loadSubjectAttendanceOffline();
                        break;
                    case "Home":
                        loadFormAttendanceOffline();
                        break;
                }
            }
        });

        // The information panel covers the empty, error and offline states. The display helpers
        // toggle it, and only the offline state shows the retry button.
        informationLayout = (LinearLayout) view.findViewById(R.id.layout_information);
        informationLayoutImage = (ImageView) view.findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = (AppCompatTextView) view.findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = (AppCompatTextView) view.findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = (AppCompatButton) view.findViewById(R.id.information_layout_retry_button);

        // Retry runs the same offline-first load for the date currently selected. If the database
        // now has rows, no network request is made.
        informationLayoutRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (attendanceType) {
                    case "Mix":
                        loadSubjectAttendanceOffline();
                        break;
                    case "Form":
                        loadSubjectAttendanceOffline();
                        break;
                    case "Home":
                        loadFormAttendanceOffline();
                        break;
                }
            }
        });

        loadingProgressDialogue = new LoadingProgressDialogue();

        studentsListRV = (RecyclerView) view.findViewById(R.id.students_list_attendance_fragment);
        // Nested scrolling plus a vertical divider decoration. The decoration receives the spacing
        // value shown.
        studentsListRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        studentsListRV.setLayoutManager(linearLayoutManager);
        myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, 20);
        studentsListRV.addItemDecoration(myDividerItemDecoration);

        // setIndependentViews makes taps on the AM and PM status views reach
        // onIndependentViewClicked with that view's id, instead of counting as a click on the
        // whole row.
        onTouchListener = new RecyclerTouchListener(getActivity(), studentsListRV);
        onTouchListener.setIndependentViews(R.id.am_status, R.id.pm_status);
        // A long press opens the bottom sheet for that row. It passes the current API-format date,
        // which the sheet only displays.
        onTouchListener.setLongClickable(true, new RecyclerTouchListener.OnRowLongClickListener() {
            @Override
            public void onRowLongClicked(int position) {
                showMassAttendanceBottomSheet(position, selectedAttendanceDate);
            }
        });
        onTouchListener.setClickable(new RecyclerTouchListener.OnRowClickListener() {
            @Override
            public void onRowClicked(int position) {

            }

            @Override
            public void onIndependentViewClicked(int independentViewID, int position) {
                // A tap on the AM view steps the status in this order: empty, missing or CLEARAM,
                // then ABSENT, LATE, EXCUSED, SICK, PRESENT, and back to CLEARAM. Matching ignores
                // case. For example, a row showing LATE becomes EXCUSED, and the text of EXCUSED
                // is written with modified set to true.
                if (independentViewID == R.id.am_status) {
                    String status = "";
                    boolean modified = false;
                    if (studentsList.get(position).getAmStatus() == null || studentsList.get(position).getAmStatus().equals("") ||
                            studentsList.get(position).getAmStatus().equalsIgnoreCase(CLEARAM.toString())) {
                        studentsList.get(position).setAmStatus(AttendanceTextEnum.ABSENT.toString());
                        status = AttendanceTextEnum.ABSENT.toString();
                        modified = true;

                    } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(ABSENT.toString())) {
                        studentsList.get(position).setAmStatus(AttendanceTextEnum.LATE.toString());
                        status = AttendanceTextEnum.LATE.toString();
                        modified = true;
                    } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(LATE.toString())) {
                        studentsList.get(position).setAmStatus(AttendanceTextEnum.EXCUSED.toString());
                        status = AttendanceTextEnum.EXCUSED.toString();
                        modified = true;
                    } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(EXCUSED.toString())) {
                        studentsList.get(position).setAmStatus(AttendanceTextEnum.SICK.toString());
                        status = AttendanceTextEnum.SICK.toString();
                        modified = true;
                    } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(SICK.toString())) {
                        studentsList.get(position).setAmStatus(AttendanceTextEnum.PRESENT.toString());
                        status = AttendanceTextEnum.PRESENT.toString();
                        modified = true;
                    } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(PRESENT.toString())) {
                        studentsList.get(position).setAmStatus(AttendanceTextEnum.CLEARAM.toString());
                        modified = true;
                    }
                    //set the attendance record to modified and save it in the database.
                    databaseHelper.modifyAMStatus(status, modified, studentsList.get(position).getId());


                } else if (independentViewID == R.id.pm_status) {
                    String status = "";
                    boolean modified = false;
                    if (studentsList.get(position).getPmStatus() == null || studentsList.get(position).getPmStatus().equals("") ||
                            studentsList.get(position).getPmStatus().equalsIgnoreCase(CLEARPM.toString())) {
                        studentsList.get(position).setPmStatus(AttendanceTextEnum.ABSENT.toString());
                        status = AttendanceTextEnum.ABSENT.toString();
                        modified = true;

                    } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(ABSENT.toString())) {
                        studentsList.get(position).setPmStatus(AttendanceTextEnum.LATE.toString());
                        status = AttendanceTextEnum.LATE.toString();
                        modified = true;
                    } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(LATE.toString())) {
                        studentsList.get(position).setPmStatus(AttendanceTextEnum.EXCUSED.toString());
                        status = AttendanceTextEnum.EXCUSED.toString();
                        modified = true;
                    } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(EXCUSED.toString())) {
                        studentsList.get(position).setPmStatus(AttendanceTextEnum.SICK.toString());
                        status = AttendanceTextEnum.SICK.toString();
                        modified = true;
                    } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(SICK.toString())) {
                        studentsList.get(position).setPmStatus(AttendanceTextEnum.PRESENT.toString());
                        status = AttendanceTextEnum.PRESENT.toString();
                        modified = true;
                    } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(PRESENT.toString())) {
                        studentsList.get(position).setPmStatus(AttendanceTextEnum.CLEARPM.toString());
                        modified = true;
                    }
                    //set the attendance record to modified. Save it in the database.
                    databaseHelper.modifyPMStatus(status, modified, studentsList.get(position).getId());
                    Log.d("for commit", "for commit.");
                }
                // The list is redrawn after either branch so the tapped row shows its new status.
                // The in-memory model was already updated above.
                studentsAttendanceListAdapter.notifyDataSetChanged();
            }
        });


        // The helper and adapter must exist before the first load below, because both loaders call
        // notifyDataSetChanged on the adapter and query the database. The click listeners above
        // use them only later, when they fire.
        this.databaseHelper = new DatabaseHelper(getActivity());
        studentsAttendanceListAdapter = new StudentsAttendanceListAdapter(getActivity(), studentsList);
        studentsListRV.setAdapter(studentsAttendanceListAdapter);
        studentsListRV.setVisibility(View.VISIBLE);
        // Gives the first load, and any long press before a date change, today's date as the key.
        selectedAttendanceDate = apiDateFormatter.format(attendanceCalendar.getTime());

        switch (attendanceType) {
            case "Mix":
                loadSubjectAttendanceOffline();
                break;
            case "Form":
                loadSubjectAttendanceOffline();
                break;
            case "Home":
                loadFormAttendanceOffline();
                break;
        }


        ArrayList<ModifiedAttendanceRecords> modifiedAttendanceRecords = new ArrayList<>();
        // Looks up modified rows for this class when the view is built. If any exist, a long
        // snackbar appears whose Save action starts the upload.
        if (databaseHelper.fetchModifiedAttendanceRecords(classId).size() > 0) {
            Snackbar.make(parentLayout, "You have local changes to save.", Snackbar.LENGTH_LONG)
                    .setAction("Save", new View.OnClickListener() {
                        public void onClick(View v) {
                            fetchModifiedRecords();
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
        }

        return view;
    }

    public void fetchModifiedRecords() {
        // Snapshots the modified rows into the field before sending, because the success callback
        // clears flags by walking this same list.
        this.modifiedAttendanceRecords = databaseHelper.fetchAllModified(classId);
        loadingProgressDialogue.showDialog(getActivity());
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        // The upload is tagged with the calendar's current date, the class id and the value stored
        // under SCHOOL_NAME, passed as the user id argument.
        String attendanceDate = this.apiDateFormatter.format(this.attendanceCalendar.getTime());
        String userId = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
        call = apiService.putAttendanceRecords(this.modifiedAttendanceRecords, attendanceDate, classId, userId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(getActivity());
                // Only a successful HTTP response clears the local flags. An error code or a
                // failure leaves the rows modified, so the snackbar offers them again the next
                // time the view is created.
                if (response.isSuccessful()) {
                    Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_LONG).show();
                    resetAllRecordsForClass();
                } else {
                    Toasty.error(getActivity(), "Could not save attendance records.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(getActivity());
                Toasty.error(getActivity(), "Could not save attendance records.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Calls resetModifiedRecords once for each row id from the last upload. With an empty snapshot
     * the loop does nothing.
     */
    public void resetAllRecordsForClass() {
        for (int p = 0; p < modifiedAttendanceRecords.size(); p++) {
            databaseHelper.resetModifiedRecords(modifiedAttendanceRecords.get(p).getId());
        }
    }

    /**
     * Clearing and notifying empties the screen at once. The field is then pointed at the database
     * result: an empty result falls through to the network, and a non-empty one is shown through a
     * fresh adapter.
     */
    public void loadFormAttendanceOffline() {
        this.studentsList.clear();
        studentsAttendanceListAdapter.notifyDataSetChanged();
        this.studentsList = databaseHelper.fetchStudentsListOffline(selectedAttendanceDate, classId, subjectId);
        if (this.studentsList.size() == 0) {
            this.loadFormAttendanceOnline();
        } else {
            this.displayData();
        }
    }

    /**
     * Same database lookup as the form loader, keyed by date, class and subject. On a miss it runs
     * the subject network fetch instead of the form one.
     */
    public void loadSubjectAttendanceOffline() {
        this.studentsList.clear();
        studentsAttendanceListAdapter.notifyDataSetChanged();
        this.studentsList = databaseHelper.fetchStudentsListOffline(selectedAttendanceDate, classId, subjectId);
        if (this.studentsList.size() == 0) {
            this.loadSubjectAttendanceOnline();
        } else {
            this.displayData();
        }
    }

    public void loadFormAttendanceOnline() {
        // Checks connectivity before building the request. When offline, the panel shows the retry
        // button and the current list is left as it was.
        if (!Utils.isConnected(getActivity())) {
            this.displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
        } else {
            // Starts from an empty list in a new adapter, so rows appended by the callback land in
            // a list that starts empty. The progress dialog stays up until the callback dismisses
            // it.
            this.studentsList.clear();
            studentsAttendanceListAdapter = new StudentsAttendanceListAdapter(getActivity(), studentsList);
            studentsListRV.setAdapter(studentsAttendanceListAdapter);
            studentsListRV.setVisibility(View.VISIBLE);
            loadingProgressDialogue.showDialog(getActivity());
            apiService = ApiClient.getClient(35).create(ApiInterface.class);
            String userId = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
            String myId = userPrefs.getString(UserDetails.USER_ID, "");

            // The form request sends only the date, the class id and the SCHOOL_NAME value; no
            // subject is included.
            call = apiService.fetchFormClassAttendance(this.selectedAttendanceDate, classId, userId);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    loadingProgressDialogue.dismissDialogue(getActivity());
                    if (response.isSuccessful()) {
                        try {
                            // The whole body is read as one top-level JSON array. A missing key or
                            // a wrong type throws JSONException, and an unreadable body throws
                            // IOException; both end in the error panel.
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each server record is written to the local database with
                                // modified false, and the returned long row id is kept. Rows
                                // inserted before a parse failure stay in the database and in the
                                // list.
                                long id = databaseHelper.insertAttendanceRecord(
                                        jsonObject.getInt("id"),
                                        jsonObject.getInt("studentid"),
                                        jsonObject.getInt("week"),
                                        jsonObject.getInt("subjectid"),
                                        jsonObject.getInt("teacherid"),
                                        jsonObject.getString("uid"),
                                        jsonObject.getString("imageUrl"),
                                        jsonObject.getString("sex"),
                                        jsonObject.getString("attendance_date"),
                                        jsonObject.getString("date_created"),
                                        jsonObject.getString("object1"),
                                        jsonObject.getString("student_name"),
                                        jsonObject.getString("am_status"),
                                        jsonObject.getString("pm_status"),
                                        jsonObject.getString("classid"),
                                        false
                                );
                                StudentsListForAttendanceModel studentsListForAttendanceModel = new StudentsListForAttendanceModel();
                                // The local row id is narrowed to int and becomes the id used by
                                // every later modify call. recordId keeps the server id
                                // separately.
                                studentsListForAttendanceModel.setId((int) id);
                                studentsListForAttendanceModel.setRecordId(jsonObject.getInt("id"));
                                studentsListForAttendanceModel.setStudentId(jsonObject.getInt("studentid"));
                                studentsListForAttendanceModel.setWeek(jsonObject.getInt("week"));
                                studentsListForAttendanceModel.setSubjectId(jsonObject.getInt("subjectid"));
                                studentsListForAttendanceModel.setTeacherId(jsonObject.getInt("teacherid"));
                                studentsListForAttendanceModel.setUid(jsonObject.getString("uid"));
                                studentsListForAttendanceModel.setImageURL(jsonObject.getString("imageUrl"));
                                studentsListForAttendanceModel.setSex(jsonObject.getString("sex"));
                                studentsListForAttendanceModel.setAttendanceDate(jsonObject.getString("attendance_date"));
                                studentsListForAttendanceModel.setCreatedDate(jsonObject.getString("date_created"));
                                studentsListForAttendanceModel.setObjectOne(jsonObject.getString("object1"));
                                studentsListForAttendanceModel.setStudentName(jsonObject.getString("student_name"));
                                studentsListForAttendanceModel.setAmStatus(jsonObject.getString("am_status"));
                                studentsListForAttendanceModel.setPmStatus(jsonObject.getString("pm_status"));
                                studentsListForAttendanceModel.setClassId(jsonObject.getString("classid"));
                                studentsListForAttendanceModel.setModified(false);
                                studentsList.add(studentsListForAttendanceModel);
                            }
                            // A successful but empty array shows the no-data panel with the
                            // weekend message. Any rows show the list.
                            if (studentsList.size() == 0) {
                                displayEmpty("No Attendance Data Found.", "Attendance cannot be marked on weekends.");
                            } else {
                                displayData();
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            displayError("Something Went Wrong.", e.getMessage());
                        }
                    } else {
                        displayError("Something Went Wrong.", "Please try again later.");
                    }
                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Rechecks connectivity to choose the panel. A lost connection gets the retry
                    // button; any other failure gets the error panel without it.
                    loadingProgressDialogue.dismissDialogue(getActivity());
                    if (!Utils.isConnected(getActivity())) {
                        displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
                    } else {
                        displayError("Something Went Wrong.", "Please check your connection and try again.");
                    }
                }
            });
        }

    }

    public void loadSubjectAttendanceOnline() {
        // Works like the form fetch, but the request also carries the USER_ID value and subjectId,
        // so the server can return one subject's attendance.
        if (!Utils.isConnected(getActivity())) {
            this.displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
        } else {
            this.studentsList.clear();
            studentsAttendanceListAdapter = new StudentsAttendanceListAdapter(getActivity(), studentsList);
            studentsListRV.setAdapter(studentsAttendanceListAdapter);
            studentsListRV.setVisibility(View.VISIBLE);
            loadingProgressDialogue.showDialog(getActivity());
            apiService = ApiClient.getClient(35).create(ApiInterface.class);
            String userId = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
            String myId = userPrefs.getString(UserDetails.USER_ID, "");

            call = apiService.fetchSubjectClassAttendance(this.selectedAttendanceDate, classId, userId, myId, subjectId);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    loadingProgressDialogue.dismissDialogue(getActivity());
                    if (response.isSuccessful()) {
                        try {
                            // The response is parsed the same way as in the form fetch. Every
                            // record goes to the database unmodified and to the list under its
                            // local row id.
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.d("subject_id_subject", jsonObject.getInt("subjectid") + "");
                                long id = databaseHelper.insertAttendanceRecord(
                                        jsonObject.getInt("id"),
                                        jsonObject.getInt("studentid"),
                                        jsonObject.getInt("week"),
                                        jsonObject.getInt("subjectid"),
                                        jsonObject.getInt("teacherid"),
                                        jsonObject.getString("uid"),
                                        jsonObject.getString("imageUrl"),
                                        jsonObject.getString("sex"),
                                        jsonObject.getString("attendance_date"),
                                        jsonObject.getString("date_created"),
                                        jsonObject.getString("object1"),
                                        jsonObject.getString("student_name"),
                                        jsonObject.getString("am_status"),
                                        jsonObject.getString("pm_status"),
                                        jsonObject.getString("classid"),
                                        false
                                );
                                StudentsListForAttendanceModel studentsListForAttendanceModel = new StudentsListForAttendanceModel();
                                studentsListForAttendanceModel.setId((int) id);
                                studentsListForAttendanceModel.setRecordId(jsonObject.getInt("id"));
                                studentsListForAttendanceModel.setStudentId(jsonObject.getInt("studentid"));
                                studentsListForAttendanceModel.setWeek(jsonObject.getInt("week"));
                                studentsListForAttendanceModel.setSubjectId(jsonObject.getInt("subjectid"));
                                studentsListForAttendanceModel.setTeacherId(jsonObject.getInt("teacherid"));
                                studentsListForAttendanceModel.setUid(jsonObject.getString("uid"));
                                studentsListForAttendanceModel.setImageURL(jsonObject.getString("imageUrl"));
                                studentsListForAttendanceModel.setSex(jsonObject.getString("sex"));
                                studentsListForAttendanceModel.setAttendanceDate(jsonObject.getString("attendance_date"));
                                studentsListForAttendanceModel.setCreatedDate(jsonObject.getString("date_created"));
                                studentsListForAttendanceModel.setObjectOne(jsonObject.getString("object1"));
                                studentsListForAttendanceModel.setStudentName(jsonObject.getString("student_name"));
                                studentsListForAttendanceModel.setAmStatus(jsonObject.getString("am_status"));
                                studentsListForAttendanceModel.setPmStatus(jsonObject.getString("pm_status"));
                                studentsListForAttendanceModel.setClassId(jsonObject.getString("classid"));
                                studentsListForAttendanceModel.setModified(false);
                                studentsList.add(studentsListForAttendanceModel);
                            }
                            // The empty and non-empty outcomes match the form fetch: the weekend
                            // message for no rows, the list otherwise.
                            if (studentsList.size() == 0) {
                                displayEmpty("No Attendance Data Found.", "Attendance cannot be marked on weekends.");
                            } else {
                                displayData();
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            displayError("Something Went Wrong.", e.getMessage());
                        }
                    } else {
                        displayError("Something Went Wrong.", "Please try again later.");
                    }
                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Logs the failure message and then chooses the panel by connectivity, the
                    // same way the form fetch does.
                    Log.d("message", t.getMessage());
                    loadingProgressDialogue.dismissDialogue(getActivity());
                    if (!Utils.isConnected(getActivity())) {
                        displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
                    } else {
                        displayError("Something Went Wrong.", "Please check your connection and try again.");
                    }
                }
            });
        }
    }

    /**
     * Builds a bottom sheet that sets one attendance value for the morning, the afternoon or both.
     * "Apply single" changes only the row at position; "apply all" changes every row in the
     * current list. Every change is written with modified set to true.
     */
    public void showMassAttendanceBottomSheet(int position, String attendanceDate) {

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.mass_attendance_bottom_sheet_layout);
        AppCompatTextView dateTextView = (AppCompatTextView) dialog.findViewById(R.id.attendance_date_mass_attendance);
        dateTextView.setText(attendanceDate);
        final RadioGroup attendanceValueRadioGroup = (RadioGroup) dialog.findViewById(R.id.attendance_value_radio_group);
        final CheckBox checkAM = (CheckBox) dialog.findViewById(R.id.apply_to_am_checkbox);
        final CheckBox checkPM = (CheckBox) dialog.findViewById(R.id.apply_to_pm_checkbox);
        AppCompatButton applySingle = (AppCompatButton) dialog.findViewById(R.id.apple_to_single_attendance_record_button_mass_attendance_bottom_sheet);
        AppCompatButton applyAll = (AppCompatButton) dialog.findViewById(R.id.apple_to_all_attendance_records_button_mass_attendance_bottom_sheet);

        applySingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio button is looked up before validation. It is only read after the
                // checks confirm that a value is selected, because RadioGroup returns -1 when no
                // button is checked.
                int selectedId = attendanceValueRadioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) dialog.findViewById(selectedId);

                //if no radio button is selected
                if (attendanceValueRadioGroup.getCheckedRadioButtonId() == -1) {
                    Toasty.info(getActivity(), "Please Select attendance value to proceed.", Toast.LENGTH_SHORT).show();
                }
                //if neither AM nor PM is selected
                else if (!(checkAM.isChecked() || (checkPM.isChecked()))) {
                    Toasty.info(getActivity(), "Please Select AM/PM to proceed", Toast.LENGTH_SHORT).show();
                }
                //if both AM and PM are selected
                else if (checkAM.isChecked() && (checkPM.isChecked())) {
                    String amValue = "";
                    String pmValue = "";

                    switch (radioButton.getText().toString()) {
                        case "Present":
                            amValue = PRESENT.toString();
                            pmValue = PRESENT.toString();
                            break;
                        case "Absent":
                            amValue = ABSENT.toString();
                            pmValue = ABSENT.toString();
                            break;
                        case "Sick":
                            amValue = SICK.toString();
                            pmValue = SICK.toString();
                            break;
                        case "Late":
                            amValue = LATE.toString();
                            pmValue = LATE.toString();
                            break;
                        case "Excused":
                            amValue = EXCUSED.toString();
                            pmValue = EXCUSED.toString();
                            break;
                    }
                    // Writes the database first and then the in-memory model, so the list and the
                    // stored row show the same values before the redraw.
                    databaseHelper.modifyBothAmPm(amValue, pmValue, true, studentsList.get(position).getId());
                    studentsList.get(position).setAmStatus(amValue);
                    studentsList.get(position).setPmStatus(pmValue);
                    Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                    studentsAttendanceListAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else if (checkAM.isChecked() || checkPM.isChecked()) {
                    //if am is checked
                    if (checkAM.isChecked()) {
                        String amValue = "";
                        switch (radioButton.getText().toString()) {
                            case "Present":
                                amValue = PRESENT.toString();
                                break;
                            case "Absent":
                                amValue = ABSENT.toString();
                                break;
                            case "Sick":
                                amValue = SICK.toString();
                                break;
                            case "Late":
                                amValue = LATE.toString();
                                break;
                            case "Excused":
                                amValue = EXCUSED.toString();
                                break;
                        }
                        // Only the morning status of this row changes, and it is marked modified;
                        // the afternoon status is left as it was.
                        databaseHelper.modifyAMStatus(amValue, true, studentsList.get(position).getId());
                        studentsList.get(position).setAmStatus(amValue);
                        Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                        studentsAttendanceListAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                    //if pm is checked
                    else if (checkPM.isChecked()) {
                        String pmValue = "";
                        switch (radioButton.getText().toString()) {
                            case "Present":
                                pmValue = PRESENT.toString();
                                break;
                            case "Absent":
                                pmValue = ABSENT.toString();
                                break;
                            case "Sick":
                                pmValue = SICK.toString();
                                break;
                            case "Late":
                                pmValue = LATE.toString();
                                break;
                            case "Excused":
                                pmValue = EXCUSED.toString();
                                break;
                        }
                        // Only the afternoon status of this row changes, and it is marked
                        // modified.
                        databaseHelper.modifyPMStatus(pmValue, true, studentsList.get(position).getId());
                        studentsList.get(position).setPmStatus(pmValue);
                        Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                        studentsAttendanceListAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                }

            }
        });

        applyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the same checks and label mapping as the single button, but to every row
                // of studentsList.
                int selectedId = attendanceValueRadioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) dialog.findViewById(selectedId);

                //if no radio button is selected
                if (attendanceValueRadioGroup.getCheckedRadioButtonId() == -1) {
                    Toasty.info(getActivity(), "Please Select attendance value to proceed.", Toast.LENGTH_SHORT).show();
                }
                //if neither AM nor PM is selected
                else if (!(checkAM.isChecked() || (checkPM.isChecked()))) {
                    Toasty.info(getActivity(), "Please Select AM/PM to proceed", Toast.LENGTH_SHORT).show();
                }
                //if both AM and PM are selected
                else if (checkAM.isChecked() && (checkPM.isChecked())) {
                    String amValue = "";
                    String pmValue = "";

                    switch (radioButton.getText().toString()) {
                        case "Present":
                            amValue = PRESENT.toString();
                            pmValue = PRESENT.toString();
                            break;
                        case "Absent":
                            amValue = ABSENT.toString();
                            pmValue = ABSENT.toString();
                            break;
                        case "Sick":
                            amValue = SICK.toString();
                            pmValue = SICK.toString();
                            break;
                        case "Late":
                            amValue = LATE.toString();
                            pmValue = LATE.toString();
                            break;
                        case "Excused":
                            amValue = EXCUSED.toString();
                            pmValue = EXCUSED.toString();
                            break;
                    }
                    // One database write per row, plus an adapter refresh on each pass. For
                    // example, 30 students means 30 writes and 30 refreshes, followed by a single
                    // toast.
                    for (int p = 0; p < studentsList.size(); p++) {
                        databaseHelper.modifyBothAmPm(amValue, pmValue, true, studentsList.get(p).getId());
                        studentsList.get(p).setAmStatus(amValue);
                        studentsList.get(p).setPmStatus(pmValue);
                        studentsAttendanceListAdapter.notifyDataSetChanged();
                    }
                    Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                } else if (checkAM.isChecked() || checkPM.isChecked()) {
                    //if am is checked
                    if (checkAM.isChecked()) {
                        String amValue = "";
                        switch (radioButton.getText().toString()) {
                            case "Present":
                                amValue = PRESENT.toString();
                                break;
                            case "Absent":
                                amValue = ABSENT.toString();
                                break;
                            case "Sick":
                                amValue = SICK.toString();
                                break;
                            case "Late":
                                amValue = LATE.toString();
                                break;
                            case "Excused":
                                amValue = EXCUSED.toString();
                                break;
                        }
                        // The morning status is set for every row, with each row marked modified
                        // for the next upload.
                        for (int p = 0; p < studentsList.size(); p++) {
                            databaseHelper.modifyAMStatus(amValue, true, studentsList.get(p).getId());
                            studentsList.get(p).setAmStatus(amValue);
                            studentsAttendanceListAdapter.notifyDataSetChanged();
                        }
                        Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                    //if pm is checked
                    else if (checkPM.isChecked()) {
                        String pmValue = "";
                        switch (radioButton.getText().toString()) {
                            case "Present":
                                pmValue = PRESENT.toString();
                                break;
                            case "Absent":
                                pmValue = ABSENT.toString();
                                break;
                            case "Sick":
                                pmValue = SICK.toString();
                                break;
                            case "Late":
                                pmValue = LATE.toString();
                                break;
                            case "Excused":
                                pmValue = EXCUSED.toString();
                                break;
                        }
                        // The afternoon status is set for every row, each marked modified.
                        for (int p = 0; p < studentsList.size(); p++) {
                            databaseHelper.modifyPMStatus(pmValue, true, studentsList.get(p).getId());
                            studentsList.get(p).setPmStatus(pmValue);
                            studentsAttendanceListAdapter.notifyDataSetChanged();
                        }
                        Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
            }
        });

        // The sheet stays open after a validation toast and closes only after a successful apply.
        dialog.show();
    }

    //display when no data returned from server
    public void displayEmpty(String message_one, String message_two) {
        // Shows the no-data image with both messages and hides retry. The list underneath is not
        // hidden.
        this.informationLayout.setVisibility(View.VISIBLE);
        this.informationLayoutImage.setImageResource(R.drawable.no_data);
        this.informationLayoutTopText.setText(message_one);
        this.informationLayoutBottomText.setText(message_two);
        this.informationLayoutRetryButton.setVisibility(View.GONE);
    }

    //display when there is an error
    public void displayError(String message_one, String message_two) {
        // Shows the error image and hides retry, so the user can only recover by changing the
        // date.
        this.informationLayout.setVisibility(View.VISIBLE);
        this.informationLayoutImage.setImageResource(R.drawable.error);
        this.informationLayoutTopText.setText(message_one);
        this.informationLayoutBottomText.setText(message_two);
        this.informationLayoutRetryButton.setVisibility(View.GONE);
    }

    //display when there is no internet
    public void displayNoInternet(String message_one, String message_two) {
        // The only state that shows the retry button, which reruns the offline-first load.
        this.informationLayout.setVisibility(View.VISIBLE);
        this.informationLayoutImage.setImageResource(R.drawable.no_internet);
        this.informationLayoutTopText.setText(message_one);
        this.informationLayoutBottomText.setText(message_two);
        this.informationLayoutRetryButton.setVisibility(View.VISIBLE);
    }

    public void displayData() {
        // Hides the panel and wraps the current studentsList in a new adapter. This is needed
        // because the offline loaders may have replaced the list reference that the old adapter
        // was built with.
        this.informationLayout.setVisibility(View.GONE);
        studentsAttendanceListAdapter = new StudentsAttendanceListAdapter(getActivity(), studentsList);
        studentsListRV.setAdapter(studentsAttendanceListAdapter);
        studentsListRV.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnActivityTouchListener(OnActivityTouchListener listener) {
        // Stores the listener handed over by the touch library.
        touchListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and detaching in onPause keeps exactly one registration of the row touch
        // listener while the fragment is visible.
        studentsListRV.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        studentsListRV.removeOnItemTouchListener(onTouchListener);
    }
}
