/*
 * Shows one school note in read-only form. onCreate binds the fields and starts fetchNoteDetails,
 * which loads the note from the server by its id and fills the text fields, switches and HTML
 * editors. It then calls convertIdsToNames, which turns the comma-separated student and incident
 * ids into names using lists cached in notesPrefs. If either cached list is empty, fetchSettings
 * is started once; it stores the lists and runs the name lookup again. Both requests share the
 * call field, and onDestroy cancels whichever call it holds when the screen closes.
 */
package com.zentaria.myschool.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.IncidentsModel;
import com.zentaria.myschool.model.StudentsModelForNotes;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.NotesData;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.htmleditor.HtmlTextEditor;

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
 * The fields are set once in onCreate and then read by the network callbacks. Those callbacks run
 * after onCreate returns, so every view has already been bound when they fire.
 */
public class ViewNote extends AppCompatActivity {
    EditText pickADateET;
    /**
     * notesPrefs holds the cached settings lists that convertIdsToNames reads and fetchSettings
     * writes. userPrefs only provides the school name that is sent with each request.
     */
    SharedPreferences notesPrefs, userPrefs;
    LoadingProgressDialogue loadingProgressDialogue;
    ApiInterface apiService;
    /**
     * Holds the most recently started request. fetchSettings replaces the note request stored
     * here, so onDestroy cancels only the request that was started last.
     */
    Call<ResponseBody> call;
    String noteId;
    ConstraintLayout parentLayout;
    EditText noteTypeET, locationET, statusET, sanctionET,
            valueET, yearET, commentsET, studentsInvolvedET, incidentTypeET, orderMarkET;
    SwitchCompat showIncidentDetailsSwitch, witnessSwitch, injurySwitch, showOnReportCardSwitch;
    /**
     * Both values are stored in fields, not locals, so that fetchSettings can pass them to
     * convertIdsToNames again after the cache has been filled.
     */
    String studentsInvolvedString = "", incidentIdsSelected = "";
    HtmlTextEditor incidentDetailsEditor, injuryDetailsEditor, witnessDetailsEditor;
    TextView orderMarkLabel;
    /**
     * Stays false until the first time the cache is found empty, and is never reset. This limits
     * fetchSettings to one automatic request for each instance of the screen.
     */
    boolean settingsRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_note);
        // The same preference file that fetchSettings fills, so lists cached by an earlier screen
        // or an earlier visit are used without a new request.
        notesPrefs = getSharedPreferences(NotesData.NOTES_DATA, MODE_PRIVATE);
        loadingProgressDialogue = new LoadingProgressDialogue();
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        parentLayout = findViewById(R.id.parent_layout);
        Toolbar toolbar = findViewById(R.id.toolbar_view_note);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null here because setSupportActionBar was called on the
        // previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Details");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the intent carries no extras, noteId stays null and is still passed to
            // fetchSingleNote.
            noteId = bundle.getString("note_id");
        }
        Log.d("note_id", "" + noteId);
        showIncidentDetailsSwitch = findViewById(R.id.show_incident_details_switch);
        incidentDetailsEditor = findViewById(R.id.incident_details_html_editor);
        witnessSwitch = findViewById(R.id.show_witness_details_switch);
        witnessDetailsEditor = findViewById(R.id.witness_details_html_editor);
        injurySwitch = findViewById(R.id.show_injury_details_switch);
        injuryDetailsEditor = findViewById(R.id.injury_details_html_editor);
        pickADateET = findViewById(R.id.date_et_create_note);
        noteTypeET = findViewById(R.id.note_type_et_create_note);
        locationET = findViewById(R.id.location_et_create_note);
        statusET = findViewById(R.id.status_et_create_note);
        studentsInvolvedET = findViewById(R.id.students_involved_et_create_note);
        incidentTypeET = findViewById(R.id.incident_type_et_create_note);
        sanctionET = findViewById(R.id.sanction_et_create_note);
        orderMarkLabel = findViewById(R.id.order_mark_type_label);
        orderMarkET = findViewById(R.id.order_mark_type_et_create_note);
        valueET = findViewById(R.id.value_et_create_note);
        showOnReportCardSwitch = findViewById(R.id.show_on_report_card_switch);
        yearET = findViewById(R.id.year_et_create_note);
        commentsET = findViewById(R.id.comments_et_create_note);
        //fetch the note details from the server and populate the fields
        fetchNoteDetails();
    }

    public void fetchNoteDetails() {
        // The dialog is shown before enqueueing and closed in both callbacks. The one exception is
        // a cancelled call, which returns before it can dismiss the dialog.
        loadingProgressDialogue.showDialog(ViewNote.this);
        call = apiService.fetchSingleNote(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), noteId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissing first closes the dialog on every response path, including an HTTP
                // error or a parse error.
                loadingProgressDialogue.dismissDialogue(ViewNote.this);
                try {
                    // A non-2xx status skips parsing completely and only shows the snackbar.
                    if (response.isSuccessful()) {
                        Log.d("response", response.toString());
                        // body().string() reads the whole stream and can throw IOException, which
                        // the catch below handles.
                        JSONObject object = new JSONObject(response.body().string());
                        // Every key is read before any view is written. A missing key or a value
                        // that cannot be converted, for example a non-numeric studentid in getInt,
                        // throws JSONException and leaves every field empty rather than half
                        // filled.
                        int studentIdSelected = object.getInt("studentidselected");
                        Boolean removeable = object.getBoolean("removeable");
                        // org.json returns the text "null" from getString when a value is JSON
                        // null. The ternary maps that text, in any letter case, to an empty string
                        // so it is never shown. The same pattern is used for each string field
                        // below.
                        String classIdSelected = object.getString("classidselected").equalsIgnoreCase("null") ? "" : object.getString("classidselected");
                        String classId = object.getString("classid").equalsIgnoreCase("null") ? "" : object.getString("classid");
                        // The field is cleared before it is reassigned, so a parse error on the
                        // next line cannot leave ids from an earlier response in place.
                        incidentIdsSelected = "";
                        incidentIdsSelected = object.getString("incidentidselected").equalsIgnoreCase("null") ? "" : object.getString("incidentidselected");
                        String year = object.getString("year").equalsIgnoreCase("null") ? "" : object.getString("year");
                        String incidentDetails = object.getString("incidentdetails").equalsIgnoreCase("null") ? "" : object.getString("incidentdetails");
                        String reportedBy = object.getString("reportedby").equalsIgnoreCase("null") ? "" : object.getString("reportedby");
                        String dateCreated = object.getString("datecreated").equalsIgnoreCase("null") ? "" : object.getString("datecreated");
                        String sanction = object.getString("sanction").equalsIgnoreCase("null") ? "" : object.getString("sanction");
                        String status = object.getString("status").equalsIgnoreCase("null") ? "" : object.getString("status");
                        String injuryDetails = object.getString("injurydetails").equalsIgnoreCase("null") ? "" : object.getString("injurydetails");
                        String witnessDetails = object.getString("witnessdetails").equalsIgnoreCase("null") ? "" : object.getString("witnessdetails");
                        String location = object.getString("location").equalsIgnoreCase("null") ? "" : object.getString("location");
                        String orderMark = object.getString("ordermark").equalsIgnoreCase("null") ? "" : object.getString("ordermark");
                        studentsInvolvedString = "";
                        studentsInvolvedString = object.getString("studentsinvolved").equalsIgnoreCase("null") ? "" : object.getString("studentsinvolved");
                        String studentName = object.getString("studentname").equalsIgnoreCase("null") ? "" : object.getString("studentname");
                        int studentId = object.getInt("studentid");
                        int noteId = object.getInt("noteid");
                        int totalRows = object.getInt("totalrows");
                        int rn = object.getInt("rn");
                        Boolean show = object.getBoolean("show");
                        int noteValue = object.getInt("notevalue");
                        String note = object.getString("note").equalsIgnoreCase("null") ? "" : object.getString("note");
                        String incidentName = object.getString("incidentname").equalsIgnoreCase("null") ? "" : object.getString("incidentname");
                        String incidentId = object.getString("incidentid").equalsIgnoreCase("null") ? "" : object.getString("incidentid");
                        String noteType = object.getString("notetype").equalsIgnoreCase("null") ? "" : object.getString("notetype");
                        String teacherName = object.getString("teachername").equalsIgnoreCase("null") ? "" : object.getString("teachername");
                        int teacherId = object.getInt("teacherid");
                        String noteDate = object.getString("notedate").equalsIgnoreCase("null") ? "" : object.getString("notedate");
                        // From here on, values are copied into the views. Fields parsed above but
                        // not used here have no effect on the screen.
                        pickADateET.setText(noteDate);
                        noteTypeET.setText(noteType);
                        locationET.setText(location);
                        statusET.setText(status);
                        // Each details switch is only turned on when there is text. For empty text
                        // it is left as the layout defines it, so the matching editor stays hidden
                        // unless the layout shows it.
                        if (!incidentDetails.equalsIgnoreCase("")) {
                            showIncidentDetailsSwitch.setChecked(true);
                            incidentDetailsEditor.setVisibility(View.VISIBLE);
                            incidentDetailsEditor.setText(incidentDetails);
                        }
                        if (!witnessDetails.equalsIgnoreCase("")) {
                            witnessSwitch.setChecked(true);
                            witnessDetailsEditor.setVisibility(View.VISIBLE);
                            witnessDetailsEditor.setText(witnessDetails);
                        }
                        if (!injuryDetails.equalsIgnoreCase("")) {
                            injurySwitch.setChecked(true);
                            injuryDetailsEditor.setVisibility(View.VISIBLE);
                            injuryDetailsEditor.setText(injuryDetails);
                        }
                        sanctionET.setText(sanction);
                        sanctionET.setText(sanction);
                        // The order mark row is only made visible when the note has a value. An
                        // empty value keeps the row in its layout default state.
                        if (!orderMark.equalsIgnoreCase("")) {
                            orderMarkET.setVisibility(View.VISIBLE);
                            orderMarkLabel.setVisibility(View.VISIBLE);
                            orderMarkET.setText(orderMark);
                        }
                        // The int is shown as decimal text. For example, a notevalue of 5 shows as
                        // "5".
                        valueET.setText(noteValue + "");
                        // Like the details switches, this one is only ever turned on and never
                        // turned off.
                        if (show) {
                            showOnReportCardSwitch.setChecked(true);
                        }
                        yearET.setText(year);
                        commentsET.setText(note);
                        //convert the selected incident and student ids to names
                        convertIdsToNames(incidentIdsSelected, studentsInvolvedString);
                    } else {
                        Snackbar.make(parentLayout, "Could not fetch note details.", Snackbar.LENGTH_SHORT).show();
                    }
                } catch (JSONException | IOException e) {
                    // A single message covers both malformed JSON and a failed body read. The
                    // exception goes to the log for diagnosis.
                    Snackbar.make(parentLayout, "Could not fetch note details.", Snackbar.LENGTH_SHORT).show();
                    Log.e("note_details", "Could not read note details", e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onDestroy cancels the call, so a cancelled call means the screen is closing.
                // Returning here avoids touching its views and snackbar.
                if (call.isCanceled()) {
                    return;
                }
                loadingProgressDialogue.dismissDialogue(ViewNote.this);
                // Separates a failure while the device is online from a failure with no
                // connection, so the user sees which one happened.
                if (Utils.isConnected(ViewNote.this)) {
                    Snackbar.make(parentLayout, "Could not fetch note details, please check your connection and try again.",
                            Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentLayout, "No internet connection.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Replaces id lists with display names. The ids are split on commas and compared
     * case-insensitively to the cached ids, and each name is joined by commas into its text field.
     * The names follow the order of the cached list, not the order of the input ids. For example,
     * input "7,3" with cached students [3 Ann, 7 Bob] gives "Ann,Bob". A repeated input id adds
     * the name again.
     */
    public void convertIdsToNames(String incidentIdsToCompare, String studentsIdsToCompare) {
        String studentsString = notesPrefs.getString(NotesData.STUDENTS, "");
        // An empty cache triggers fetchSettings(true) once per screen, and the text field is left
        // as it was until that request finishes.
        if (studentsString.equalsIgnoreCase("")) {//no students found
            if (!settingsRequested) {
                settingsRequested = true;
                fetchSettings(true);
            }
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<StudentsModelForNotes>>() {
            }.getType();
            // The cached JSON is the list that fetchSettings wrote with Gson, so it is read back
            // with the same element type.
            ArrayList<StudentsModelForNotes> students = gson.fromJson(studentsString, type);
            StringBuilder studentBuilder = new StringBuilder();
            // Splitting keeps any surrounding spaces, so " 7" does not match "7". An id matches
            // only if it is exactly equal apart from letter case.
            String[] ides = studentsIdsToCompare.split(",");
            ArrayList<String> idsToCompare = new ArrayList<>();
            for (String ide : ides) {
                idsToCompare.add(ide);
            }
            // With an empty cached list, the text field is not touched at all, so it keeps its
            // current content.
            if (students.size() > 0) {
                // A nested scan that costs students times ids comparisons. Every matching pair
                // appends one name followed by a comma.
                for (int i = 0; i < students.size(); i++) {
                    for (int j = 0; j < idsToCompare.size(); j++) {
                        if (idsToCompare.get(j).equalsIgnoreCase(students.get(i).getId())) {
                            studentBuilder.append(students.get(i).getName()).append(",");
                        }
                    }
                }
                String names = studentBuilder.toString();
                // Removes the trailing comma, so "Ann,Bob," becomes "Ann,Bob". The length check
                // skips this when nothing matched and the builder is empty.
                if (names.length() > 0) {
                    names = names.substring(0, names.length() - 1);
                }
                studentsInvolvedET.setText(names);
            }
        }
        String incidentsString = notesPrefs.getString(NotesData.INCIDENTS, "");
        // Same lookup as for students, against the cached incident list. This check runs even when
        // the student branch above has already started fetchSettings, but settings are requested
        // at most once.
        if (incidentsString.equalsIgnoreCase("")) {//no incidents found
            if (!settingsRequested) {
                settingsRequested = true;
                fetchSettings(true);
            }
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<IncidentsModel>>() {
            }.getType();
            ArrayList<IncidentsModel> incidents = gson.fromJson(incidentsString, type);
            StringBuilder incidentBuilder = new StringBuilder();
            // Incident ids are matched in the same way as students, exactly apart from case, so
            // the same ordering and duplicate rules apply.
            String[] ides = incidentIdsToCompare.split(",");
            ArrayList<String> idsToCompare = new ArrayList<>();
            for (String ide : ides) {
                idsToCompare.add(ide);
            }
            if (incidents.size() > 0) {
                for (int i = 0; i < incidents.size(); i++) {
                    for (int j = 0; j < idsToCompare.size(); j++) {
                        if (idsToCompare.get(j).equalsIgnoreCase(incidents.get(i).getId())) {
                            incidentBuilder.append(incidents.get(i).getName()).append(",");
                        }
                    }
                }
                Log.d("builder", incidentBuilder.toString());
                String names = incidentBuilder.toString();
                if (names.length() > 0) {
                    names = names.substring(0, names.length() - 1);
                }
                incidentTypeET.setText(names);
            }
        }
    }

    /**
     * Loads the note settings lists from the server and writes them to notesPrefs in one editor
     * batch. When reFetch is true, it then runs the id-to-name lookup again with the values stored
     * in the fields.
     */
    public void fetchSettings(Boolean reFetch) {
        loadingProgressDialogue.showDialog(ViewNote.this);
        // This replaces the call field, so from now on onDestroy cancels this request rather than
        // the note request.
        call = apiService.fetchSettings(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(ViewNote.this);
                // A non-successful status writes nothing to the cache. It only shows the snackbar.
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        // Every array key read below must be present. Otherwise getJSONArray
                        // throws before apply, and none of the values put into the editor are
                        // saved.
                        JSONArray jsonArray = object.getJSONArray("initNoteType");
                        Gson gson = new Gson();
                        SharedPreferences.Editor editor = notesPrefs.edit();
                        String year = object.getString("inityear");
                        String date = object.getString("initdate");
                        // The location default is a fixed string, not a value from the response.
                        // It is written on every successful parse.
                        editor.putString(NotesData.LOCATION, "On Campus");
                        editor.putString(NotesData.INIT_YEAR, year);
                        editor.putString(NotesData.INIT_DATE, date);
                        // Each list is only written when its array has entries. An empty array
                        // leaves whatever an earlier fetch cached under that key.
                        if (jsonArray.length() > 0) {
                            ArrayList<String> noteTypes = new ArrayList<>();
                            noteTypes.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Elements are stored with toString, so numeric entries are cached
                                // as their text form.
                                noteTypes.add(jsonArray.get(i).toString());
                            }
                            String json = gson.toJson(noteTypes);
                            editor.putString(NotesData.NOTE_TYPES, json);
                        }
                        JSONArray sanctionsJsonArray = object.getJSONArray("initSanctions");
                        if (sanctionsJsonArray.length() > 0) {
                            ArrayList<String> sanctions = new ArrayList<>();
                            sanctions.clear();
                            for (int i = 0; i < sanctionsJsonArray.length(); i++) {
                                sanctions.add(sanctionsJsonArray.get(i).toString());
                            }
                            String json = gson.toJson(sanctions);
                            editor.putString(NotesData.SANCTIONS, json);
                        }
                        JSONArray yearsJsonArray = object.getJSONArray("inityears");
                        if (yearsJsonArray.length() > 0) {
                            ArrayList<String> years = new ArrayList<>();
                            years.clear();
                            for (int i = 0; i < yearsJsonArray.length(); i++) {
                                years.add(yearsJsonArray.get(i).toString());
                            }
                            String json = gson.toJson(years);
                            editor.putString(NotesData.YEARS, json);
                        }
                        JSONArray incidentsJsonArray = object.getJSONArray("initIncidents");
                        if (incidentsJsonArray.length() > 0) {
                            ArrayList<IncidentsModel> incidentsModelArrayList = new ArrayList<>();
                            incidentsModelArrayList.clear();
                            for (int i = 0; i < incidentsJsonArray.length(); i++) {
                                JSONObject studentObject = incidentsJsonArray.getJSONObject(i);
                                String incidentName = studentObject.getString("incident");
                                // The id is read as an int and stored as its decimal text, which
                                // is the format convertIdsToNames compares against the split ids.
                                String incidentId = String.valueOf(studentObject.getInt("id"));
                                incidentsModelArrayList.add(new IncidentsModel(incidentId, incidentName, false));
                            }
                            String json = gson.toJson(incidentsModelArrayList);
                            editor.putString(NotesData.INCIDENTS, json);
                        }
                        JSONArray studentsJsonArray = object.getJSONArray("initstudents");
                        if (studentsJsonArray.length() > 0) {
                            ArrayList<StudentsModelForNotes> studentsArrayList = new ArrayList<>();
                            studentsArrayList.clear();
                            for (int i = 0; i < studentsJsonArray.length(); i++) {
                                JSONObject studentObject = studentsJsonArray.getJSONObject(i);
                                // The display name is firstname, a space, then lastname. For
                                // example, "Ann" and "Lee" become "Ann Lee".
                                String studentName = studentObject.getString("firstname") + " " + studentObject.getString("lastname");
                                String studentId = String.valueOf(studentObject.getInt("studentid"));
                                String classId = studentObject.getString("classid");
                                // Spaces in the image URL are encoded as %20 before caching.
                                String imageUrl = studentObject.getString("imageUrl").replace(" ", "%20");
                                studentsArrayList.add(new StudentsModelForNotes(studentId, studentName, false, classId, imageUrl));
                            }
                            String json = gson.toJson(studentsArrayList);
                            editor.putString(NotesData.STUDENTS, json);
                        }
                        JSONArray locationJsonArray = object.getJSONArray("initlocations");
                        if (locationJsonArray.length() > 0) {
                            ArrayList<String> locations = new ArrayList<>();
                            locations.clear();
                            for (int i = 0; i < locationJsonArray.length(); i++) {
                                locations.add(locationJsonArray.get(i).toString());
                            }
                            String json = gson.toJson(locations);
                            editor.putString(NotesData.LOCATIONS, json);
                        }
                        JSONArray statusJsonArray = object.getJSONArray("initstatus");
                        if (statusJsonArray.length() > 0) {
                            ArrayList<String> statuses = new ArrayList<>();
                            statuses.clear();
                            for (int i = 0; i < statusJsonArray.length(); i++) {
                                statuses.add(statusJsonArray.get(i).toString());
                            }
                            String json = gson.toJson(statuses);
                            editor.putString(NotesData.STATUSES, json);
                        }
                        // apply updates the in-memory preferences at once and writes to disk
                        // later. The lookup below therefore already sees the new lists.
                        editor.apply();
                        if (reFetch) {
                            //convert the ids again now that incidents and students are stored
                            convertIdsToNames(incidentIdsSelected, studentsInvolvedString);
                        }
                    } catch (JSONException | IOException e) {
                        // Parsing failed before apply, so the existing cache is left as it was.
                        Snackbar.make(parentLayout, "Something went wrong, please try again later.", Snackbar.LENGTH_SHORT).show();
                        Log.e("note_settings", "Could not read note settings", e);
                    }
                } else {
                    Snackbar.make(parentLayout, "Could not load settings to edit the note, please try again later.", Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same cancellation rule as the note request: a call cancelled from onDestroy must
                // not touch the closing screen.
                if (call.isCanceled()) {
                    return;
                }
                loadingProgressDialogue.dismissDialogue(ViewNote.this);
                if (Utils.isConnected(ViewNote.this)) {
                    Snackbar.make(parentLayout, "Could not load settings, please check your connection and try again.",
                            Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentLayout, "Could not load settings, No internet connection is available.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like the back button. Any other item returns false so
        // the default menu handling still runs.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // finish after super closes this screen even if the default back handling did not finish
        // it.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The cancel runs before super.onDestroy so that the pending callback takes the isCanceled
        // path and does not update views.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
