/*
 * Lets the user pick students by hand from the local database and returns the picked students as
 * attendance records. All students appear in a vertical list that a search box can filter. Tapping
 * a row toggles its selected flag and adds or removes a SchoolStudentsModel in addedStudentsList,
 * which the horizontal list shows. Tapping an entry in the horizontal list removes it and clears
 * the matching row's flag. The adapters exist only after displayData runs, which happens only when
 * fetchAvailableStudents finds students. The done item returns the added records as JSON, just as
 * the barcode screen does.
 */
package com.zentaria.myschool.activities.BarcodeAttendance;

import android.app.SearchManager;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Attendance.AvailableStudentsListAdapter;
import com.zentaria.myschool.adapters.Attendance.ManualAddedStudentsListAdapter;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ManualAttendanceActivity extends AppCompatActivity {
    private RecyclerView availableStudentsListRV, addedStudentsListRV;
    private AvailableStudentsListAdapter availableStudentsListAdapter;
    private ManualAddedStudentsListAdapter manualAddedStudentsListAdapter;
    private Calendar calendar;
    private SimpleDateFormat uiDateFormatter;
    private SimpleDateFormat uiTimeFormatter;
    private SearchView searchView;
    /**
     * Full student list from the database; its objects carry the selected flag shown in the
     * vertical list.
     */
    private ArrayList<SchoolStudentsModel> availableStudentsList = new ArrayList<>();
    /**
     * Records built from selections; each is a new object, separate from the row it came from, and
     * they are matched to rows by case-insensitive student ID.
     */
    private ArrayList<SchoolStudentsModel> addedStudentsList = new ArrayList<>();
    private String searchQuery = "";
    String location, session;
    SharedPreferences userPrefs;

    LinearLayoutManager linearLayoutManager;
    MyDividerItemDecoration myDividerItemDecoration;
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    /**
     * Search results, rebuilt in place on each query change and passed to the adapter's
     * updateList. It holds the same objects as availableStudentsList, so setSelected on an entry
     * here also changes the full list. While it is non-empty, click positions refer to it rather
     * than to the full list.
     */
    ArrayList<SchoolStudentsModel> tempList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_attendance);

        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.toolbar_manual_attendance_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Students");

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            location = extras.getString("selected_location");
            session = extras.getString("selected_session");
        }

        // Horizontal strip of added students; displayData keeps it hidden until the first
        // selection.
        addedStudentsListRV = findViewById(R.id.selected_students_manual_list_rv);
        addedStudentsListRV.setHasFixedSize(true);
        addedStudentsListRV.setNestedScrollingEnabled(true);
        addedStudentsListRV.setLayoutManager(new LinearLayoutManager(ManualAttendanceActivity.this,
                RecyclerView.HORIZONTAL, false));

        availableStudentsListRV = findViewById(R.id.available_students_list_manual_list_rv);
        availableStudentsListRV.setHasFixedSize(true);
        availableStudentsListRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(ManualAttendanceActivity.this);
        availableStudentsListRV.setLayoutManager(linearLayoutManager);
        myDividerItemDecoration = new MyDividerItemDecoration(ManualAttendanceActivity.this, LinearLayoutManager.VERTICAL, 20);
        availableStudentsListRV.addItemDecoration(myDividerItemDecoration);

        // Message panel that takes the place of the lists for the empty, error and no-internet
        // states.
        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);

        // Decides whether the lists or the empty message are shown, and creates the adapters only
        // in the first case.
        fetchAvailableStudents();
    }

    /**
     * Reads the row from tempList when a search has left matches, and otherwise from
     * availableStudentsList. For example, if a query leaves two matches, position 1 is the second
     * match, not the second student overall. Clearing the query makes tempList equal to the full
     * list again, because every name contains the empty string. A selected row is unselected and
     * every added record with its ID is removed. An unselected row is flagged and gets a new
     * record stamped with the current date and time.
     */
    public void availableStudentClicked(int position)
    {
        if(!tempList.isEmpty())
        {
            if(tempList.get(position).getSelected())
            {
                for(int i=0; i<addedStudentsList.size();i++)
                {
                    if(addedStudentsList.get(i).getStudentId().equalsIgnoreCase(tempList.get(position).getStudentId()))
                    {
                        addedStudentsList.remove(i);
                        manualAddedStudentsListAdapter.notifyDataSetChanged();
                        tempList.get(position).setSelected(false);
                        availableStudentsListAdapter.notifyDataSetChanged();
                        displayAddedStudents();
                    }
                }
            }
            else
            {
                // Locale.US keeps the yyyy-MM-dd and HH:mm:ss strings in ASCII digits, whatever
                // the device locale.
                uiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                uiTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);

                calendar = Calendar.getInstance();

                String currentDate = uiDateFormatter.format(calendar.getTime());
                String currentTime = uiTimeFormatter.format(calendar.getTime());

                Log.d("DEBUGGER_DATE",currentDate+""+currentTime);

                tempList.get(position).setSelected(true);
                availableStudentsListAdapter.notifyDataSetChanged();

                // Unlike the barcode screen, these records are created with selected set to true.
                // The rest of the fields match: location, session, the "Attendance" tag and the
                // stored user ID, or "" if none is stored.
                SchoolStudentsModel schoolStudentsModel = new SchoolStudentsModel(tempList.get(position).getStudentId(),
                        tempList.get(position).getAvatarURL(), tempList.get(position).getStudentName(), true, currentDate, currentTime, location, session,
                        "", "", "", "Attendance", userPrefs.getString(UserDetails.USER_ID, ""), "", "");

                addedStudentsList.add(schoolStudentsModel);
                displayAddedStudents();
            }
        }

        else
        {
            // The same toggle as above, indexing the unfiltered list when no search results are
            // held.
            if(availableStudentsList.get(position).getSelected())
            {
                for(int i=0; i<addedStudentsList.size();i++)
                {
                    if(addedStudentsList.get(i).getStudentId().equalsIgnoreCase(availableStudentsList.get(position).getStudentId()))
                    {
                        addedStudentsList.remove(i);
                        manualAddedStudentsListAdapter.notifyDataSetChanged();
                        availableStudentsList.get(position).setSelected(false);
                        availableStudentsListAdapter.notifyDataSetChanged();
                        displayAddedStudents();
                    }
                }
            }
            else
            {
                uiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                uiTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);

                calendar = Calendar.getInstance();

                String currentDate = uiDateFormatter.format(calendar.getTime());
                String currentTime = uiTimeFormatter.format(calendar.getTime());

                Log.d("DEBUGGER_DATE",currentDate+""+currentTime);

                availableStudentsList.get(position).setSelected(true);
                availableStudentsListAdapter.notifyDataSetChanged();

                SchoolStudentsModel schoolStudentsModel = new SchoolStudentsModel(availableStudentsList.get(position).getStudentId(),
                        availableStudentsList.get(position).getAvatarURL(), availableStudentsList.get(position).getStudentName(), true, currentDate, currentTime, location, session,
                        "", "", "", "Attendance", userPrefs.getString(UserDetails.USER_ID, ""), "", "");

                addedStudentsList.add(schoolStudentsModel);
                displayAddedStudents();
            }
        }
    }

    /**
     * Both branches do the same thing. They find the first available student whose ID matches the
     * record at position, clear its flag, and then remove the record. The flag must be cleared
     * before the removal, because the ID is read from addedStudentsList.get(position). The search
     * covers the full list; since tempList shares those objects, a filtered view is updated too.
     */
    public void deleteManuallyAddedStudent(int position)
    {
        if(tempList.size()>0)
        {
            for(int i=0;i<availableStudentsList.size();i++)
            {
                if(addedStudentsList.get(position).getStudentId().equalsIgnoreCase(availableStudentsList.get(i).getStudentId()))
                {
                    availableStudentsList.get(i).setSelected(false);
                    availableStudentsListAdapter.notifyDataSetChanged();
                    break;
                }
            }
            addedStudentsList.remove(position);
            displayAddedStudents();
        }
        else
        {
            for(int i=0;i<availableStudentsList.size();i++)
            {
                if(addedStudentsList.get(position).getStudentId().equalsIgnoreCase(availableStudentsList.get(i).getStudentId()))
                {
                    availableStudentsList.get(i).setSelected(false);
                    availableStudentsListAdapter.notifyDataSetChanged();
                    break;
                }
            }
            addedStudentsList.remove(position);
            displayAddedStudents();
        }

    }

    /**
     * Replaces the list with a fresh database read; an empty result shows the no-data panel and
     * leaves both adapters unset.
     */
    public void fetchAvailableStudents()
    {
        availableStudentsList = new DatabaseHelper(ManualAttendanceActivity.this).fetchAllSchoolStudents();

        if(availableStudentsList.size() > 0)
        {
            displayData();
        }
        else displayEmpty("No Students Found.","No Students found in the local database.");
    }
    /**
     * Refreshes the added adapter and shows the strip only while it holds at least one record.
     */
    public void displayAddedStudents()
    {
        manualAddedStudentsListAdapter.notifyDataSetChanged();

        if(addedStudentsList.size() > 0) addedStudentsListRV.setVisibility(View.VISIBLE);
        else addedStudentsListRV.setVisibility(View.GONE);
    }

    /**
     * Shows the panel with the error image and given texts, and hides both lists.
     */
    public void displayError(String tittle, String message)
    {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(tittle);
        informationLayoutBottomText.setText(message);
        availableStudentsListRV.setVisibility(View.GONE);
        addedStudentsListRV.setVisibility(View.GONE);
    }

    /**
     * Same as displayError but with the no-data image; fetchAvailableStudents uses it when the
     * database returns no students.
     */
    public void displayEmpty(String tittle, String message)
    {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(tittle);
        informationLayoutBottomText.setText(message);
        availableStudentsListRV.setVisibility(View.GONE);
        addedStudentsListRV.setVisibility(View.GONE);
    }

    /**
     * Same panel with the no-internet image.
     */
    public void displayNoInternet(String tittle, String message)
    {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(tittle);
        informationLayoutBottomText.setText(message);
        availableStudentsListRV.setVisibility(View.GONE);
        addedStudentsListRV.setVisibility(View.GONE);
    }

    /**
     * Creates both adapters over the current lists and wires the row and remove callbacks. The
     * added strip starts hidden because nothing is selected yet.
     */
    public void displayData()
    {
        informationLayout.setVisibility(View.GONE);

        availableStudentsListAdapter = new AvailableStudentsListAdapter(ManualAttendanceActivity.this, availableStudentsList, position -> availableStudentClicked(position));
        availableStudentsListRV.setAdapter(availableStudentsListAdapter);
        availableStudentsListRV.setVisibility(View.VISIBLE);

        manualAddedStudentsListAdapter = new ManualAddedStudentsListAdapter(ManualAttendanceActivity.this, addedStudentsList, position -> deleteManuallyAddedStudent(position));
        addedStudentsListRV.setAdapter(manualAddedStudentsListAdapter);
        addedStudentsListRV.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manual_attendance_menu, menu);

        // The SearchView is configured with the system searchable info, and its maximum width is
        // set to Integer.MAX_VALUE so it can span the toolbar.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setQueryHint("Search students...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchQuery = s;
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                tempList.clear();
                for(SchoolStudentsModel studentsModel: availableStudentsList)
                {
                    if(studentsModel.getStudentName().toLowerCase().contains(s.toLowerCase()) || studentsModel.getStudentId().toLowerCase().contains(s.toLowerCase()))
                    {
                        tempList.add(studentsModel);
                    }
                }
                // The adapter only exists once students were loaded
                if(availableStudentsListAdapter != null)
                {
                    availableStudentsListAdapter.updateList(tempList);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            // An empty selection shows a toast and keeps the screen open. Otherwise the records
            // are serialized under "selected_students_string" and returned with RESULT_OK.
            case R.id.action_done_manual_attendance_menu:
                if(addedStudentsList.size() == 0)
                {
                    Toast.makeText(this, "Please select a student to add to your list first.", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    String studentsString = new Gson().toJson(addedStudentsList);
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
