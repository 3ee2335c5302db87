/*
 * Shows a teacher's class list for one day and lets each student's morning and afternoon
 * attendance be marked, keeping edits in the local database until they are uploaded. Every load
 * goes through the attendanceType switch: Form and Mix go to the subject loaders, Home goes to the
 * form loaders. Each offline loader reads local rows for selectedAttendanceDate and, when none
 * come back, calls the matching online loader, which stores the server rows locally and fills
 * studentsList. Row taps and the bottom sheet write statuses with a modified flag, then call
 * checkModifiedRecords, which offers a Save bar that runs fetchModifiedRecords to upload them.
 * studentsList, the adapter, attendanceCalendar and selectedAttendanceDate are shared by all these
 * paths, so the date must be set before any load.
 */
package com.zentaria.myschool.activities.Teacher.ui.Attendance;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.zentaria.myschool.others.ClassSettingsForTeachers;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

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

/**
 * The adapter reports row taps back through OnRowOptionsClickListener: onAMClicked and onPMClicked
 * cycle one half-day status, and onLongClick opens the bottom sheet for that row. Each callback
 * uses the position as an index into studentsList, so the adapter's rows and studentsList must
 * stay in the same order.
 */
public class AttendanceFragment extends Fragment implements StudentsAttendanceListAdapter.OnRowOptionsClickListener {

    //LAYOUT VIEWS.
    LoadingProgressDialogue loadingProgressDialogue;
    RecyclerView studentsListRV;
    LinearLayoutManager linearLayoutManager;
    MyDividerItemDecoration myDividerItemDecoration;
    TextView currentDateTextView;

    /**
     * Replaced by a new instance in displayData and in both online loaders, so any code that keeps
     * a reference to it can end up holding an adapter that is no longer attached to the
     * RecyclerView.
     */
    StudentsAttendanceListAdapter studentsAttendanceListAdapter;

    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText;
    AppCompatTextView informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    ImageButton dateForward, dateBackward;

    Snackbar snackbar;

    /**
     * Gates snackbar.show() in checkModifiedRecords so that repeated calls (one per row in the
     * apply-to-all loops) do not show the bar again while it is already up.
     */
    private Boolean isSnackBarActive = false;

    /**
     * Rows on screen for the selected day. The offline loaders point this field at a new list from
     * the database, while the online loaders clear it and add parsed server rows to it.
     */
    ArrayList<StudentsListForAttendanceModel> studentsList = new ArrayList<>();
    /**
     * Filled only by fetchModifiedRecords and read again after the upload succeeds, so
     * resetAllRecordsForClass works on the exact records that were sent, not on a fresh query.
     */
    ArrayList<ModifiedAttendanceRecords> modifiedAttendanceRecords = new ArrayList<>();

    DatabaseHelper databaseHelper;

    //API SERVICE CALL INTERFACE.
    public ApiInterface apiService;
    /**
     * Holds only the most recent request from any loader or upload, so onDestroyView cancels just
     * that one.
     */
    public Call<ResponseBody> call;

    //CALENDAR
    private DatePickerDialog datePickerDialog;
    /**
     * The day being viewed. The date picker, the arrow buttons and the upload all read or change
     * it, and selectedAttendanceDate is re-derived from it after each change.
     */
    private Calendar attendanceCalendar;

    //DATE FORMATTER
    private SimpleDateFormat apiDateFormatter;
    /**
     * Turns attendanceCalendar into the label on currentDateTextView: full weekday name, short
     * month name, two-digit day and four-digit year. Locale.US fixes the names to English whatever
     * the device language.
     */
    private SimpleDateFormat uiDateFormatter;

    /**
     * The viewed day in apiDateFormatter's year-month-day form. It is the date key for
     * fetchStudentsListOffline and for both fetch requests, so every date change must update it
     * before any loader runs.
     */
    private String selectedAttendanceDate;

    // the fragment initialization parameters
    private static final String CLASS_ID = "classId";
    /**
     * Keys under which newInstance stores its three values in the argument bundle.
     */
    private static final String SUBJECT_ID = "subjectId";
    private static final String ATTENDANCE_TYPE = "attendanceType";

    /**
     * Set in onCreate from the class settings preferences and used as the class key for local
     * queries, deletes and every request.
     */
    private String classId;
    /**
     * Parsed from a string preference in onCreate; passed to fetchStudentsListOffline and to the
     * subject attendance request.
     */
    private int subjectId;
    /**
     * Selects the loaders in every switch in this class. Form and Mix use the subject loaders,
     * Home uses the form loaders, and any other value matches no case, so nothing loads.
     */
    private String attendanceType;

    /**
     * Anchor view for the Save snackbar built in checkModifiedRecords.
     */
    FrameLayout parentLayout;

    /**
     * Read in onCreate for the class, subject and attendance type chosen elsewhere in the app.
     */
    SharedPreferences classSettingsPrefs;
    private SharedPreferences userPrefs;

    /**
     * Builds the fragment with classId, subjectId and attendanceType placed in its argument bundle
     * under the three keys above.
     */
    public static AttendanceFragment newInstance(String classId, int subjectId, String attendanceType) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putString(CLASS_ID, classId);
        args.putInt(SUBJECT_ID, subjectId);
        args.putString(ATTENDANCE_TYPE, attendanceType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the class, subject and attendance type before onCreateView runs, because onCreateView
     * starts the first load straight away and needs all three.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classSettingsPrefs = getActivity().getSharedPreferences(ClassSettingsForTeachers.CLASS_SETTINGS, Context.MODE_PRIVATE);

        classId = classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_ID_CONVENTIONAL_ATTENDANCE, "");
        // The stored subject id must be a decimal integer string; any other text makes
        // Integer.parseInt throw NumberFormatException and the fragment fails to create.
        subjectId = Integer.parseInt(classSettingsPrefs.getString(ClassSettingsForTeachers.SUBJECT_ID_CONVENTIONAL_ATTENDANCE, ""));
        attendanceType = classSettingsPrefs.getString(ClassSettingsForTeachers.ATTENDANCE_TYPE_CONVENTIONAL_ATTENDANCE, "");
    }


    /**
     * Binds the date bar, date picker, information panel and list, then sets
     * selectedAttendanceDate, runs the first load for today and checks for unsaved local edits.
     * The order matters: the adapter and databaseHelper must exist before the first load, since
     * the loaders notify the adapter and query the database.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance, container, false);

        currentDateTextView = view.findViewById(R.id.current_date_tv_attendance_fragment);
        dateBackward = view.findViewById(R.id.previous_date_button_attendance_fragment);
        dateForward = view.findViewById(R.id.next_date_button_attendance_fragment);

        // The school name and user id sent with each request come from these preferences.
        userPrefs = getActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        parentLayout = view.findViewById(R.id.top_parent_layout);

        //LOADING PROGRESS DIALOG BOX.
        loadingProgressDialogue = new LoadingProgressDialogue();

        //DATE FORMATTER
        apiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // apiDateFormatter gives the year-month-day text used as the date key for the database and
        // the API; Locale.US keeps the digits Latin on any device.
        uiDateFormatter = new SimpleDateFormat("EEEE MMM dd, yyyy", Locale.US);

        // Starts at the current date and time; only the date part is formatted anywhere in this
        // class.
        attendanceCalendar = Calendar.getInstance();

        //DATE PICKER DIALOG
        datePickerDialog = new DatePickerDialog(getActivity(), (view1, year, month, dayOfMonth) -> {
            // The picker's month is zero-based, the same as Calendar.MONTH, so it can be passed to
            // set without adjustment. The label and the date key are both updated before the
            // switch below starts a load.
            attendanceCalendar.set(year, month, dayOfMonth);
            currentDateTextView.setText(uiDateFormatter.format(attendanceCalendar.getTime()));
            selectedAttendanceDate = apiDateFormatter.format(attendanceCalendar.getTime());

            // Same dispatch as the arrows, the retry button and reloadData: Form and Mix use
            // subject attendance, Home uses form attendance.
            switch (attendanceType) {
                case "Form":
                    loadSubjectAttendanceOffline();
                    break;
                case "Mix":
                    loadSubjectAttendanceOffline();
                    break;
                case "Home":
                    //GET FORM ATTENDANCE.
                    loadFormAttendanceOffline();
                    break;
            }
        }, attendanceCalendar.get(Calendar.YEAR), attendanceCalendar.get(Calendar.MONTH), attendanceCalendar.get(Calendar.DAY_OF_MONTH));

        // Gives the label its first value; later changes come from the picker, the arrows and no
        // other place.
        currentDateTextView.setText(uiDateFormatter.format(attendanceCalendar.getTime()));

        // The dialog is built once with today's date; the arrow buttons change attendanceCalendar
        // but not the date the dialog holds.
        currentDateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });

        // Calendar.add carries overflow, so stepping forward from the last day of a month lands on
        // the first day of the next, and from the last day of a year on the first day of the next
        // year.
        dateForward.setOnClickListener(v -> {
            attendanceCalendar.add(Calendar.DAY_OF_MONTH, 1);
            selectedAttendanceDate = apiDateFormatter.format(attendanceCalendar.getTime());
            currentDateTextView.setText(uiDateFormatter.format(attendanceCalendar.getTime()));

            switch (attendanceType) {
                case "Form":
                    loadSubjectAttendanceOffline();
                    break;
                case "Mix":
                    loadSubjectAttendanceOffline();
                    break;
                case "Home":
                    //GET FORM ATTENDANCE.
                    loadFormAttendanceOffline();
                    break;
            }
        });

        // Moves back one day with the same carry rules, for example from the first day of a month
        // to the last day of the month before, then reloads for the new date key.
        dateBackward.setOnClickListener(v -> {
            attendanceCalendar.add(Calendar.DAY_OF_MONTH, -1);
            selectedAttendanceDate = apiDateFormatter.format(attendanceCalendar.getTime());
            currentDateTextView.setText(uiDateFormatter.format(attendanceCalendar.getTime()));

            switch (attendanceType) {
                case "Form":
                    loadSubjectAttendanceOffline();
                    break;
                case "Mix":
                    loadSubjectAttendanceOffline();
                    break;
                case "Home":
                    //GET FORM ATTENDANCE.
                    loadFormAttendanceOffline();
                    break;
            }
        });

        //INFORMATION LAYOUT.
        informationLayout = view.findViewById(R.id.layout_information);
        informationLayoutImage = view.findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = view.findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = view.findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = view.findViewById(R.id.information_layout_retry_button);

        // Shown only by displayNoInternet. A retry starts again at the offline loader, so data
        // stored locally since the failure is used before the network is tried.
        informationLayoutRetryButton.setOnClickListener(v -> {
            switch (attendanceType) {
                case "Form":
                    loadSubjectAttendanceOffline();
                    break;
                case "Mix":
                    loadSubjectAttendanceOffline();
                    break;
                case "Home":
                    //GET FORM ATTENDANCE.
                    loadFormAttendanceOffline();
                    break;
            }
        });

        //INITIALIZE LOADING PROGRESS DIALOG BOX.
        loadingProgressDialogue = new LoadingProgressDialogue();

        //RECYCLER VIEW DECLARED
        studentsListRV = view.findViewById(R.id.students_list_attendance_fragment);
        studentsListRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        studentsListRV.setLayoutManager(linearLayoutManager);
        // The last argument is passed to MyDividerItemDecoration as given; its meaning is defined
        // in that class.
        myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, 20);
        studentsListRV.addItemDecoration(myDividerItemDecoration);

        // Local store for attendance rows and their modified flags; the loaders, row taps, the
        // bottom sheet and the upload all go through it.
        databaseHelper = new DatabaseHelper(getActivity());

        //INITIALIZE STUDENTS ATTENDANCE LIST ADAPTER
        studentsAttendanceListAdapter = new StudentsAttendanceListAdapter(requireContext(), studentsList, this);
        // This first adapter is replaced as soon as any load shows rows, because displayData and
        // the online loaders each build their own adapter.
        studentsListRV.setAdapter(studentsAttendanceListAdapter);
        studentsListRV.setVisibility(View.VISIBLE);

        // Must run before the switch below, since every loader reads selectedAttendanceDate as its
        // date key.
        selectedAttendanceDate = apiDateFormatter.format(attendanceCalendar.getTime());

        // First load for today: the offline loader runs and falls back to the network with a
        // progress dialog when the local query returns no rows.
        switch (attendanceType) {
            case "Form":
                loadSubjectAttendanceOffline();
                break;
            case "Mix":
                loadSubjectAttendanceOffline();
                break;
            case "Home":
                //GET FORM ATTENDANCE.
                loadFormAttendanceOffline();
                break;
        }

        // Shows the Save bar at once if earlier sessions left modified rows for this class.
        checkModifiedRecords();

        return view;
    }

    /**
     * Asks the database for this class's modified rows and, when there is at least one, builds a
     * Save snackbar. It is called after every status change, after a failed upload and from
     * onCreateView, so it must be cheap to call many times in a row. When there are no modified
     * rows it does nothing and leaves any bar already on screen as it is.
     */
    public void checkModifiedRecords() {
        Log.d("snack_bar_active", "" + isSnackBarActive);

        ArrayList<StudentsListForAttendanceModel> modifiedAttendanceRecord = new ArrayList<>();
        // Only the count of this result is used; the upload itself reads the rows again through
        // fetchAllModified.
        modifiedAttendanceRecord = databaseHelper.fetchModifiedAttendanceRecords(classId);
        if (modifiedAttendanceRecord.size() > 0) {
            // A new Snackbar is built and stored in the field on every call, even when it will not
            // be shown, so the field always points at the latest instance.
            snackbar = Snackbar.make(parentLayout, "You have local changes to save.", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("Save", view -> {
                // Tapping the action dismisses the bar.
                isSnackBarActive = false;
                fetchModifiedRecords();
            });
            // When the flag says a bar is already up, this instance is only prepared and never
            // shown.
            if (!isSnackBarActive)
                snackbar.show();

            // The flag changes in these callbacks and on the Save tap, so it follows what is
            // actually on screen rather than the show() call.
            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    isSnackBarActive = false;
                }

                @Override
                public void onShown(Snackbar snackbar) {
                    super.onShown(snackbar);
                    isSnackBarActive = true;
                }
            });
        }
    }

    /**
     * Public entry that reruns the current type's offline load, with the same local-first,
     * network-fallback behaviour as a date change.
     */
    public void reloadData() {
        switch (attendanceType) {
            case "Form":
                loadSubjectAttendanceOffline();
                break;
            case "Mix":
                loadSubjectAttendanceOffline();
                break;
            case "Home":
                //GET FORM ATTENDANCE.
                loadFormAttendanceOffline();
                break;
        }
    }

    /**
     * Uploads every modified record of this class in one request. On a success status the class's
     * local rows are removed, the current day is reloaded from the server and the uploaded records
     * lose their modified flag.
     */
    public void fetchModifiedRecords() {
        // Fetched before the request and kept in the field, so the success path resets the flags
        // of the same records that were uploaded.
        modifiedAttendanceRecords = databaseHelper.fetchAllModified(classId);

        // Dismissed at the start of both callbacks; a cancelled call dismisses it through
        // dismissDialogueContext, which needs no activity.
        loadingProgressDialogue.showDialog(getActivity());

        apiService = ApiClient.getClient(35).create(ApiInterface.class);

        // Built from attendanceCalendar, which every date change updates together with
        // selectedAttendanceDate, so it is the day being viewed.
        String date = apiDateFormatter.format(attendanceCalendar.getTime());
        String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
        // Sends all modified records of the class in one request together with the date, the class
        // id and the school name from userPrefs.
        call = apiService.putAttendanceRecords(modifiedAttendanceRecords, date, classId, schoolName);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                loadingProgressDialogue.dismissDialogue(getActivity());

                if (response.isSuccessful()) {

                    JSONObject jsonObject = null;
                    try {
                        // The body must be a JSON object. If it is not, or cannot be read, the
                        // catch below skips the delete, the dismiss and the reload, yet the
                        // success toast and resetAllRecordsForClass after the try still run.
                        jsonObject = new JSONObject(response.body().string());
                        // Removes the class's local rows before the reload, so the online loader
                        // repopulates them from the server instead of the offline loader finding
                        // the old rows.
                        databaseHelper.deleteStudentsListOffline(classId);
                        snackbar.dismiss();

                        // Reloads through the online loaders directly, because the offline loaders
                        // would find nothing after the delete anyway; false skips a second
                        // progress dialog.
                        switch (attendanceType) {
                            case "Form":
                                loadSubjectAttendanceOnline(false);
                                break;
                            case "Mix":
                                loadSubjectAttendanceOnline(false);
                                break;
                            case "Home":
                                loadFormAttendanceOnline(false);
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_LONG).show();
                    // Walks the records captured before the request and clears each one's modified
                    // flag through its id.
                    resetAllRecordsForClass();

                } else {
                    // On a non-success status nothing local is changed, and the Save bar is
                    // offered again so the same rows can be retried.
                    Toasty.error(getActivity(), "Could not save attendance records.", Toast.LENGTH_LONG).show();
                    checkModifiedRecords();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A call cancelled by onDestroyView also arrives here; returning early avoids
                // toasts and snackbars while the view is gone.
                if (call.isCanceled()) {
                    loadingProgressDialogue.dismissDialogueContext();
                    return;
                }
                loadingProgressDialogue.dismissDialogue(getActivity());
                Toasty.error(getActivity(), "Could not save attendance records.", Toast.LENGTH_LONG).show();
                checkModifiedRecords();
            }
        });
    }

    /**
     * Clears the modified flag of each record uploaded by fetchModifiedRecords, one database call
     * per record; an empty list makes it do nothing.
     */
    public void resetAllRecordsForClass() {
        for (int i = 0; i < modifiedAttendanceRecords.size(); i++) {
            databaseHelper.resetModifiedRecords(modifiedAttendanceRecords.get(i).getId());
        }
    }


    /**
     * Local-first load for form attendance. Zero local rows for the date, class and subject switch
     * to loadFormAttendanceOnline with a progress dialog; otherwise displayData shows the local
     * rows.
     */
    public void loadFormAttendanceOffline() {
//LOAD OFFLINE DATA
        studentsList.clear();
        // The adapter is notified of the emptied list before studentsList is pointed at the
        // database result, so the old day's rows are not left on screen while the new ones load.
        studentsAttendanceListAdapter.notifyDataSetChanged();
        // After this assignment the field holds a different list object than the one the current
        // adapter was built with, which is why displayData builds a new adapter.
        studentsList = databaseHelper.fetchStudentsListOffline(selectedAttendanceDate, classId, subjectId);

        // Example: the first visit to a day finds no local rows, goes online, and the online
        // loader inserts the rows, so the next visit to that day is served from the database.
        if (studentsList.size() == 0)
            loadFormAttendanceOnline(true);
        else
            displayData();
    }

    /**
     * Same local-first flow as loadFormAttendanceOffline with the same query; only the fallback
     * differs, calling loadSubjectAttendanceOnline for Form and Mix classes.
     */
    public void loadSubjectAttendanceOffline() {
        //LOAD OFFLINE DATA
        studentsList.clear();
        studentsAttendanceListAdapter.notifyDataSetChanged();
        // Uses the same database query as the form loader; the subject id filter is passed either
        // way.
        studentsList = databaseHelper.fetchStudentsListOffline(selectedAttendanceDate, classId, subjectId);

        if (studentsList.size() == 0)
            loadSubjectAttendanceOnline(true);
        else
            displayData();
    }

    /**
     * Fetches form attendance for selectedAttendanceDate and the class, stores each row locally
     * with modified false and adds it to studentsList. showProgress is true on the offline
     * fallback and false after an upload, which already showed its own dialog.
     */
    public void loadFormAttendanceOnline(Boolean showProgress) {

        // With no connection, the no-internet panel and its retry button are shown and no request
        // is made; studentsList is left as it was.
        if (!Utils.isConnected(getActivity())) {
            displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
        } else {
            // studentsList is emptied and a new adapter built on it before the request, so rows
            // added in the callback appear after the notifyDataSetChanged below.
            studentsList.clear();

            //STUDENT LIST FOR ATTENDANCE INITIALIZATION.
            studentsAttendanceListAdapter = new StudentsAttendanceListAdapter(requireContext(), studentsList, this);
            studentsListRV.setAdapter(studentsAttendanceListAdapter);
            studentsListRV.setVisibility(View.VISIBLE);


            // Both callbacks dismiss the dialog whether or not it was shown here.
            if (showProgress)
                loadingProgressDialogue.showDialog(getActivity());

            apiService = ApiClient.getClient(35).create(ApiInterface.class);

            String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
            String userId = userPrefs.getString(UserDetails.USER_ID, "");

            // The form request takes only the date, class id and school name; the subject request
            // below also sends the user id and subject id.
            call = apiService.fetchFormClassAttendance(
                    selectedAttendanceDate,
                    classId,
                    schoolName
            );

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Dismissed before the body is parsed, so the dialog also closes when parsing
                    // fails.
                    loadingProgressDialogue.dismissDialogue(getActivity());

                    if (response.isSuccessful()) {
                        try {
                            // The body must be a JSON array of row objects; anything else throws
                            // JSONException and shows the error panel with the exception message.
                            JSONArray jsonArray = new JSONArray(response.body().string());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);

                                // Every listed key must be present with the right type, or getInt
                                // or getString throws and the catch stops the loop; rows already
                                // inserted stay in the database and in studentsList. The returned
                                // long is the local row id.
                                long id = databaseHelper.insertAttendanceRecord(json.getInt("id"),
                                        json.getInt("studentid"),
                                        json.getInt("week"),
                                        json.getInt("subjectid"),
                                        json.getInt("teacherid"),
                                        json.getString("uid"),
                                        json.getString("imageUrl"),
                                        json.getString("sex"),
                                        json.getString("attendance_date"),
                                        json.getString("date_created"),
                                        json.getString("object1"),
                                        json.getString("student_name"),
                                        json.getString("am_status"),
                                        json.getString("pm_status"),
                                        json.getString("classid"),
                                        false);

                                StudentsListForAttendanceModel studentsListForAttendanceModel = new StudentsListForAttendanceModel();

                                // The local database id is stored as id and the server's id as
                                // recordId; the status updates later look rows up by the local id.
                                // The cast keeps only the low 32 bits of the row id.
                                studentsListForAttendanceModel.setId((int) id);
                                studentsListForAttendanceModel.setRecordId(json.getInt("id"));
                                studentsListForAttendanceModel.setStudentId(json.getInt("studentid"));
                                studentsListForAttendanceModel.setWeek(json.getInt("week"));
                                studentsListForAttendanceModel.setSubjectId(json.getInt("subjectid"));
                                studentsListForAttendanceModel.setTeacherId(json.getInt("teacherid"));
                                studentsListForAttendanceModel.setUid(json.getString("uid"));
                                studentsListForAttendanceModel.setImageURL(json.getString("imageUrl"));
                                studentsListForAttendanceModel.setSex(json.getString("sex"));
                                studentsListForAttendanceModel.setAttendanceDate(json.getString("attendance_date"));
                                studentsListForAttendanceModel.setCreatedDate(json.getString("date_created"));
                                studentsListForAttendanceModel.setObjectOne(json.getString("object1"));
                                studentsListForAttendanceModel.setStudentName(json.getString("student_name"));
                                studentsListForAttendanceModel.setAmStatus(json.getString("am_status"));
                                studentsListForAttendanceModel.setPmStatus(json.getString("pm_status"));
                                studentsListForAttendanceModel.setClassId(json.getString("classid"));
                                // Rows fresh from the server start unmodified, matching the false
                                // passed to insertAttendanceRecord above.
                                studentsListForAttendanceModel.setModified(false);

                                studentsList.add(studentsListForAttendanceModel);
                            }

                            // An empty array shows the no-data panel and hides the list; otherwise
                            // the panel is hidden and the rows added above are shown.
                            if (studentsList.size() == 0) {
                                displayEmpty("No Attendance Data Found.", "Attendance cannot be marked on weekends.");
                            } else {
                                informationLayout.setVisibility(View.GONE);
                                studentsAttendanceListAdapter.notifyDataSetChanged();
                            }
                        } catch (IOException | JSONException e) {
                            // Reached on unreadable bodies and on JSON that does not fit the
                            // expected shape.
                            e.printStackTrace();
                            displayError("Something Went Wrong.", e.getMessage());
                        }
                    } else {
                        displayError("Something Went Wrong.", "Please try again later.");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Cancellation comes from onDestroyView, so no panel is touched.
                    if (call.isCanceled()) {
                        loadingProgressDialogue.dismissDialogueContext();
                        return;
                    }
                    loadingProgressDialogue.dismissDialogue(getActivity());
                    // Connectivity is checked again to pick the panel: no connection shows the
                    // retry button, anything else shows the error panel without one.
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
     * Same flow as loadFormAttendanceOnline, but requests subject attendance, which also needs the
     * user id and subject id; it is used for Form and Mix classes.
     */
    public void loadSubjectAttendanceOnline(Boolean showProgress) {
        if (!Utils.isConnected(getActivity())) {
            displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
        } else {
            studentsList.clear();

            //STUDENT LIST FOR ATTENDANCE INITIALIZATION.
            studentsAttendanceListAdapter = new StudentsAttendanceListAdapter(requireContext(), studentsList, this);
            studentsListRV.setAdapter(studentsAttendanceListAdapter);
            studentsListRV.setVisibility(View.VISIBLE);
            if (showProgress)
                loadingProgressDialogue.showDialog(getActivity());

            apiService = ApiClient.getClient(35).create(ApiInterface.class);

            String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
            String userId = userPrefs.getString(UserDetails.USER_ID, "");

            // Parameters go in this order: date, class, school, user, subject; the interface
            // method defines how they are sent.
            call = apiService.fetchSubjectClassAttendance(
                    selectedAttendanceDate,
                    classId,
                    schoolName,
                    userId,
                    subjectId
            );

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    loadingProgressDialogue.dismissDialogue(getActivity());

                    if (response.isSuccessful()) {
                        try {
                            JSONArray jsonArray = new JSONArray(response.body().string());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);

                                // Logs each row's subject id as it is parsed, before the row is
                                // stored.
                                Log.d("subject_id_subject", "" + json.getInt("subjectid"));

                                long id = databaseHelper.insertAttendanceRecord(json.getInt("id"),
                                        json.getInt("studentid"),
                                        json.getInt("week"),
                                        json.getInt("subjectid"),
                                        json.getInt("teacherid"),
                                        json.getString("uid"),
                                        json.getString("imageUrl"),
                                        json.getString("sex"),
                                        json.getString("attendance_date"),
                                        json.getString("date_created"),
                                        json.getString("object1"),
                                        json.getString("student_name"),
                                        json.getString("am_status"),
                                        json.getString("pm_status"),
                                        json.getString("classid"),
                                        false);

                                StudentsListForAttendanceModel studentsListForAttendanceModel = new StudentsListForAttendanceModel();

                                studentsListForAttendanceModel.setId((int) id);
                                studentsListForAttendanceModel.setRecordId(json.getInt("id"));
                                studentsListForAttendanceModel.setStudentId(json.getInt("studentid"));
                                studentsListForAttendanceModel.setWeek(json.getInt("week"));
                                studentsListForAttendanceModel.setSubjectId(json.getInt("subjectid"));
                                studentsListForAttendanceModel.setTeacherId(json.getInt("teacherid"));
                                studentsListForAttendanceModel.setUid(json.getString("uid"));
                                studentsListForAttendanceModel.setImageURL(json.getString("imageUrl"));
                                studentsListForAttendanceModel.setSex(json.getString("sex"));
                                studentsListForAttendanceModel.setAttendanceDate(json.getString("attendance_date"));
                                studentsListForAttendanceModel.setCreatedDate(json.getString("date_created"));
                                studentsListForAttendanceModel.setObjectOne(json.getString("object1"));
                                studentsListForAttendanceModel.setStudentName(json.getString("student_name"));
                                studentsListForAttendanceModel.setAmStatus(json.getString("am_status"));
                                studentsListForAttendanceModel.setPmStatus(json.getString("pm_status"));
                                studentsListForAttendanceModel.setClassId(json.getString("classid"));
                                studentsListForAttendanceModel.setModified(false);

                                studentsList.add(studentsListForAttendanceModel);
                            }

                            // Same empty and non-empty handling as the form loader.
                            if (studentsList.size() == 0) {
                                displayEmpty("No Attendance Data Found.", "Attendance cannot be marked on weekends.");
                            } else {
                                informationLayout.setVisibility(View.GONE);
                                studentsAttendanceListAdapter.notifyDataSetChanged();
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
                    // Runs before the cancel check, so cancelled calls are logged too.
                    Log.d("message", t.getMessage());
                    if (call.isCanceled()) {
                        loadingProgressDialogue.dismissDialogueContext();
                        return;
                    }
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
     * Bottom sheet opened by a long press on a row. It offers one status value and an AM and PM
     * choice, and applies them either to the pressed row or to every row in studentsList, writing
     * each change with modified true.
     */
    public void showMassAttendanceBottomSheet(int position, String date) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.mass_attendance_bottom_sheet_layout);

        AppCompatTextView dateTextView = bottomSheetDialog.findViewById(R.id.attendance_date_mass_attendance);
        dateTextView.setText(date);

        RadioGroup attendanceValueRadioGroup = bottomSheetDialog.findViewById(R.id.attendance_value_radio_group);
        CheckBox amCheckBox = bottomSheetDialog.findViewById(R.id.apply_to_am_checkbox);
        CheckBox pmCheckBox = bottomSheetDialog.findViewById(R.id.apply_to_pm_checkbox);

        AppCompatButton applyToSingleButton = bottomSheetDialog.findViewById(R.id.apple_to_single_attendance_record_button_mass_attendance_bottom_sheet);
        AppCompatButton applyToAllButton = bottomSheetDialog.findViewById(R.id.apple_to_all_attendance_records_button_mass_attendance_bottom_sheet);


        applyToSingleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The RadioButton is looked up before the -1 check, but it is used only after that
                // check has passed.
                int selectedId = attendanceValueRadioGroup.getCheckedRadioButtonId();
                RadioButton selectedAttendanceValueRadioButton = bottomSheetDialog.findViewById(selectedId);

                // -1 means no radio button is checked, which stops here with a prompt.
                if (attendanceValueRadioGroup.getCheckedRadioButtonId() == -1) {
                    Toasty.info(getActivity(), "Please Select attendance value to proceed.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // At least one half-day must be chosen, so after this check one of the three
                // branches below always applies.
                if (!amCheckBox.isChecked() && !pmCheckBox.isChecked()) {
                    Toasty.info(getActivity(), "Please Select AM/PM to proceed", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both boxes checked writes the same value to both halves in one database call.
                if (amCheckBox.isChecked() && pmCheckBox.isChecked()) {
                    String amStatus = "";
                    String pmStatus = "";

                    // The mapping works from the button's visible label, so labels must read
                    // exactly Absent, Present, Late, Sick or Excused; any other label leaves both
                    // statuses as the empty string, which is still written with modified true.
                    switch (selectedAttendanceValueRadioButton.getText().toString()) {
                        case "Absent":
                            amStatus = AttendanceTextEnum.ABSENT.toString();
                            pmStatus = AttendanceTextEnum.ABSENT.toString();
                            break;
                        case "Present":
                            amStatus = AttendanceTextEnum.PRESENT.toString();
                            pmStatus = AttendanceTextEnum.PRESENT.toString();
                            break;
                        case "Late":
                            amStatus = AttendanceTextEnum.LATE.toString();
                            pmStatus = AttendanceTextEnum.LATE.toString();
                            break;
                        case "Sick":
                            amStatus = AttendanceTextEnum.SICK.toString();
                            pmStatus = AttendanceTextEnum.SICK.toString();
                            break;
                        case "Excused":
                            amStatus = AttendanceTextEnum.EXCUSED.toString();
                            pmStatus = AttendanceTextEnum.EXCUSED.toString();
                            break;
                    }
                    // Database row first, then the in-memory row, so the list on screen matches
                    // what is stored.
                    databaseHelper.modifyBothAmPm(amStatus, pmStatus, true, studentsList.get(position).getId());

                    studentsList.get(position).setAmStatus(amStatus);
                    studentsList.get(position).setPmStatus(pmStatus);

                    Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                    studentsAttendanceListAdapter.notifyDataSetChanged();
                    // Runs after the modified write, so the Save bar appears for the new change.
                    checkModifiedRecords();
                    bottomSheetDialog.dismiss();
                } else {
                    // Reached only when exactly one box is checked, so this condition is always
                    // true here and the AM branch is chosen when AM is the checked box.
                    if (amCheckBox.isChecked() || pmCheckBox.isChecked()) {
                        if (amCheckBox.isChecked()) {
                            String amStatus = "";
                            switch (selectedAttendanceValueRadioButton.getText().toString()) {
                                case "Absent":
                                    amStatus = AttendanceTextEnum.ABSENT.toString();
                                    break;
                                case "Present":
                                    amStatus = AttendanceTextEnum.PRESENT.toString();
                                    break;
                                case "Late":
                                    amStatus = AttendanceTextEnum.LATE.toString();
                                    break;
                                case "Sick":
                                    amStatus = AttendanceTextEnum.SICK.toString();
                                    break;
                                case "Excused":
                                    amStatus = AttendanceTextEnum.EXCUSED.toString();
                                    break;
                            }

                            // Writes only the morning status; the afternoon value in the database
                            // and in the list is left unchanged.
                            databaseHelper.modifyAMStatus(amStatus, true, studentsList.get(position).getId());
                            studentsList.get(position).setAmStatus(amStatus);
                            Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                            checkModifiedRecords();
                            studentsAttendanceListAdapter.notifyDataSetChanged();
                            bottomSheetDialog.dismiss();
                        } else if (pmCheckBox.isChecked()) {
                            String pmStatus = "";
                            switch (selectedAttendanceValueRadioButton.getText().toString()) {
                                case "Absent":
                                    pmStatus = AttendanceTextEnum.ABSENT.toString();
                                    break;
                                case "Present":
                                    pmStatus = AttendanceTextEnum.PRESENT.toString();;
                                    break;
                                case "Late":
                                    pmStatus = AttendanceTextEnum.LATE.toString();;
                                    break;
                                case "Sick":
                                    pmStatus = AttendanceTextEnum.SICK.toString();;
                                    break;
                                case "Excused":
                                    pmStatus = AttendanceTextEnum.EXCUSED.toString();;
                                    break;
                            }
                            // Writes only the afternoon status, leaving the morning value
                            // untouched.
                            databaseHelper.modifyPMStatus(pmStatus, true, studentsList.get(position).getId());
                            studentsList.get(position).setPmStatus(pmStatus);
                            Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();

                            checkModifiedRecords();
                            studentsAttendanceListAdapter.notifyDataSetChanged();
                            bottomSheetDialog.dismiss();
                        }

                    }
                }
            }
        });

        // Same checks and label mapping as the single-row button, but the chosen value is written
        // to every row in studentsList; the long-pressed position plays no part here.
        applyToAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int selectedId = attendanceValueRadioGroup.getCheckedRadioButtonId();
                RadioButton selectedAttendanceValueRadioButton = bottomSheetDialog.findViewById(selectedId);

                if (attendanceValueRadioGroup.getCheckedRadioButtonId() == -1) {
                    Toasty.info(getActivity(), "Please Select attendance value to proceed.", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!amCheckBox.isChecked() && !pmCheckBox.isChecked()) {
                    Toasty.info(getActivity(), "Please Select AM/PM to proceed", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Example: with 30 rows and both boxes checked, the loop makes 30 modifyBothAmPm
                // calls, 30 checkModifiedRecords calls and 30 adapter notifications, then one
                // toast and the dismiss.
                if (amCheckBox.isChecked() && pmCheckBox.isChecked()) {
                    String amStatus = "";
                    String pmStatus = "";

                    switch (selectedAttendanceValueRadioButton.getText().toString()) {
                        case "Absent":
                            amStatus = AttendanceTextEnum.ABSENT.toString();
                            pmStatus = AttendanceTextEnum.ABSENT.toString();
                            break;
                        case "Present":
                            amStatus = AttendanceTextEnum.PRESENT.toString();
                            pmStatus = AttendanceTextEnum.PRESENT.toString();
                            break;
                        case "Late":
                            amStatus = AttendanceTextEnum.LATE.toString();
                            pmStatus = AttendanceTextEnum.LATE.toString();
                            break;
                        case "Sick":
                            amStatus = AttendanceTextEnum.SICK.toString();
                            pmStatus = AttendanceTextEnum.SICK.toString();
                            break;
                        case "Excused":
                            amStatus = AttendanceTextEnum.EXCUSED.toString();
                            pmStatus = AttendanceTextEnum.EXCUSED.toString();
                            break;
                    }

                    // An empty list makes the loop do nothing, yet the success toast still shows.
                    for (int i = 0; i < studentsList.size(); i++) {
                        databaseHelper.modifyBothAmPm(amStatus, pmStatus, true, studentsList.get(i).getId());

                        studentsList.get(i).setAmStatus(amStatus);
                        studentsList.get(i).setPmStatus(pmStatus);

                        // Called inside the loop once per row; isSnackBarActive is what stops each
                        // call from showing the bar again.
                        checkModifiedRecords();

                        studentsAttendanceListAdapter.notifyDataSetChanged();
                    }

                    Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();
                } else {
                    if (amCheckBox.isChecked() || pmCheckBox.isChecked()) {
                        if (amCheckBox.isChecked()) {
                            String amStatus = "";
                            switch (selectedAttendanceValueRadioButton.getText().toString()) {
                                case "Absent":
                                    amStatus = AttendanceTextEnum.ABSENT.toString();
                                    break;
                                case "Present":
                                    amStatus = AttendanceTextEnum.PRESENT.toString();
                                    break;
                                case "Late":
                                    amStatus = AttendanceTextEnum.LATE.toString();
                                    break;
                                case "Sick":
                                    amStatus = AttendanceTextEnum.SICK.toString();
                                    break;
                                case "Excused":
                                    amStatus = AttendanceTextEnum.EXCUSED.toString();
                                    break;
                            }

                            // Morning-only variant: one modifyAMStatus per row, afternoon values
                            // untouched.
                            for (int i = 0; i < studentsList.size(); i++) {
                                databaseHelper.modifyAMStatus(amStatus, true, studentsList.get(i).getId());
                                studentsList.get(i).setAmStatus(amStatus);
                                checkModifiedRecords();
                                studentsAttendanceListAdapter.notifyDataSetChanged();
                            }

                            Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                            bottomSheetDialog.dismiss();
                        } else if (pmCheckBox.isChecked()) {
                            String pmStatus = "";
                            switch (selectedAttendanceValueRadioButton.getText().toString()) {
                                case "Absent":
                                    pmStatus = AttendanceTextEnum.ABSENT.toString();
                                    break;
                                case "Present":
                                    pmStatus = AttendanceTextEnum.PRESENT.toString();;
                                    break;
                                case "Late":
                                    pmStatus = AttendanceTextEnum.LATE.toString();;
                                    break;
                                case "Sick":
                                    pmStatus = AttendanceTextEnum.SICK.toString();;
                                    break;
                                case "Excused":
                                    pmStatus = AttendanceTextEnum.EXCUSED.toString();;
                                    break;
                            }

                            // Afternoon-only variant: one modifyPMStatus per row, morning values
                            // untouched.
                            for (int i = 0; i < studentsList.size(); i++) {
                                databaseHelper.modifyPMStatus(pmStatus, true, studentsList.get(i).getId());
                                studentsList.get(i).setPmStatus(pmStatus);
                                checkModifiedRecords();
                                studentsAttendanceListAdapter.notifyDataSetChanged();
                            }
                            Toasty.info(getActivity(), "Attendance Saved Successfully.", Toast.LENGTH_SHORT).show();
                            bottomSheetDialog.dismiss();
                        }

                    }
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * No-data panel: it hides the list and the retry button, so only a date change or reloadData
     * leaves this state.
     */
    public void displayEmpty(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.GONE);

        studentsListRV.setVisibility(View.GONE);
    }

    /**
     * Error panel: unlike displayEmpty it leaves the list's visibility alone and shows no retry
     * button.
     */
    public void displayError(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    /**
     * The only panel that shows the retry button.
     */
    public void displayNoInternet(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows rows loaded by the offline loaders. A new adapter is built from studentsList, since
     * those loaders have just pointed the field at a list from the database.
     */
    public void displayData() {
        informationLayout.setVisibility(View.GONE);


        //STUDENT LIST FOR ATTENDANCE INITIALIZATION.
        studentsAttendanceListAdapter = new StudentsAttendanceListAdapter(requireContext(), studentsList, this);
        studentsListRV.setAdapter(studentsAttendanceListAdapter);
        studentsListRV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Cancelling makes Retrofit report onFailure with isCanceled true, which each callback handles
     * by returning early.
     */
    @Override
    public void onDestroyView() {
        // A request still running would answer into a screen that is gone.
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Cycles the morning status of one row in the order empty or CLEARAM, ABSENT, LATE, EXCUSED,
     * SICK, PRESENT, then CLEARAM, and writes it with the modified flag. Example: a row at LATE
     * becomes EXCUSED, and EXCUSED is written with modified true.
     */
    @Override
    public void onAMClicked(int position) {
        String amStatus = "";
        boolean isModified = true;

        // A null status counts as unmarked and starts the cycle at ABSENT, like the empty string.
        if (studentsList.get(position).getAmStatus() != null) {
            // The empty check is case-sensitive while the status comparisons ignore case, so
            // stored statuses in any letter case still match.
            if (studentsList.get(position).getAmStatus().equals("") || studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.CLEARAM.toString())) {
                studentsList.get(position).setAmStatus(AttendanceTextEnum.ABSENT.toString());
                amStatus = AttendanceTextEnum.ABSENT.toString();
            } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.ABSENT.toString())) {
                studentsList.get(position).setAmStatus(AttendanceTextEnum.LATE.toString());
                amStatus = AttendanceTextEnum.LATE.toString();
            } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.LATE.toString())) {
                studentsList.get(position).setAmStatus(AttendanceTextEnum.EXCUSED.toString());
                amStatus = AttendanceTextEnum.EXCUSED.toString();
            } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.EXCUSED.toString())) {
                studentsList.get(position).setAmStatus(AttendanceTextEnum.SICK.toString());
                amStatus = AttendanceTextEnum.SICK.toString();
            } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.SICK.toString())) {
                studentsList.get(position).setAmStatus(AttendanceTextEnum.PRESENT.toString());
                amStatus = AttendanceTextEnum.PRESENT.toString();
            } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.PRESENT.toString())) {
                // Only the in-memory row becomes CLEARAM; amStatus stays the empty string, so the
                // database receives the empty string with modified true.
                studentsList.get(position).setAmStatus(AttendanceTextEnum.CLEARAM.toString());
            } else {
                // A status outside the cycle is left as it is in memory, but the database still
                // receives the empty string with modified false.
                isModified = false;
            }
        } else {
            // Null is replaced by ABSENT both in memory and in the database.
            studentsList.get(position).setAmStatus(AttendanceTextEnum.ABSENT.toString());
            amStatus = AttendanceTextEnum.ABSENT.toString();
        }

        // Written by the local id from the loaders, then the Save bar is checked and the list
        // redrawn.
        databaseHelper.modifyAMStatus(amStatus, isModified, studentsList.get(position).getId());
        checkModifiedRecords();
        studentsAttendanceListAdapter.notifyDataSetChanged();
    }

    /**
     * Afternoon counterpart of onAMClicked with the same cycle, ending in CLEARPM instead of
     * CLEARAM.
     */
    @Override
    public void onPMClicked(int position) {
        String pmStatus = "";
        boolean isModified = true;

        if (studentsList.get(position).getPmStatus() != null) {
            // An empty or CLEARPM status restarts the cycle at ABSENT.
            if (studentsList.get(position).getPmStatus().equals("") || studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.CLEARPM.toString())) {
                studentsList.get(position).setPmStatus(AttendanceTextEnum.ABSENT.toString());
                pmStatus = AttendanceTextEnum.ABSENT.toString();
            } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.ABSENT.toString())) {
                studentsList.get(position).setPmStatus(AttendanceTextEnum.LATE.toString());
                pmStatus = AttendanceTextEnum.LATE.toString();
            } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.LATE.toString())) {
                studentsList.get(position).setPmStatus(AttendanceTextEnum.EXCUSED.toString());
                pmStatus = AttendanceTextEnum.EXCUSED.toString();
            } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.EXCUSED.toString())) {
                studentsList.get(position).setPmStatus(AttendanceTextEnum.SICK.toString());
                pmStatus = AttendanceTextEnum.SICK.toString();
            } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.SICK.toString())) {
                studentsList.get(position).setPmStatus(AttendanceTextEnum.PRESENT.toString());
                pmStatus = AttendanceTextEnum.PRESENT.toString();
            } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.PRESENT.toString())) {
                // As in the morning case, the database receives the empty string here while the
                // list keeps CLEARPM.
                studentsList.get(position).setPmStatus(AttendanceTextEnum.CLEARPM.toString());
            } else {
                isModified = false;
            }
        } else {
            studentsList.get(position).setPmStatus(AttendanceTextEnum.ABSENT.toString());
            pmStatus = AttendanceTextEnum.ABSENT.toString();
        }

        // isModified is false only for a status outside the cycle; every other path marks the row
        // for upload.
        databaseHelper.modifyPMStatus(pmStatus, isModified, studentsList.get(position).getId());
        checkModifiedRecords();
        Log.d("for commit", "for commit.");
        studentsAttendanceListAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the bottom sheet for the pressed row, showing selectedAttendanceDate in its
     * year-month-day form.
     */
    @Override
    public void onLongClick(int position) {
        showMassAttendanceBottomSheet(position, selectedAttendanceDate);
    }
}
