/*
 * Lets the user pick the students involved in a note, starting from any students passed in as
 * JSON, and returns the picked list as JSON in the activity result. The student list comes from
 * the notes preferences. When that cache holds nothing, fetchSettings downloads the school's
 * settings, stores note types, sanctions, incidents, students, locations and statuses there, and
 * calls fetchAvailableStudents again. Tapping an available row toggles its selected flag and adds
 * it to or removes it from addedStudentsList, which a horizontal strip shows; removing from the
 * strip clears the flag on the matching row. A search filter fills tempList, and clicks index that
 * list instead of the full list while it holds anything.
 */
package com.zentaria.myschool.activities;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.AvailableStudentsAdapter;
import com.zentaria.myschool.adapters.InvolvedStudentsAdapter;
import com.zentaria.myschool.model.IncidentsModel;
import com.zentaria.myschool.model.StudentsModelForNotes;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.NotesData;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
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
 * Screen activity that also acts as the listener for removals from the involved-students strip,
 * receiving the position in addedStudentsList of the entry to drop.
 */
public class SelectInvolvedStudents extends AppCompatActivity implements InvolvedStudentsAdapter.RemoveInvolvedStudent {

    ConstraintLayout parentLayout;
    LoadingProgressDialogue loadingProgressDialogue;
    ApiInterface apiService;
    /**
     * Holds the Retrofit call most recently started by fetchSettings.
     */
    Call<ResponseBody> call;
    Gson gson;

    /**
     * notesPrefs caches the downloaded note settings as JSON strings; userPrefs supplies the
     * school name sent with the settings request.
     */
    SharedPreferences notesPrefs, userPrefs;

    /**
     * Full list shown before any filtering; fetchAvailableStudents replaces it with a freshly
     * deserialised list, so adapters must be rebuilt afterwards, which displayData does.
     */
    private ArrayList<StudentsModelForNotes> availableStudentsList = new ArrayList<>();
    /**
     * Students picked so far, in the order they were picked; this list is serialised into the
     * result when the done item is chosen.
     */
    private ArrayList<StudentsModelForNotes> addedStudentsList = new ArrayList<>();

    private InvolvedStudentsAdapter involvedStudentsAdapter;
    private AvailableStudentsAdapter availableStudentsAdapter;

    private RecyclerView addedStudentsListRV, availableStudentsListRV;

    String location, session;

    LinearLayoutManager linearLayoutManager;
    MyDividerItemDecoration myDividerItemDecoration;

    LinearLayout informationLayout;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    ImageView informationLayoutImage;

    AppCompatButton informationLayoutRetryButton;

    private SearchView searchView;
    private SimpleDateFormat uiDateFormatter, uiTimeFormatter;
    private Calendar calendar;
    private String searchQuery = "";

    /**
     * Filtered subset built by the search listener; it holds the same objects as
     * availableStudentsList, so a flag set through either list shows in both.
     */
    ArrayList<StudentsModelForNotes> tempList = new ArrayList<>();

    /**
     * Starts empty so the pre-selection loop is skipped when the activity is opened without
     * extras.
     */
    ArrayList<StudentsModelForNotes> preSelectedStudents = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_involved_students);

        gson = new Gson();
        parentLayout = findViewById(R.id.parent_layout);
        loadingProgressDialogue = new LoadingProgressDialogue();

        apiService = ApiClient.getClient(35).create(ApiInterface.class);

        notesPrefs = getSharedPreferences(NotesData.NOTES_DATA, MODE_PRIVATE);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);

        Toolbar myToolbar = findViewById(R.id.toolbar_select_involved_students);
        setSupportActionBar(myToolbar);
        // The action bar was just set from the toolbar, so it is present here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Involved Students");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra carries a JSON array of student models; the TypeToken keeps the generic
            // element type that erasure would otherwise lose, so Gson builds StudentsModelForNotes
            // objects rather than maps.
            String preSelectedStudentsString = extras.getString("preSelectedStudents");
            Type type = new TypeToken<ArrayList<StudentsModelForNotes>>() {
            }.getType();
            preSelectedStudents = gson.fromJson(preSelectedStudentsString, type);
        }

        addedStudentsListRV = findViewById(R.id.selected_students_list_rv);
        // Fixed size lets the RecyclerView skip relayout of itself when only its items change,
        // which happens on every selection toggle.
        addedStudentsListRV.setHasFixedSize(true);
        addedStudentsListRV.setNestedScrollingEnabled(true);
        // Selected students are laid out in a single horizontal row above the vertical list of
        // available students.
        addedStudentsListRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        availableStudentsListRV = findViewById(R.id.available_students_list);
        availableStudentsListRV.setHasFixedSize(true);
        availableStudentsListRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(this);
        availableStudentsListRV.setLayoutManager(linearLayoutManager);
        myDividerItemDecoration = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 20);
        availableStudentsListRV.addItemDecoration(myDividerItemDecoration);

        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);

        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);

        // Loading runs last because displayData and displayEmpty need every view found above.
        fetchAvailableStudents();
    }

    /**
     * Toggles selection of the tapped row. The position indexes tempList when a search has filled
     * it, otherwise availableStudentsList. For example, with tempList holding three matches and a
     * tap at position 1, an unselected row is flagged and a new copy is appended to
     * addedStudentsList; a selected row has its entry with the same id, compared ignoring case,
     * removed and its flag cleared.
     */
    public void availableStudentClicked(int position) {

        // A non-empty tempList means the adapter is showing filtered rows, so the position must be
        // read against that list.
        if (tempList.size() > 0) {
            if (tempList.get(position).getSelected()) {

                for (int j = 0; j < addedStudentsList.size(); j++) {
                    if (addedStudentsList.get(j).getId().equalsIgnoreCase(tempList.get(position).getId())) {
                        addedStudentsList.remove(j);
                        involvedStudentsAdapter.notifyDataSetChanged();
                        tempList.get(position).setSelected(false);
                        availableStudentsAdapter.notifyDataSetChanged();
                        displayAddedStudents();
                    }
                }
            } else {
                uiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                uiTimeFormatter = new SimpleDateFormat("hh:mm:ss", Locale.US);
                calendar = Calendar.getInstance();
                uiDateFormatter.format(calendar.getTime());
                uiTimeFormatter.format(calendar.getTime());
                // Flag and notify before adding so the row's checked state updates along with the
                // strip.
                tempList.get(position).setSelected(true);
                availableStudentsAdapter.notifyDataSetChanged();
                // A new object is added, not the row itself, so later removal from the strip finds
                // the row by id rather than by reference.
                addedStudentsList.add(new StudentsModelForNotes(
                        tempList.get(position).getId(),
                        tempList.get(position).getName(),
                        true,
                        tempList.get(position).getClassId(),
                        tempList.get(position).getAvatarPath()));
                displayAddedStudents();
            }
        } else {

            // Same toggle as above, applied to the unfiltered list when no search results are
            // held.
            if (availableStudentsList.get(position).getSelected()) {

                for (int j = 0; j < addedStudentsList.size(); j++) {
                    if (addedStudentsList.get(j).getId().equalsIgnoreCase(availableStudentsList.get(position).getId())) {
                        addedStudentsList.remove(j);
                        involvedStudentsAdapter.notifyDataSetChanged();
                        availableStudentsList.get(position).setSelected(false);
                        availableStudentsAdapter.notifyDataSetChanged();
                        displayAddedStudents();
                    }
                }
            } else {
                uiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                uiTimeFormatter = new SimpleDateFormat("hh:mm:ss", Locale.US);
                calendar = Calendar.getInstance();
                uiDateFormatter.format(calendar.getTime());
                uiTimeFormatter.format(calendar.getTime());
                availableStudentsList.get(position).setSelected(true);
                availableStudentsAdapter.notifyDataSetChanged();
                addedStudentsList.add(new StudentsModelForNotes(
                        availableStudentsList.get(position).getId(),
                        availableStudentsList.get(position).getName(),
                        true,
                        availableStudentsList.get(position).getClassId(),
                        availableStudentsList.get(position).getAvatarPath()));
                displayAddedStudents();
            }
        }
    }

    /**
     * Loads students from the cached JSON, or starts a network fetch when nothing is cached, and
     * then shows either the list or an empty screen.
     */
    public void fetchAvailableStudents() {

        // getString falls back to an empty string when the key was never written, which is treated
        // as no cached students and triggers the download.
        if (notesPrefs.getString(NotesData.STUDENTS, "").equalsIgnoreCase("")) {
            fetchSettings();
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<StudentsModelForNotes>>() {
            }.getType();
            // Each entry's selected flag comes from the cache; fetchSettings stores every student
            // with false.
            availableStudentsList = gson.fromJson(notesPrefs.getString(NotesData.STUDENTS, ""), type);

            // Marks the students passed in by the caller. For example, pre-selected ids [12]
            // against available ids [11, 12, 13] flag row 12 and put that same object into
            // addedStudentsList, so the strip entry and the row share state.
            if (preSelectedStudents.size() > 0) {
                for (int i = 0; i < preSelectedStudents.size(); i++) {
                    for (int j = 0; j < availableStudentsList.size(); j++) {
                        if (preSelectedStudents.get(i).getId().equalsIgnoreCase(availableStudentsList.get(j).getId())) {
                            availableStudentsList.get(j).setSelected(true);
                            addedStudentsList.add(availableStudentsList.get(j));
                        }
                    }
                }
            }

            // An empty cached array still reaches here, because the string is non-empty, and then
            // shows the empty screen.
            if (availableStudentsList.size() > 0) {
                displayData();
            } else {
                displayEmpty(
                        "No Students Found",
                        "No students found to show.");
            }
        }
    }

    /**
     * Downloads the school's settings for the school name in userPrefs while a progress dialog is
     * shown, and caches each array as JSON in notesPrefs. Each of the six arrays is written only
     * when it has at least one element, so older cached values stay in place otherwise. A missing
     * key or a malformed body throws JSONException and leads to the error screen.
     */
    public void fetchSettings() {
        loadingProgressDialogue.showDialog(SelectInvolvedStudents.this);

        call = apiService.fetchSettings(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed first in both callbacks so it never stays up after the
                // request ends.
                loadingProgressDialogue.dismissDialogue(SelectInvolvedStudents.this);
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so it is turned into a single JSONObject
                        // that all the arrays below are taken from.
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        JSONArray noteTypes = jsonObject.getJSONArray("initNoteType");
                        Gson gsonObj = new Gson();
                        SharedPreferences.Editor editor = notesPrefs.edit();
                        if (noteTypes.length() > 0) {
                            ArrayList<String> tempArray = new ArrayList<>();
                            tempArray.clear();

                            for (int i = 0; i < noteTypes.length(); i++) {
                                // Elements are stored with toString, so numbers or nested objects
                                // in these arrays end up cached as their text form.
                                tempArray.add(noteTypes.get(i).toString());
                            }

                            editor.putString(NotesData.NOTE_TYPES, gsonObj.toJson(tempArray));
                        }

                        JSONArray sanctionArray = jsonObject.getJSONArray("initSanctions");
                        if (sanctionArray.length() > 0) {
                            ArrayList<String> sanctionArrayList = new ArrayList<>();
                            sanctionArrayList.clear();
                            for (int i = 0; i < sanctionArray.length(); i++) {
                                sanctionArrayList.add(sanctionArray.get(i).toString());
                            }

                            editor.putString(NotesData.SANCTIONS, gsonObj.toJson(sanctionArrayList));
                        }

                        JSONArray incidentsArray = jsonObject.getJSONArray("initIncidents");
                        if (incidentsArray.length() > 0) {
                            ArrayList<IncidentsModel> incidentsList = new ArrayList<>();
                            incidentsList.clear();
                            for (int i = 0; i < incidentsArray.length(); i++) {
                                JSONObject loopObject = incidentsArray.getJSONObject(i);
                                String incident = loopObject.getString("incident");
                                // Incident ids arrive as integers and are kept as strings,
                                // matching the string ids the model uses elsewhere.
                                String id = String.valueOf(loopObject.getInt("id"));
                                incidentsList.add(new IncidentsModel(id, incident, false));
                            }

                            editor.putString(NotesData.INCIDENTS, gsonObj.toJson(incidentsList));
                        }

                        JSONArray initStudentsArray = jsonObject.getJSONArray("initstudents");
                        if (initStudentsArray.length() > 0) {
                            ArrayList<StudentsModelForNotes> studentsList = new ArrayList<>();
                            studentsList.clear();
                            for (int i = 0; i < initStudentsArray.length(); i++) {
                                JSONObject loopObject = initStudentsArray.getJSONObject(i);
                                // Display name is first and last name joined by one space, for
                                // example "Ana" and "Ruiz" give "Ana Ruiz".
                                String studentName = loopObject.getString("firstname") + " " + loopObject.getString("lastname");
                                // Student ids are read as integers and stored as strings so the id
                                // comparisons in this activity compare text.
                                String studentId = String.valueOf(loopObject.getInt("studentid"));
                                String classId = loopObject.getString("classid");
                                // Spaces in the image path are percent-encoded so the URL can be
                                // loaded; for example "a b.png" becomes "a%20b.png".
                                String imageUrl = loopObject.getString("imageUrl").replace(" ", "%20");
                                studentsList.add(new StudentsModelForNotes(studentId, studentName, false, classId, imageUrl));
                            }

                            editor.putString(NotesData.STUDENTS, gsonObj.toJson(studentsList));
                        }

                        JSONArray locationsArray = jsonObject.getJSONArray("initlocations");
                        if (locationsArray.length() > 0) {
                            ArrayList<String> locationsList = new ArrayList<>();
                            locationsList.clear();
                            for (int i = 0; i < locationsArray.length(); i++) {

                                locationsList.add(locationsArray.get(i).toString());
                            }

                            editor.putString(NotesData.LOCATIONS, gsonObj.toJson(locationsList));
                        }

                        JSONArray statusesArray = jsonObject.getJSONArray("initstatus");
                        if (statusesArray.length() > 0) {
                            ArrayList<String> statusList = new ArrayList<>();
                            statusList.clear();
                            for (int i = 0; i < statusesArray.length(); i++) {

                                statusList.add(statusesArray.get(i).toString());
                            }

                            editor.putString(NotesData.STATUSES, gsonObj.toJson(statusList));
                        }

                        // apply updates the in-memory preferences at once, so the read just below
                        // already sees the new students even though the disk write happens later.
                        editor.apply();
                        if (notesPrefs.getString(NotesData.STUDENTS, "").equalsIgnoreCase("")) {
                            displayEmpty(
                                    "No Students Found",
                                    "No students found to show.");
                        } else {
                            // The cache is filled now, so this call takes the cached branch and
                            // does not fetch again.
                            fetchAvailableStudents();
                        }
                    } catch (JSONException | IOException e) {
                        Snackbar.make(parentLayout, "Something went wrong, please try again later.", Snackbar.LENGTH_SHORT).show();
                        // The snackbar is shown together with the error screen.
                        displayError(
                                "Something Went Wrong",
                                "Could not load students, please try again later.");
                    }
                } else {
                    // A non-success status only shows a message; no information screen is set.
                    Snackbar.make(parentLayout, "Could not load settings to create new note, please try again later.", Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(SelectInvolvedStudents.this);
                // The message depends on whether a connection is present, separating a failed
                // request from being offline.
                if (Utils.isConnected(SelectInvolvedStudents.this)) {
                    Snackbar.make(parentLayout, "Could not load settings, please check your connection and try again.", Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentLayout, "Could not load settings, No internet connection is available.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Needs involvedStudentsAdapter, which displayData creates, so it may only run after the list
     * has been displayed; the strip is hidden while nothing is selected.
     */
    public void displayAddedStudents() {
        involvedStudentsAdapter.notifyDataSetChanged();
        if (addedStudentsList.size() > 0) {
            addedStudentsListRV.setVisibility(View.VISIBLE);
        } else {
            addedStudentsListRV.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the information panel with the error image and hides both lists.
     */
    public void displayError(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);

        availableStudentsListRV.setVisibility(View.GONE);
        addedStudentsListRV.setVisibility(View.GONE);
    }

    /**
     * Shows the information panel with the no-data image and hides both lists.
     */
    public void displayEmpty(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);

        availableStudentsListRV.setVisibility(View.GONE);
        addedStudentsListRV.setVisibility(View.GONE);
    }

    /**
     * Shows the information panel with the no-internet image and hides both lists.
     */
    public void displayNoInternet(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);

        availableStudentsListRV.setVisibility(View.GONE);
        addedStudentsListRV.setVisibility(View.GONE);
    }

    /**
     * Builds both adapters over the current lists and hides the information panel. Adapters are
     * created anew on each call because fetchAvailableStudents replaces availableStudentsList with
     * a new object.
     */
    public void displayData() {
        informationLayout.setVisibility(View.GONE);

        // Row taps are routed to availableStudentClicked through the method reference.
        availableStudentsAdapter = new AvailableStudentsAdapter(this, availableStudentsList, this::availableStudentClicked);
        availableStudentsListRV.setAdapter(availableStudentsAdapter);
        availableStudentsListRV.setVisibility(View.VISIBLE);

        // The activity is passed as the removal listener, so strip removals arrive in
        // onRemoveInvolvedStudent.
        involvedStudentsAdapter = new InvolvedStudentsAdapter(SelectInvolvedStudents.this,
                addedStudentsList, SelectInvolvedStudents.this);
        addedStudentsListRV.setAdapter(involvedStudentsAdapter);

        if (addedStudentsList.size() > 0) {
            addedStudentsListRV.setVisibility(View.VISIBLE);
        } else {
            addedStudentsListRV.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the menu holding the search and done items and wires the search box to filter the
     * available students.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manual_attendance_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        String input_place = "Search students...";
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(input_place);
        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only records the query; filtering happens as the text changes.
                searchQuery = query;
                return false;
            }

            // Rebuilds tempList from the full list on every keystroke, matching the name or id
            // ignoring case. For example, "an" matches "Ana Ruiz", and "1" matches ids 1 and 12.
            // An empty query matches every student, so tempList then holds the whole list in its
            // original order.
            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                tempList.clear();
                for (StudentsModelForNotes model : availableStudentsList) {
                    if (model.getName().toLowerCase().contains(query.toLowerCase())
                            || model.getId().toLowerCase().contains(query.toLowerCase())
                    ) {
                        tempList.add(model);
                        continue;
                    }
                }
                // The adapter exists only after displayData, so typing before students load leaves
                // the list untouched.
                if (availableStudentsAdapter != null) {
                    availableStudentsAdapter.updateList(tempList);
                }

                return true;
            }
        });

        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_done_manual_attendance_menu) {


            // Finishing needs at least one selected student; otherwise a toast is shown and the
            // screen stays open.
            if (addedStudentsList.size() == 0) {
                Toast.makeText(this, "Please select a student to add to your list first.", Toast.LENGTH_SHORT).show();
            } else {
                Gson gson = new Gson();
                // The caller reads the selection back as JSON from the "involved_students_string"
                // extra together with RESULT_OK.
                String addedStudentsListString = gson.toJson(addedStudentsList);
                Intent intent = new Intent();
                intent.putExtra("involved_students_string", addedStudentsListString);
                setResult(RESULT_OK, intent);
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

    /**
     * Clears the selected flag of the available row whose id matches the removed strip entry, then
     * drops that entry. The lookup reads addedStudentsList at the position before removing it, so
     * this order must stay.
     */
    @Override
    public void onRemoveInvolvedStudent(int position) {

        // With a filter showing, all of availableStudentsList is still searched, so students hidden
        // by the filter are found. tempList shares the same objects, so its flag is cleared too.
        if (tempList.size() > 0) {
            for (int i = 0; i < availableStudentsList.size(); i++) {
                if (addedStudentsList.get(position).getId().equalsIgnoreCase(availableStudentsList.get(i).getId())) {
                    availableStudentsList.get(i).setSelected(false);
                    availableStudentsAdapter.notifyDataSetChanged();
                    break;
                }
            }

            // The entry is removed even when no matching row was found.
            addedStudentsList.remove(position);

            displayAddedStudents();
        } else {
            for (int i = 0; i < availableStudentsList.size(); i++) {
                if (addedStudentsList.get(position).getId().equalsIgnoreCase(availableStudentsList.get(i).getId())) {
                    availableStudentsList.get(i).setSelected(false);
                    availableStudentsAdapter.notifyDataSetChanged();
                    break;
                }
            }

            // Removal comes after the search loop because that loop reads this entry to get the
            // id.
            addedStudentsList.remove(position);

            // Refreshes the strip and hides it once the last student is removed.
            displayAddedStudents();
        }
    }
}
