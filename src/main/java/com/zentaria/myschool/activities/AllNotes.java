/*
 * Lists a school's notes fetched from the server and lets the user narrow, search, view, create,
 * edit and delete them. Each load goes through fetchNotesList or filterBasedOnViewMode. These
 * clear notesList, enqueue a Retrofit call, parse the JSON array into NotesListModel objects and
 * hand them to displayData, which binds a new NotesListAdapter. The sanction filter and the search
 * box only push subsets of notesList to the adapter, so notesList stays the full set that row
 * positions are mapped back to. Deletion is split across deleteNote, the confirm dialog's
 * onConfirmDelete callback and deleteANote, joined by the stored noteDeletePosition. Create and
 * edit screens report back through the launcher, which reloads the list.
 */
package com.zentaria.myschool.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.NotesListAdapter;
import com.zentaria.myschool.model.IncidentsModel;
import com.zentaria.myschool.model.NotesListModel;
import com.zentaria.myschool.model.StudentsModelForNotes;
import com.zentaria.myschool.model.TeacherModel.TeacherRolesModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.NotesData;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.zentaria.myschool.views.NoteDeleteDialogue;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listener interfaces so that the delete confirmation dialog and the adapter's row
 * taps call straight back into this activity.
 */
public class AllNotes extends AppCompatActivity implements NoteDeleteDialogue.NoteDialogueListener, NotesListAdapter.OnNoteRowClicked {

    /**
     * The two text fields work as pickers. A tap opens a pick list, the chosen entry's text is
     * written into the field, and the clear-filters menu action empties both.
     */
    EditText viewModeET, sanctionsET;
    TextView viewModeLabel, sanctionsFilterLabel;

    /**
     * One loading dialog is shared by every request. Each callback dismisses it on both its
     * success and failure paths before doing anything else.
     */
    LoadingProgressDialogue loadingProgressDialogue;
    ConstraintLayout parentLayout;

    /**
     * This is the single panel used for the empty, error and no-internet states. The display*
     * methods swap its image, both texts and the retry button's visibility.
     */
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText;
    AppCompatTextView informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    private SearchView searchView;

    RecyclerView notesRv;

    LinearLayoutManager linearLayoutManager;

    MyDividerItemDecoration myDividerItemDecoration;

    ApiInterface apiService;
    /**
     * Holds the request built most recently. Every fetch, settings load and delete replaces it
     * before enqueuing.
     */
    Call<ResponseBody> call;

    /**
     * Holds every note from the latest load. Its positions are the ones editNote, deleteNote and
     * the view button use. The sanction filter and search only read it; a successful delete
     * removes one row before the reload.
     */
    ArrayList<NotesListModel> notesList = new ArrayList<>();
    /**
     * Buffer reused by the search box. It is cleared and refilled from notesList on every change
     * of the query text.
     */
    ArrayList<NotesListModel> tempList = new ArrayList<>();

    /**
     * Created only in displayData, so it stays null until the first successful load that returned
     * at least one note. Most callers check for null before updating it.
     */
    NotesListAdapter notesListAdapter;

    /**
     * userPrefs supplies the role, school name, user id and teacher roles. notesPrefs caches the
     * settings lists that fetchSettings writes.
     */
    SharedPreferences userPrefs, notesPrefs;

    /**
     * Position in notesList, stored by deleteNote before the confirm dialog opens and read back in
     * onConfirmDelete, because that callback carries no position of its own.
     */
    int noteDeletePosition;

    /**
     * Filled from stored JSON only when the role is teacher. For any other role it stays empty, so
     * the grade and homeroom modes would send blank ids.
     */
    ArrayList<TeacherRolesModel> teacherRoles = new ArrayList<>();

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as AndroidX requires. Both CreateNewNote and EditNote are launched
     * through it.
     */
    ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult o) {
                            // Any result other than RESULT_OK, such as the user backing out,
                            // leaves the list as it is. A success extra shows its message and
                            // reloads the default list through fetchNotesList, which also drops
                            // any view mode that was chosen.
                            if (o.getResultCode() == Activity.RESULT_OK) {
                                if(o.getData().hasExtra("note_created")){
                                    Snackbar.make(parentLayout, "Note created successfully.", Snackbar.LENGTH_SHORT).show();
                                    fetchNotesList();
                                }

                                if(o.getData().hasExtra("note_edited")){
                                    Snackbar.make(parentLayout, "Changes saved successfully.", Snackbar.LENGTH_SHORT).show();
                                    fetchNotesList();
                                }
                            }
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_notes);

        Toolbar toolbar = findViewById(R.id.toolbar_notes_list);
        setSupportActionBar(toolbar);
        // The up arrow is routed through onOptionsItemSelected's android.R.id.home case.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("All Notes");

        parentLayout = findViewById(R.id.parent_layout);

        loadingProgressDialogue = new LoadingProgressDialogue();

        // Built once; every request in this activity goes through this interface.
        apiService = ApiClient.getClient(35).create(ApiInterface.class);

        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        notesPrefs = getSharedPreferences(NotesData.NOTES_DATA, MODE_PRIVATE);

        viewModeLabel = findViewById(R.id.view_mode_label);
        viewModeET = findViewById(R.id.view_mode_et_notes_list);
        // Fixed three-item picker. The tapped index (0, 1 or 2) goes straight to
        // filterBasedOnViewMode, so the order of these labels must match the constants that method
        // checks.
        viewModeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                ArrayList<String> viewModes = new ArrayList<>();
                viewModes.add("My View");
                viewModes.add("Grade View");
                viewModes.add("HomeRoom View");

                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(AllNotes.this);
                materialAlertDialogBuilder.setTitle("Select View Type")
                        .setItems(viewModes.toArray(new String[viewModes.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                viewModeET.setText(viewModes.get(i));
                                filterBasedOnViewMode(i);
                            }
                        }).show();
            }
        });

        sanctionsFilterLabel = findViewById(R.id.sanction_filter_label);
        sanctionsET = findViewById(R.id.sanction_filter_et);
        sanctionsET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> sanctions = new ArrayList<>();
                // An empty cached value means settings were never fetched, or came back with no
                // sanctions. In that case this tap only starts fetchSettings and no dialog opens.
                // Once the cache is filled, the next tap shows the list.
                if(notesPrefs.getString(NotesData.SANCTIONS, "").equalsIgnoreCase("")){
                    fetchSettings();
                }
                else{
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<String>>(){}.getType();
                    // Sanctions are cached as a Gson JSON array of strings, the same shape
                    // fetchSettings writes under NotesData.SANCTIONS.
                    sanctions = gson.fromJson(notesPrefs.getString(NotesData.SANCTIONS, ""), type);

                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(AllNotes.this);
                    // Copied into an effectively final variable because sanctions is reassigned
                    // above and the anonymous listener below can only capture final locals.
                    ArrayList<String> finalSanctions = sanctions;
                    materialAlertDialogBuilder.setTitle("Select Location")
                            .setItems(sanctions.toArray(new String[sanctions.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sanctionsET.setText(finalSanctions.get(i));
                                    // Filtering runs locally on whatever notesList currently holds
                                    // (the default load or a view mode's result), without a
                                    // request.
                                    filterBasedOnSanction(finalSanctions.get(i));
                                }
                            }).show();
                }
            }
        });

        // Principals get no view-mode picker. The modes depend on teacher roles, and for any
        // non-teacher role fetchNotesList already asks for all of the school's notes.
        if(userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("principal")){
            viewModeLabel.setVisibility(View.GONE);
            viewModeET.setVisibility(View.GONE);
        }

        if(userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("teacher")){
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<TeacherRolesModel>>(){}.getType();
            // Parses the stored roles JSON into TeacherRolesModel objects. filterBasedOnViewMode
            // later reads their role names and values to pick a grade or class.
            teacherRoles = gson.fromJson(userPrefs.getString(UserDetails.TEACHER_ROLES, ""), type);
        }

        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
        // Retry always reloads the default list through fetchNotesList, not the last view mode or
        // filter.
        informationLayoutRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchNotesList();
            }
        });

        notesRv = findViewById(R.id.all_notes_rv);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout when rows change.
        notesRv.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(this);
        notesRv.setLayoutManager(linearLayoutManager);

        myDividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 20);
        notesRv.addItemDecoration(myDividerItemDecoration);

        // First load happens as soon as the views and prefs are ready; the adapter does not exist
        // until it succeeds.
        fetchNotesList();
    }

    //view mode constants: 0 = My View, 1 = Grade View, 2 = HomeRoom View
    public void filterBasedOnViewMode(int viewMode){
        // The list is cleared and the empty list is pushed to the adapter first. This keeps old
        // rows off screen while loading, and stops this response being appended to the previous
        // notes.
        notesList.clear();
        if(notesListAdapter != null){
            notesListAdapter.updateList(notesList);
        }

        loadingProgressDialogue.showDialog(AllNotes.this);
        // Mode 0 sends the same request that fetchNotesList uses for teachers: the user's own id
        // with blank grade and class.
        if(viewMode == 0){
            call = apiService.fetchTeacherNotes(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), userPrefs.getString(UserDetails.USER_ID, ""), "", "");
        }
        else if(viewMode == 1){
            String grade = "";
            // There is no break, so the last "grade supervisor" role in the list supplies the
            // grade. For example, roles grade supervisor 7 then grade supervisor 8 give "8". With
            // no such role the grade stays "" and is sent blank.
            for(int i = 0; i < teacherRoles.size(); i++){
                if(teacherRoles.get(i).getRoleName().equalsIgnoreCase("grade supervisor")){
                    grade = teacherRoles.get(i).getRoleValue();
                }
            }
            call = apiService.fetchTeacherNotes(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), "", grade, "");
        }
        else if(viewMode == 2){
            // first homeroom role found wins
            String class_id = "";
            // Primary and assistant roles are tested in the same pass, so list order decides and
            // primary is not preferred. For example, assistant for class A listed before primary
            // for class B gives "A".
            for(int i = 0; i < teacherRoles.size(); i++){
                if(teacherRoles.get(i).getRoleName().equalsIgnoreCase("primary homeroom teacher")){
                    class_id = teacherRoles.get(i).getRoleValue();
                    break;
                }
                else if(teacherRoles.get(i).getRoleName().equalsIgnoreCase("assistant homeroom teacher")){
                    class_id = teacherRoles.get(i).getRoleValue();
                    break;
                }
            }
            call = apiService.fetchTeacherNotes(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), "", "", class_id);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(AllNotes.this);
                try {
                    Log.d("response", response.toString());
                    if (response.isSuccessful()) {
                        JSONArray notesArray;
                        // The body is read once as text and must be a top-level JSON array. An
                        // object or malformed text throws JSONException and lands in the catch
                        // below.
                        notesArray = new JSONArray(response.body().string());
                        if(notesArray.length() > 0){
                            for(int i = 0; i < notesArray.length(); i++){
                                JSONObject singleNoteObject = notesArray.getJSONObject(i);

                                int studentIdSelected = singleNoteObject.getInt("studentidselected");
                                Boolean removeable = singleNoteObject.getBoolean("removeable");
                                // For a JSON null, org.json's getString returns the text "null".
                                // Each string field maps that text to "", except reportedby, which
                                // becomes "N/A". For example, "sanction": null gives "". A missing
                                // key still throws.
                                String classIdSelected = singleNoteObject.getString("classidselected").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("classidselected");
                                String classId = singleNoteObject.getString("classid").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("classid");
                                String incidentIdSelected = singleNoteObject.getString("incidentidselected").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("incidentidselected");
                                String year = singleNoteObject.getString("year").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("year");
                                String incidentDetails = singleNoteObject.getString("incidentdetails").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("incidentdetails");
                                String reportedBy = singleNoteObject.getString("reportedby").equalsIgnoreCase("null") ? "N/A" : singleNoteObject.getString("reportedby");
                                String dateCreated = singleNoteObject.getString("datecreated").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("datecreated");
                                String sanction = singleNoteObject.getString("sanction").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("sanction");
                                String status = singleNoteObject.getString("status").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("status");
                                String injuryDetails = singleNoteObject.getString("injurydetails").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("injurydetails");
                                String witnessDetails = singleNoteObject.getString("witnessdetails").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("witnessdetails");
                                String location = singleNoteObject.getString("location").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("location");
                                String orderMark = singleNoteObject.getString("ordermark").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("ordermark");
                                String studentsInvolved = singleNoteObject.getString("studentsinvolved").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("studentsinvolved");
                                String studentName = singleNoteObject.getString("studentname").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("studentname");
                                int studentId = singleNoteObject.getInt("studentid");
                                int noteId = singleNoteObject.getInt("noteid");
                                // totalrows and rn are read and thrown away, but a missing or
                                // non-numeric value still throws and fails the whole parse.
                                singleNoteObject.getInt("totalrows");
                                singleNoteObject.getInt("rn");
                                Boolean show = singleNoteObject.getBoolean("show");
                                int noteValue = singleNoteObject.getInt("notevalue");
                                String note = singleNoteObject.getString("note").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("note");
                                String incidentName = singleNoteObject.getString("incidentname").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("incidentname");
                                String incidentId = singleNoteObject.getString("incidentid").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("incidentid");
                                String noteType = singleNoteObject.getString("notetype").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("notetype");
                                String teacherName = singleNoteObject.getString("teachername").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("teachername");
                                int teacherId = singleNoteObject.getInt("teacherid");
                                String noteDate = singleNoteObject.getString("notedate").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("notedate");
                                // ImageUrl gets no null mapping; only its spaces are encoded, so
                                // "a b.png" becomes "a%20b.png".
                                String imageUrl = singleNoteObject.getString("ImageUrl").replace(" ", "%20");

                                // Integer ids and the note value are stored as strings. The
                                // argument order must match the NotesListModel constructor
                                // exactly.
                                notesList.add(new NotesListModel(String.valueOf(studentIdSelected), removeable, classIdSelected, classId, incidentIdSelected, year, incidentDetails, reportedBy, dateCreated, sanction,
                                        status, injuryDetails, witnessDetails, location, orderMark, studentsInvolved, studentName, String.valueOf(studentId), String.valueOf(noteId),
                                        show, String.valueOf(noteValue), note, incidentName, incidentId, noteType, teacherName, String.valueOf(teacherId), noteDate, imageUrl));
                            }
                            // displayData builds a fresh adapter over notesList and hides the
                            // information panel.
                            displayData();
                        }
                        else{
                            // An empty array shows the empty state; the adapter already holds the
                            // cleared list from before the request.
                            displayEmpty("No Notes Found", "Click + to add new notes.");
                        }
                    }
                    else{
                        displayError("Something Went Wrong.", "Please try again later.");
                    }

                } catch (JSONException | IOException e) {
                    // Read and parse failures show the exception's text as the subtext, with retry
                    // visible.
                    displayError("Something Went Wrong.", e.toString());
                    Log.e("response", e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(AllNotes.this);
                // The connectivity check decides which panel explains the failure: a generic error
                // when a connection exists, otherwise the no-internet panel. Both keep retry
                // visible.
                if(Utils.isConnected(AllNotes.this)){
                    displayError("Something Went Wrong.", "Please check your connection and try again.");
                }
                else{
                    displayNoInternet("No Internet Connection", "An internet connection is needed to fetch the notes for you.");
                }
            }
        });
    }

    /**
     * Keeps notes whose sanction equals the chosen one, ignoring case. "Detention" matches
     * "detention" but not "Detention Hall". The local tempList shadows the field, so this filter
     * never shares the search box's buffer.
     */
    public void filterBasedOnSanction(String sanction){
        ArrayList<NotesListModel> tempList = new ArrayList<>();
        for(int i = 0; i < notesList.size(); i++){
            if(notesList.get(i).getSanction().equalsIgnoreCase(sanction)){
                tempList.add(notesList.get(i));
            }
        }
        // With no adapter yet, nothing is loaded, notesList is empty and the empty panel below is
        // shown.
        if(notesListAdapter != null){
            notesListAdapter.updateList(tempList);
        }
        if(tempList.size() == 0){
            displayEmpty("No Notes Found", "No notes found with selected filters.");
        }
        else{
            // Hides the panel so that an empty state left by an earlier filter does not cover
            // these results.
            informationLayout.setVisibility(View.GONE);
            notesRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads the school's note settings and caches seven lists in notesPrefs as Gson JSON under
     * NotesData keys: note types, sanctions, years, incidents, students, locations and statuses.
     * It does not open the sanction picker itself.
     */
    public void fetchSettings(){

        loadingProgressDialogue.showDialog(this);

        call = apiService.fetchSettings(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(AllNotes.this);
                if(response.isSuccessful()){
                    try {
                        JSONObject responseObject = new JSONObject(response.body().string());
                        JSONArray noteTypesArray = responseObject.getJSONArray("initNoteType");
                        Gson gson = new Gson();
                        // All writes go through one editor that is applied only at the end. If a
                        // JSONException is thrown midway, for example because "inityears" is
                        // missing, none of the lists are saved.
                        SharedPreferences.Editor editor = notesPrefs.edit();

                        // Each list is written only when its array is non-empty. An empty array
                        // leaves whatever was cached before under that key.
                        if(noteTypesArray.length() > 0){
                            ArrayList<String> noteTypes = new ArrayList<>();
                            noteTypes.clear();
                            for(int i = 0; i < noteTypesArray.length(); i++){
                                noteTypes.add(noteTypesArray.get(i).toString());
                            }
                            editor.putString(NotesData.NOTE_TYPES, gson.toJson(noteTypes));
                        }

                        // Sanctions feed the picker in onCreate. Once this key is non-empty, later
                        // taps on the picker use the cache and make no request.
                        JSONArray sanctionsArray = responseObject.getJSONArray("initSanctions");
                        if(sanctionsArray.length() > 0){
                            ArrayList<String> sanctions = new ArrayList<>();
                            sanctions.clear();
                            for(int i = 0; i < sanctionsArray.length(); i++){
                                sanctions.add(sanctionsArray.get(i).toString());
                            }
                            editor.putString(NotesData.SANCTIONS, gson.toJson(sanctions));
                        }

                        JSONArray yearsArray = responseObject.getJSONArray("inityears");
                        if(yearsArray.length() > 0){
                            ArrayList<String> years = new ArrayList<>();
                            years.clear();
                            for(int i = 0; i < yearsArray.length(); i++){
                                years.add(yearsArray.get(i).toString());
                            }
                            editor.putString(NotesData.YEARS, gson.toJson(years));
                        }

                        JSONArray incidentsArray = responseObject.getJSONArray("initIncidents");
                        if(incidentsArray.length() > 0){
                            ArrayList<IncidentsModel> incidents = new ArrayList<>();
                            incidents.clear();
                            for(int i = 0; i < incidentsArray.length(); i++){
                                JSONObject incidentObject = incidentsArray.getJSONObject(i);
                                String incidentName = incidentObject.getString("incident");
                                // Incident ids arrive as integers and are stored as strings, and
                                // every incident starts unselected (false).
                                String incidentId = String.valueOf(incidentObject.getInt("id"));
                                incidents.add(new IncidentsModel(incidentId, incidentName, false));
                            }
                            editor.putString(NotesData.INCIDENTS, gson.toJson(incidents));
                        }

                        JSONArray studentsArray = responseObject.getJSONArray("initstudents");
                        if(studentsArray.length() > 0){
                            ArrayList<StudentsModelForNotes> students = new ArrayList<>();
                            students.clear();
                            for(int i = 0; i < studentsArray.length(); i++){
                                JSONObject singleStudentObject = studentsArray.getJSONObject(i);
                                String firstName = singleStudentObject.getString("firstname");
                                String lastName = singleStudentObject.getString("lastname");
                                // Display name is first and last name joined by one space; "Ana"
                                // and "Lee" give "Ana Lee".
                                String name = firstName + " " + lastName;
                                String studentId = String.valueOf(singleStudentObject.getInt("studentid"));
                                String classId = singleStudentObject.getString("classid");
                                // Students start unselected. As with notes, only spaces in the
                                // image URL are encoded.
                                String imageUrl = singleStudentObject.getString("imageUrl").replace(" ", "%20");
                                students.add(new StudentsModelForNotes(studentId, name, false, classId, imageUrl));
                            }
                            editor.putString(NotesData.STUDENTS, gson.toJson(students));
                        }

                        JSONArray locationsArray = responseObject.getJSONArray("initlocations");
                        if(locationsArray.length() > 0){
                            ArrayList<String> locations = new ArrayList<>();
                            locations.clear();
                            for(int i = 0; i < locationsArray.length(); i++){
                                locations.add(locationsArray.get(i).toString());
                            }
                            editor.putString(NotesData.LOCATIONS, gson.toJson(locations));
                        }

                        JSONArray statusArray = responseObject.getJSONArray("initstatus");
                        if(statusArray.length() > 0){
                            ArrayList<String> statuses = new ArrayList<>();
                            statuses.clear();
                            for(int i = 0; i < statusArray.length(); i++){
                                statuses.add(statusArray.get(i).toString());
                            }
                            editor.putString(NotesData.STATUSES, gson.toJson(statuses));
                        }

                        // apply updates the in-memory prefs at once and writes to disk in the
                        // background, so the next picker tap already sees the new lists.
                        editor.apply();

                    } catch (JSONException | IOException e) {
                        Snackbar.make(parentLayout, "Something went wrong, please try again later.", Snackbar.LENGTH_SHORT).show();
                        Log.e("response", e.toString());
                    }
                }
                else{
                    // A non-success HTTP status caches nothing and leaves any previous settings in
                    // place.
                    Snackbar.make(parentLayout, "Could not load settings to create new note, please try again later.", Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(AllNotes.this);
                // Both failure messages are snackbars, because this request only fills a cache and
                // leaves the list panel alone.
                if(Utils.isConnected(AllNotes.this)){
                    Snackbar.make(parentLayout, "Could not load settings, please check your connection and try again.", Snackbar.LENGTH_SHORT).show();
                }
                else{
                    Snackbar.make(parentLayout, "Could not load settings, No internet connection is available.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * position indexes notesList (onNoteRowClicked maps the tapped row to it), both when the note
     * id is read here and when the row is removed on success. The server call uses the note id
     * captured now.
     */
    public void deleteANote(int noteDeletePosition){
        loadingProgressDialogue.showDialog(AllNotes.this);
        // The note id is read from notesList at this moment; the request needs the school name and
        // that id.
        call = apiService.deleteANote(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), notesList.get(noteDeletePosition).getNoteId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(AllNotes.this);
                if(response.isSuccessful()){
                    // On success the row is removed and the adapter updated. fetchNotesList then
                    // clears the list and reloads it from the server. The stored position must
                    // still point at the same note when this runs.
                    notesList.remove(noteDeletePosition);
                    notesListAdapter.updateList(notesList);
                    fetchNotesList();
                    Snackbar.make(parentLayout, "Note deleted successfully.", Snackbar.LENGTH_SHORT).show();
                }
                else{
                    // Any failure leaves notesList and the screen unchanged.
                    Snackbar.make(parentLayout, "Could not delete note at the moment, please try again later.", Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(AllNotes.this);
                if(Utils.isConnected(AllNotes.this)){
                    Snackbar.make(parentLayout, "Could not delete note, please check your connection and try again.", Snackbar.LENGTH_SHORT).show();
                }
                else{
                    Snackbar.make(parentLayout, "No internet connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the default list for the role. Teachers get their own notes through fetchTeacherNotes
     * with their user id; every other role gets all of the school's notes. The picker texts are
     * not reset here.
     */
    public void fetchNotesList(){
        // Clearing first keeps the response from being appended to old rows and blanks the screen
        // while loading.
        notesList.clear();
        if(notesListAdapter != null){
            notesListAdapter.updateList(notesList);
        }
        loadingProgressDialogue.showDialog(this);
        if(userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("teacher")){
            call = apiService.fetchTeacherNotes(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), userPrefs.getString(UserDetails.USER_ID, ""), "", "");
        }
        else{
            call = apiService.fetchAllNotes(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        }


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(AllNotes.this);
                try {
                    Log.d("response", response.toString());
                    if (response.isSuccessful()) {
                        JSONArray notesArray;
                        // The parsing below repeats filterBasedOnViewMode field for field, so any
                        // change to the note JSON has to be made in both places.
                        notesArray = new JSONArray(response.body().string());
                        if(notesArray.length() > 0){
                            for(int i = 0; i < notesArray.length(); i++){
                                JSONObject singleNoteObject = notesArray.getJSONObject(i);

                                int studentIdSelected = singleNoteObject.getInt("studentidselected");
                                Boolean removeable = singleNoteObject.getBoolean("removeable");
                                String classIdSelected = singleNoteObject.getString("classidselected").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("classidselected");
                                String classId = singleNoteObject.getString("classid").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("classid");
                                String incidentIdSelected = singleNoteObject.getString("incidentidselected").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("incidentidselected");
                                String year = singleNoteObject.getString("year").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("year");
                                String incidentDetails = singleNoteObject.getString("incidentdetails").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("incidentdetails");
                                String reportedBy = singleNoteObject.getString("reportedby").equalsIgnoreCase("null") ? "N/A" : singleNoteObject.getString("reportedby");
                                String dateCreated = singleNoteObject.getString("datecreated").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("datecreated");
                                String sanction = singleNoteObject.getString("sanction").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("sanction");
                                String status = singleNoteObject.getString("status").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("status");
                                String injuryDetails = singleNoteObject.getString("injurydetails").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("injurydetails");
                                String witnessDetails = singleNoteObject.getString("witnessdetails").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("witnessdetails");
                                String location = singleNoteObject.getString("location").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("location");
                                String orderMark = singleNoteObject.getString("ordermark").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("ordermark");
                                String studentsInvolved = singleNoteObject.getString("studentsinvolved").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("studentsinvolved");
                                String studentName = singleNoteObject.getString("studentname").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("studentname");
                                int studentId = singleNoteObject.getInt("studentid");
                                int noteId = singleNoteObject.getInt("noteid");
                                singleNoteObject.getInt("totalrows");
                                singleNoteObject.getInt("rn");
                                Boolean show = singleNoteObject.getBoolean("show");
                                int noteValue = singleNoteObject.getInt("notevalue");
                                String note = singleNoteObject.getString("note").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("note");
                                String incidentName = singleNoteObject.getString("incidentname").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("incidentname");
                                String incidentId = singleNoteObject.getString("incidentid").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("incidentid");
                                String noteType = singleNoteObject.getString("notetype").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("notetype");
                                String teacherName = singleNoteObject.getString("teachername").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("teachername");
                                int teacherId = singleNoteObject.getInt("teacherid");
                                String noteDate = singleNoteObject.getString("notedate").equalsIgnoreCase("null") ? "" : singleNoteObject.getString("notedate");
                                String imageUrl = singleNoteObject.getString("ImageUrl").replace(" ", "%20");

                                notesList.add(new NotesListModel(String.valueOf(studentIdSelected), removeable, classIdSelected, classId, incidentIdSelected, year, incidentDetails, reportedBy, dateCreated, sanction,
                                        status, injuryDetails, witnessDetails, location, orderMark, studentsInvolved, studentName, String.valueOf(studentId), String.valueOf(noteId),
                                        show, String.valueOf(noteValue), note, incidentName, incidentId, noteType, teacherName, String.valueOf(teacherId), noteDate, imageUrl));
                            }
                            // A successful non-empty load is the only path that creates the
                            // adapter.
                            displayData();
                        }
                        else{
                            displayEmpty("No Notes Found", "Click + to add new notes.");
                        }
                    }
                    else{
                        displayError("Something Went Wrong.", "Please try again later.");
                    }

                } catch (JSONException | IOException e) {
                    displayError("Something Went Wrong.", e.toString());
                    Log.e("response", e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(AllNotes.this);
                // Same connectivity-based choice between the error and no-internet panels as in
                // the view-mode load.
                if(Utils.isConnected(AllNotes.this)){
                    displayError("Something Went Wrong.", "Please check your connection and try again.");
                }
                else{
                    displayNoInternet("No Internet Connection", "An internet connection is needed to fetch the notes for you.");
                }
            }
        });
    }

    /**
     * The empty state is the only one that hides the retry button. The error and no-internet
     * states show it again.
     */
    public void displayEmpty(String message, String subtext){
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(message);
        informationLayoutBottomText.setText(subtext);
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    /**
     * Error panel: it shows the error image and keeps retry visible, and retry calls
     * fetchNotesList.
     */
    public void displayError(String message, String subtext){
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(message);
        informationLayoutBottomText.setText(subtext);
        informationLayoutRetryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Same as the error panel apart from its image; retry stays visible so the user can try again
     * once connected.
     */
    public void displayNoInternet(String message, String subtext){
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(message);
        informationLayoutBottomText.setText(subtext);
        informationLayoutRetryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a new adapter over notesList with this activity as the row-click listener, then
     * swaps it into the RecyclerView and shows the list.
     */
    public void displayData(){
        informationLayout.setVisibility(View.GONE);
        notesListAdapter = new NotesListAdapter(this, notesList, this);
        notesRv.setAdapter(notesListAdapter);
        notesRv.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notes_list_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the toolbar's full width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Matching is a case-insensitive substring test on student name, teacher name,
                // status and creation date. "ana" matches a student named "Ana Lee". An empty
                // query matches every note and so restores the full list.
                tempList.clear();
                for(NotesListModel notesListModel : notesList){
                    if(
                            notesListModel.getStudentName().toLowerCase().contains(s.toLowerCase()) ||
                            notesListModel.getTeacherName().toLowerCase().contains(s.toLowerCase()) ||
                            notesListModel.getStatus().toLowerCase().contains(s.toLowerCase()) ||
                            notesListModel.getStatus().toLowerCase().contains(s.toLowerCase()) ||
                            notesListModel.getDateCreated().toLowerCase().contains(s.toLowerCase())
                    ){
                        tempList.add(notesListModel);
                    }
                }

                // The adapter exists only after the first successful load; before that nothing is
                // updated.
                if(notesListAdapter != null){
                    notesListAdapter.updateList(tempList);
                }

                return true;
            }

        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home case returns true; the add and clear cases break out and return false.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_add_notes:
                Intent intent = new Intent(this, CreateNewNote.class);
                // The created note comes back through the launcher, which shows a snackbar and
                // reloads the list.
                launcher.launch(intent);
                break;
            case R.id.action_clear_filters:
                // Emptying both picker texts and reloading drops both filters, because the reload
                // replaces the list with the unfiltered default set.
                viewModeET.setText("");
                sanctionsET.setText("");
                fetchNotesList();
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling.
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

    @Override
    public void onConfirmDelete() {
        // Uses the position that deleteNote stored before showing the dialog.
        deleteANote(noteDeletePosition);
    }

    /**
     * Cancelling does nothing; the stored position stays until the next deleteNote call overwrites
     * it.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Editing is allowed only when the note's removeable flag is true, the same flag that gates
     * deleteNote. EditNote receives the note id, and its result comes back through the launcher.
     */
    public void editNote(int position){
        if(notesList.get(position).getRemoveAble()){
            Intent i = new Intent(this, EditNote.class);
            i.putExtra("note_id", notesList.get(position).getNoteId());
            launcher.launch(i);
        }
        else{
            Snackbar.make(parentLayout, "This note cannot be edited.", Snackbar.LENGTH_SHORT).show();
        }
    }

    public void deleteNote(int position){
        if(notesList.get(position).getRemoveAble()){
            // The position is stored before the dialog opens, because the answer arrives later in
            // onConfirmDelete without one.
            noteDeletePosition = position;
            NoteDeleteDialogue noteDeleteDialogue = NoteDeleteDialogue.newInstance("Delete Note", "Are you sure you want to delete this note?", "delete_note_dialog", false);
            noteDeleteDialogue.show(getSupportFragmentManager(), "note_delete_dialog");
        }
        else{
            Snackbar.make(parentLayout, "This note cannot be removed.", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The adapter reports the row's position in the list it shows, which a filter or search may
     * have narrowed; it is turned here into the note's position in notesList.
     */
    @Override
    public void onNoteRowClicked(int row) {
        // The filter and search lists are built from notesList's own objects, so this lookup finds
        // the tapped note's index in the full list.
        int position = notesList.indexOf(notesListAdapter.notesList.get(row));
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.notes_menu_bottom_sheet);
        // The peek height is set to the full screen height, so the sheet opens fully expanded
        // rather than partly.
        bottomSheetDialog.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

        Button viewNoteButton = bottomSheetDialog.findViewById(R.id.view_note_button);
        Button editNoteButton = bottomSheetDialog.findViewById(R.id.edit_note_button);
        Button deleteNoteButton = bottomSheetDialog.findViewById(R.id.delete_note_button);

        // Viewing opens ViewNote directly with no removeable check. Edit and delete go through the
        // gated methods, and each button closes the sheet after acting.
        viewNoteButton.setOnClickListener(view -> {
            Intent i = new Intent(this, ViewNote.class);
            i.putExtra("note_id", notesList.get(position).getNoteId());
            startActivity(i);
            bottomSheetDialog.dismiss();
        });

        editNoteButton.setOnClickListener(view -> {
            editNote(position);
            bottomSheetDialog.dismiss();
        });

        deleteNoteButton.setOnClickListener(view -> {
            deleteNote(position);
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }
}
