/*
 * Builds attendance records by scanning student barcodes with the camera. Each decoded text goes
 * through barcodeScanned, which compares it case-insensitively with the IDs already added and with
 * the students loaded from the local database. For a match, a bottom sheet shows the student and
 * the current time, and its add button appends a SchoolStudentsModel to addedStudents. The
 * horizontal list shows those records. The done menu item returns them to the caller as a JSON
 * string, and location and session from the launching intent are copied into every record.
 */
package com.zentaria.myschool.activities.BarcodeAttendance;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Attendance.ManualAddedStudentsListAdapter;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;
import com.zentaria.myschool.others.UserDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.zxing.ResultPoint;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BarcodeAttendanceActivity extends AppCompatActivity {
    DecoratedBarcodeView barcodeView;

    /**
     * Records accepted on this screen, in the order they were added; the adapter shows this list
     * and the done action serializes it. It is matched case-insensitively by student ID to block
     * duplicates.
     */
    ArrayList<SchoolStudentsModel> addedStudents = new ArrayList<>();
    /**
     * Lookup table for scanned codes; fetchAvailableStudents replaces it with a fresh list from
     * the database.
     */
    ArrayList<SchoolStudentsModel> availableStudents = new ArrayList<>();
    RecyclerView addedStudentsListRV;
    ManualAddedStudentsListAdapter manualAddedStudentsListAdapter;
    SharedPreferences userPrefs;

    /**
     * Taken from the launching intent's extras and copied into each new record; they stay null
     * when the intent carries no extras.
     */
    String location, session;

    private Calendar calendar;
    private SimpleDateFormat uiDateFormatter;
    private SimpleDateFormat uiTimeFormatter;

    /**
     * Created with the activity and released in onDestroy, so every scan beep between those points
     * uses this one generator.
     */
    private ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 300);

    /**
     * decodeContinuous keeps calling barcodeResult for each decode until the view is paused, so
     * every result is routed through barcodeScanned.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            String scannedResult = result.getText();
            Log.d("scanned_text", scannedResult);
            barcodeScanned(scannedResult);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_attendance);

        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            location = extras.getString("selected_location");
            session = extras.getString("selected_session");
        }

        // Both callbacks are empty, so scanning is set up the same way whether or not the camera
        // permission is granted; the library shows the denied message on refusal.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {}

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {}
        };
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("You cannot scan a barcode until you allow us to use the camera.")
                .setPermissions(Manifest.permission.CAMERA)
                .check();

        Toolbar toolbar = findViewById(R.id.toolbar_barcode_attendance_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Students");

        barcodeView = findViewById(R.id.scanner_layout);
        // Only registers the callback; the camera preview and decoding start when onResume calls
        // barcodeView.resume().
        barcodeView.decodeContinuous(callback);
        addedStudentsListRV = findViewById(R.id.added_students_list_rv_barcode_attendance);
        // The list starts empty on every creation, so nothing scanned before a recreate is kept
        // and the list view starts hidden.
        addedStudents.clear();

        if(addedStudents.size()==0)
        {
            addedStudentsListRV.setVisibility(View.GONE);
        }
        addedStudentsListRV.setHasFixedSize(true);
        addedStudentsListRV.setNestedScrollingEnabled(true);
        addedStudentsListRV.setLayoutManager(new LinearLayoutManager(BarcodeAttendanceActivity.this,
                RecyclerView.HORIZONTAL, false));

        // The item-click callback is empty, so tapping an added student does nothing here.
        manualAddedStudentsListAdapter = new ManualAddedStudentsListAdapter(BarcodeAttendanceActivity.this, addedStudents, position -> {

        });
        addedStudentsListRV.setAdapter(manualAddedStudentsListAdapter);

        if(addedStudents.size()==0)
        {
            addedStudentsListRV.setVisibility(View.GONE);
        }
        else addedStudentsListRV.setVisibility(View.VISIBLE);

        // Loaded once at creation; later scans are matched against this snapshot.
        fetchAvailableStudents();
    }

    public void fetchAvailableStudents()
    {
        availableStudents = new DatabaseHelper(BarcodeAttendanceActivity.this).fetchAllSchoolStudents();
    }

    /**
     * Beeps, then pauses decoding so the same frame isn't reported again while the lists are
     * searched, and resumes on every exit path. An already-added ID only gets a toast; for
     * example, scanning "s101" when "S101" is in addedStudents hits the first loop because of
     * equalsIgnoreCase. Otherwise the first matching available student opens the bottom sheet and
     * the loop stops. The scanner resumes right after showing the sheet, so more scans can arrive
     * while the sheet is still open.
     */
    public void barcodeScanned(String scannedResult)
    {
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP,500);
        barcodeView.pause();
        for(int i=0;i<addedStudents.size();i++)
        {
            if(scannedResult.equalsIgnoreCase(addedStudents.get(i).getStudentId()))
            {
                Toast.makeText(this, "Student is already scanned.", Toast.LENGTH_SHORT).show();
                barcodeView.resume();
                return;
            }
        }

        boolean studentFound = false;
        for(int i=0;i<availableStudents.size();i++)
        {
            if(scannedResult.equalsIgnoreCase(availableStudents.get(i).getStudentId()))
            {
                showStudentFoundDialogue(
                        availableStudents.get(i).getAvatarURL(),
                        availableStudents.get(i).getStudentName(),
                        availableStudents.get(i).getStudentId());
                studentFound = true;
                break;
            }
        }
        if(!studentFound)
        {
            Toast.makeText(this,"Student Not Found",Toast.LENGTH_SHORT).show();
        }
        barcodeView.resume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.barcode_attendance_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed; the done item finishes either way. It sets a result
        // only when something was added, so with an empty list the caller receives the default
        // RESULT_CANCELED.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_done_barcode_attendance_menu:
                if(addedStudents.size()==0)
                {
                    finish();
                }
                else
                {
                    // Gson turns the whole list into one JSON array string, which the caller reads
                    // back under the "selected_students_string" key.
                    String studentsString = new Gson().toJson(addedStudents);
                    Intent intent = new Intent();
                    intent.putExtra("selected_students_string",studentsString);
                    setResult(RESULT_OK,intent);
                    finish();
                }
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
    public void onResume() {
        super.onResume();
        // Restarts the camera and decoding each time the activity comes to the front; onPause
        // stops them again.
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toneGenerator.release();
    }

    /**
     * The date and time are captured when the sheet is built, not when the add button is pressed,
     * and both go into the record. Setting the peek height to the full display height makes the
     * sheet open at full height. The formatters use Locale.US so the yyyy-MM-dd and HH:mm:ss text
     * always uses ASCII digits.
     */
    public void showStudentFoundDialogue(String studentAvatar, String studentName, String studentID)
    {
        Log.d("inside_bottom_sheet","inside_bottom_sheet");

        String currentDate, currentTime;

        final BottomSheetDialog studentFoundBottomSheet = new BottomSheetDialog(BarcodeAttendanceActivity.this, R.style.AppBottomSheetDialogTheme);
        studentFoundBottomSheet.setContentView(R.layout.student_found_bottom_sheet);

        int displayHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        studentFoundBottomSheet.getBehavior().setPeekHeight(displayHeight);

        uiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        uiTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);

        calendar = Calendar.getInstance();

        currentDate = uiDateFormatter.format(calendar.getTime());
        currentTime = uiTimeFormatter.format(calendar.getTime());

        TextView date = studentFoundBottomSheet.findViewById(R.id.date_tv_student_found_bottom_sheet);
        TextView name = studentFoundBottomSheet.findViewById(R.id.student_name_student_found_bottom_sheet);
        TextView id = studentFoundBottomSheet.findViewById(R.id.student_id_student_found_bottom_sheet);
        CircleImageView avatar = studentFoundBottomSheet.findViewById(R.id.found_student_avatar_bottom_sheet);
        Button add_to_list = studentFoundBottomSheet.findViewById(R.id.add_student_to_list_student_found_bottom_sheet);

        name.setText(studentName);
        id.setText(studentID);
        date.setText(currentDate+" "+currentTime);

        Glide.with(this).load(studentAvatar)
                .placeholder(R.drawable.profile_placeholder)
                .into(avatar);

        // The duplicate check is repeated here because the scanner resumes while the sheet is
        // open. Scanning the same code twice can open two sheets for one student, and only the
        // first add succeeds. The new record has its selected flag false, is tagged "Attendance",
        // and carries the stored user ID, or "" if none is stored.
        add_to_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i=0;i<addedStudents.size();i++)
                {
                    if(studentID.equalsIgnoreCase(addedStudents.get(i).getStudentId()))
                    {
                        Toast.makeText(BarcodeAttendanceActivity.this, "Student is already scanned.", Toast.LENGTH_SHORT).show();
                        studentFoundBottomSheet.dismiss();
                        return;
                    }
                }
                SchoolStudentsModel schoolStudentsModel = new SchoolStudentsModel(studentID,
                        studentAvatar, studentName, false, currentDate, currentTime, location, session,
                        "","","","Attendance", userPrefs.getString(UserDetails.USER_ID,""),"","");
                addedStudents.add(schoolStudentsModel);

                showAddedStudents();

                studentFoundBottomSheet.dismiss();
            }
        });

        studentFoundBottomSheet.show();
    }

    /**
     * Refreshes the adapter after addedStudents changes and shows the list only while it holds at
     * least one record.
     */
    public void showAddedStudents()
    {
        manualAddedStudentsListAdapter.notifyDataSetChanged();

        if(addedStudents.size() > 0) addedStudentsListRV.setVisibility(View.VISIBLE);
        else addedStudentsListRV.setVisibility(View.GONE);
    }
}
