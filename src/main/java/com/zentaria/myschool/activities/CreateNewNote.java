/*
 * Lets a teacher or principal fill in and submit a school note for chosen students, with note
 * types such as house point, merit, incident or responsibility. onCreate binds the form views and
 * pickers. Most pickers read option lists cached as Gson JSON in the notes SharedPreferences, and
 * when a list is missing they call fetchSettings, which downloads the school's settings, caches
 * them and fills the default date, year, location and status. Students are chosen on a second
 * screen reached through the result launcher, and incidents in a multi-choice dialog; both leave
 * comma-joined names and ids in fields. Save runs validateFields, then createNoteModel builds the
 * JSON body and createANoteOnServer posts it, closing the screen with RESULT_OK on success.
 */
package com.zentaria.myschool.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.IncidentsModel;
import com.zentaria.myschool.model.NoteCreationModel;
import com.zentaria.myschool.model.StudentsModelForNotes;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.NotesData;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.htmleditor.HtmlTextEditor;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form state shared between callbacks: the view fields, the current Retrofit call, and
 * the joined student and incident strings that the selection callbacks write and createNoteModel
 * reads.
 */
public class CreateNewNote extends AppCompatActivity {

    //direct views
    ConstraintLayout parentLayout;
    /**
     * Fields with a click listener act as pickers and are filled only from dialogs or the student
     * screen; validateFields treats an empty text in any of these as not yet chosen.
     */
    EditText pickADateET, noteTypeET, incidentTypeET, locationET, commentsET, pointsET,
    studentsInvolvedET, statusET, sanctionET, yearET, orderMarkET, valueET;
    /**
     * Shared with the date picker, which replaces only year, month and day; the time of day stays
     * at the moment the screen was created, so the formatted date carries that time.
     */
    Calendar calendar;
    /**
     * Locale.US keeps the digits ASCII whatever the device language, since the formatted text is
     * sent unchanged as the note date.
     */
    private SimpleDateFormat dateFormatter, timeFormatter;
    private DatePickerDialog datePickerDialog;

    //switches
    SwitchCompat injurySwitch, witnessSwitch, showIncidentDetailsSwitch, showOnReportCardSwitch;

    //editors
    HtmlTextEditor injuryDetailsEditor, witnessDetailsEditor, incidentDetailsEditor;

    //labels
    TextView incidentTypeLabel, studentsInvolvedLabel, pointsLabel, sanctionLabel, valueLabel, orderMarkLabel;

    //buttons
    Button saveButton;

    //dialogues
    LoadingProgressDialogue loadingProgressDialogue;

    //shared prefs
    SharedPreferences notesPrefs, userPrefs;

    //retrofit
    ApiInterface apiService;
    /**
     * Reassigned by both fetchSettings and createANoteOnServer, so it only refers to the most
     * recently started request.
     */
    Call<ResponseBody> call;

    //others
    Gson gson;
    /**
     * Last list returned by the student picker; it is sent back to that picker as
     * preSelectedStudents JSON and is replaced as a whole on every successful return.
     */
    ArrayList<StudentsModelForNotes> involvedStudentsReceived = new ArrayList<>();
    /**
     * Student names, ids and class ids are set by the launcher callback, and incident names and
     * ids by the incident dialog's Done button; the first* values hold the first selected entry.
     * They stay null until those callbacks run, and clearIncidentFields sets the incident ones
     * back to null.
     */
    String firstClassId, commaSeparatedInvolvedStudentNames,
            commaSeparatedInvolvedStudentIds, commaSeparatedClassIds, commaSeparatedIncidents, commaSeparatedIncidentIds,
    firstIncidentId, firstInvolvedStudentId;
    ArrayList<IncidentsModel> checkedIncidents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_note);
        gson = new Gson();
        loadingProgressDialogue = new LoadingProgressDialogue();
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        setSupportActionBar(findViewById(R.id.toolbar_create_new_note));
        // getSupportActionBar cannot be null here because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Create New Note");
        // Anchor view for every snackbar this screen shows.
        parentLayout = findViewById(R.id.parent_layout);
        studentsInvolvedLabel = findViewById(R.id.students_involved_label);
        incidentTypeLabel = findViewById(R.id.incident_type_label);
        valueLabel = findViewById(R.id.value_label);
        sanctionLabel = findViewById(R.id.sanction_label_create_note);
        pointsLabel = findViewById(R.id.points_label_create_note);
        pointsET = findViewById(R.id.points_et_create_note);
        // notesPrefs holds the option lists and defaults cached by fetchSettings; userPrefs
        // supplies the role, user id and school name used when saving and fetching.
        notesPrefs = getSharedPreferences(NotesData.NOTES_DATA, Context.MODE_PRIVATE);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        showIncidentDetailsSwitch = findViewById(R.id.show_incident_details_switch);
        incidentDetailsEditor = findViewById(R.id.incident_details_html_editor);
        witnessSwitch = findViewById(R.id.show_witness_details_switch);
        witnessDetailsEditor = findViewById(R.id.witness_details_html_editor);
        injurySwitch = findViewById(R.id.show_injury_details_switch);
        injuryDetailsEditor = findViewById(R.id.injury_details_html_editor);
        pickADateET = findViewById(R.id.date_et_create_note);
        noteTypeET = findViewById(R.id.note_type_et_create_note);
        // This listener and the others below use views such as studentsInvolvedET, sanctionET and
        // orderMarkET that are assigned later in onCreate; that works because clicks can only
        // arrive after onCreate has returned.
        noteTypeET.setOnClickListener(v->{
            // An empty or absent cached list means settings were never loaded, so fetchSettings
            // starts instead and no dialog opens; the user has to tap again once the fetch
            // finishes.
            if (notesPrefs.getString(NotesData.NOTE_TYPES, "").equalsIgnoreCase("")){
                fetchSettings();
            } else {
                Gson gson = new Gson();
                Type typesType = new TypeToken<ArrayList<String>>(){}.getType();
                // The cached value is the JSON array of strings written by fetchSettings; it comes
                // back in stored order, and the index the dialog reports picks the same entry.
                ArrayList<String> types = gson.fromJson(notesPrefs.getString(NotesData.NOTE_TYPES, ""), typesType);
                new MaterialAlertDialogBuilder(this)
                        .setTitle("Select Note Type")
                        .setItems(types.toArray(new String[types.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                noteTypeET.setText(types.get(i));
                                // The cases match exact upper-case names, so a type with any other
                                // spelling fills the text but leaves the field visibility as it
                                // was.
                                switch (types.get(i)){
                                    // Point-based types first drop any incident choices through
                                    // clearIncidentFields so none are sent, then show only points
                                    // and students.
                                    case "HOUSE POINT": case "ACHIEVEMENT": case "OTHER": case "MERIT":
                                        clearIncidentFields();
                                        pointsLabel.setVisibility(View.VISIBLE);
                                        pointsET.setVisibility(View.VISIBLE);
                                        studentsInvolvedLabel.setVisibility(View.VISIBLE);
                                        studentsInvolvedET.setVisibility(View.VISIBLE);
                                        incidentTypeLabel.setVisibility(View.GONE);
                                        incidentTypeET.setVisibility(View.GONE);
                                        showIncidentDetailsSwitch.setVisibility(View.GONE);
                                        witnessSwitch.setVisibility(View.GONE);
                                        injurySwitch.setVisibility(View.GONE);
                                        sanctionLabel.setVisibility(View.GONE);
                                        sanctionET.setVisibility(View.GONE);
                                        break;
                                    // INCIDENT keeps any earlier incident choices and shows
                                    // incident type, the three detail switches and sanction; the
                                    // order-mark fields stay as the sanction picker last left
                                    // them.
                                    case "INCIDENT": pointsLabel.setVisibility(View.GONE);
                                        pointsET.setVisibility(View.GONE);
                                        studentsInvolvedLabel.setVisibility(View.VISIBLE);
                                        studentsInvolvedET.setVisibility(View.VISIBLE);
                                        incidentTypeLabel.setVisibility(View.VISIBLE);
                                        incidentTypeET.setVisibility(View.VISIBLE);
                                        showIncidentDetailsSwitch.setVisibility(View.VISIBLE);
                                        witnessSwitch.setVisibility(View.VISIBLE);
                                        injurySwitch.setVisibility(View.VISIBLE);
                                        sanctionLabel.setVisibility(View.VISIBLE);
                                        sanctionET.setVisibility(View.VISIBLE);break;
                                    // Same layout as the point types but with points hidden as
                                    // well; text already typed into points is not cleared.
                                    case "RESPONSIBILITY":
                                        clearIncidentFields();
                                        pointsLabel.setVisibility(View.GONE);
                                        pointsET.setVisibility(View.GONE);
                                        studentsInvolvedLabel.setVisibility(View.VISIBLE);
                                        studentsInvolvedET.setVisibility(View.VISIBLE);
                                        incidentTypeLabel.setVisibility(View.GONE);
                                        incidentTypeET.setVisibility(View.GONE);
                                        showIncidentDetailsSwitch.setVisibility(View.GONE);
                                        witnessSwitch.setVisibility(View.GONE);
                                        injurySwitch.setVisibility(View.GONE);
                                        sanctionLabel.setVisibility(View.GONE);
                                        sanctionET.setVisibility(View.GONE);
                                }
                            }
                        })
                        .show();
            }
        });
        locationET = findViewById(R.id.location_et_create_note);
        // Same cache-or-fetch pattern as note types, with a plain single-choice list that only
        // fills the text.
        locationET.setOnClickListener(v->{
            if (notesPrefs.getString(NotesData.LOCATIONS, "").equalsIgnoreCase("")){
                fetchSettings();
            } else {
                Gson gson = new Gson();
                Type locationsType = new TypeToken<ArrayList<String>>(){}.getType();
                ArrayList<String> locations = gson.fromJson(notesPrefs.getString(NotesData.LOCATIONS, ""), locationsType);
                new MaterialAlertDialogBuilder(this)
                        .setTitle("Select Location")
                        .setItems(locations.toArray(new String[locations.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                locationET.setText(locations.get(i));
                            }
                        })
                        .show();
            }
        });
        statusET = findViewById(R.id.status_et_create_note);
        statusET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statuses follow the same pattern; the chosen text replaces the Reported default
                // that onCreate or fetchSettings put there.
                if (notesPrefs.getString(NotesData.STATUSES, "").equalsIgnoreCase("")){
                    fetchSettings();
                } else {
                    Gson gson = new Gson();
                    Type statusType = new TypeToken<ArrayList<String>>(){}.getType();
                    ArrayList<String> statuses = gson.fromJson(notesPrefs.getString(NotesData.STATUSES, ""), statusType);
                    new MaterialAlertDialogBuilder(CreateNewNote.this)
                            .setTitle("Select Location")
                            .setItems(statuses.toArray(new String[statuses.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    statusET.setText(statuses.get(i));
                                }
                            })
                            .show();
                }
            }
        });
        studentsInvolvedET = findViewById(R.id.students_involved_et_create_note);
        // Opens the student picker with the current selection; the picked students arrive in
        // launcher, not in this handler.
        studentsInvolvedET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateNewNote.this, SelectInvolvedStudents.class);
                intent.putExtra("preSelectedStudents", gson.toJson(involvedStudentsReceived));
                launcher.launch(intent);
            }
        });
        incidentTypeET = findViewById(R.id.incident_type_et_create_note);
        incidentTypeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notesPrefs.getString(NotesData.INCIDENTS, "").equalsIgnoreCase("")){
                    fetchSettings();
                } else {
                    Gson gson = new Gson();
                    // Incidents are cached as IncidentsModel objects stored with selected false,
                    // so each tap builds a fresh list and the dialog opens with nothing checked,
                    // since checkedItems is null.
                    Type incidentsType = new TypeToken<ArrayList<IncidentsModel>>(){}.getType();
                    ArrayList<IncidentsModel> incidents = gson.fromJson(notesPrefs.getString(NotesData.INCIDENTS, ""), incidentsType);
                    // The dialog shows only names; positions in items line up with incidents, so
                    // which indexes the same model.
                    CharSequence[] items = new CharSequence[incidents.size()];
                    for (int i=0; i<incidents.size(); i++){
                        items[i]=incidents.get(i).getName();
                    }
                    new MaterialAlertDialogBuilder(CreateNewNote.this)
                            .setTitle("Select Incident")
                            .setMultiChoiceItems(items,
                                    null,
                                    new DialogInterface.OnMultiChoiceClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which,
                                                            boolean isChecked) {
                                            // The selection is kept on this local list only and
                                            // never written back to the cache, so Cancel just
                                            // drops it.
                                            IncidentsModel incidentsModel = incidents.get(which);
                                            incidentsModel.setSelected(isChecked);
                                        }
                                    })
                            .setPositiveButton(R.string.incident_select_done, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    StringBuilder commaSeparates = new StringBuilder();
                                    StringBuilder incidentIds = new StringBuilder();
                                    // Only the first checked entry in list order is needed here,
                                    // so the loop stops at it.
                                    for (int j=0; j<incidents.size(); j++){
                                        if (incidents.get(j).getSelected()){
                                            //not necessary to comma separate this, as just one first id is needed.
                                            firstIncidentId = incidents.get(j).getId();
                                            break;
                                        }
                                    }
                                    // Joins the checked entries in list order. Example: with A (id
                                    // 3), B (id 7) and C (id 9), and A and C checked,
                                    // firstIncidentId becomes 3, the names A,C and the ids 3,9
                                    // once the trailing commas are cut.
                                    for (int b=0; b<incidents.size(); b++){
                                        if(incidents.get(b).getSelected()){
                                            commaSeparates.append(incidents.get(b).getName()).append(",");
                                            incidentIds.append(incidents.get(b).getId()).append(",");
                                        }
                                    }
                                    commaSeparatedIncidents = commaSeparates.toString();
                                    commaSeparatedIncidentIds = incidentIds.toString();
                                    // With nothing checked both strings are empty, the trim is
                                    // skipped and the field shows empty text, which validateFields
                                    // rejects for an INCIDENT note.
                                    if (commaSeparatedIncidents.length()>0){
                                        commaSeparatedIncidents = commaSeparatedIncidents.substring(0, commaSeparatedIncidents.length()-1);
                                    }
                                    if (commaSeparatedIncidentIds.length()>0){
                                        commaSeparatedIncidentIds = commaSeparatedIncidentIds.substring(0, commaSeparatedIncidentIds.length()-1);
                                    }
                                    incidentTypeET.setText(commaSeparatedIncidents);

                                }
                            })
                            .setNegativeButton(R.string.incident_select_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //dismiss
                                }
                            })
                            .show();
                }


            }
        });
        sanctionET = findViewById(R.id.sanction_et_create_note);
        sanctionET.setOnClickListener(v->{
            if (notesPrefs.getString(NotesData.SANCTIONS, "").equalsIgnoreCase("")){
                fetchSettings();
            } else {
                Gson gson = new Gson();
                Type sanctionsType = new TypeToken<ArrayList<String>>(){}.getType();
                ArrayList<String> sanctions = gson.fromJson(notesPrefs.getString(NotesData.SANCTIONS, ""), sanctionsType);
                new MaterialAlertDialogBuilder(this)
                        .setTitle("Select Location")
                        .setItems(sanctions.toArray(new String[sanctions.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The comparison with order mark ignores case; validateFields and
                                // createNoteModel make the same comparison to decide whether the
                                // order-mark text is required and sent.
                                if (sanctions.get(i).equalsIgnoreCase("order mark")){
                                    orderMarkLabel.setVisibility(View.VISIBLE);
                                    orderMarkET.setVisibility(View.VISIBLE);
                                } else {
                                    orderMarkLabel.setVisibility(View.GONE);
                                    orderMarkET.setVisibility(View.GONE);
                                }
                                sanctionET.setText(sanctions.get(i));
                            }
                        })
                        .show();
            }
        });
        // Assigned after the sanction listener that uses them, which is fine because that listener
        // runs only on a later click.
        orderMarkLabel = findViewById(R.id.order_mark_type_label);
        orderMarkET = findViewById(R.id.order_mark_type_et_create_note);
        valueET = findViewById(R.id.value_et_create_note);
        showOnReportCardSwitch = findViewById(R.id.show_on_report_card_switch);
        yearET = findViewById(R.id.year_et_create_note);
        yearET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Years use the same cache-or-fetch pattern; the initial year comes from the
                // cached INIT_YEAR or from fetchSettings.
                if (notesPrefs.getString(NotesData.YEARS, "").equalsIgnoreCase("")){
                    fetchSettings();
                } else {
                    Gson gson = new Gson();
                    Type yearsType = new TypeToken<ArrayList<String>>(){}.getType();
                    ArrayList<String> years = gson.fromJson(notesPrefs.getString(NotesData.YEARS, ""), yearsType);
                    new MaterialAlertDialogBuilder(CreateNewNote.this)
                            .setTitle("Select Year")
                            .setItems(years.toArray(new String[years.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    yearET.setText(years.get(i));
                                }
                            })
                            .show();
                }


            }
        });
        commentsET = findViewById(R.id.comments_et_create_note);
        calendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        timeFormatter = new SimpleDateFormat("hh:mm:ss", Locale.US);
        // The picker starts on the day the screen opened; its month is zero-based like Calendar's,
        // so it goes straight into calendar.set.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // apply the picked year, month and day before formatting
                calendar.set(year, month, dayOfMonth);
                pickADateET.setText(dateFormatter.format(calendar.getTime()));
                datePickerDialog.dismiss();
            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The dialog object is reused across taps rather than rebuilt each time.
        pickADateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });
        // Each switch only toggles its editor's visibility and keeps the editor text;
        // createNoteModel reads that text only while the switch is on, so hidden text is never
        // sent.
        showIncidentDetailsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    incidentDetailsEditor.setVisibility(View.VISIBLE);
                } else {
                    incidentDetailsEditor.setVisibility(View.GONE);
                }
            }
        });
        witnessSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    witnessDetailsEditor.setVisibility(View.VISIBLE);
                } else {
                    witnessDetailsEditor.setVisibility(View.GONE);
                }
            }
        });
        injurySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    injuryDetailsEditor.setVisibility(View.VISIBLE);
                } else {
                    injuryDetailsEditor.setVisibility(View.GONE);
                }
            }
        });
        //if incidents data found, fill in the defaults, else fetch all current settings for notes creation.
        if (notesPrefs.getString(NotesData.INCIDENTS, "").equalsIgnoreCase("")){
            fetchSettings();
        } else {
            // Cached defaults: LOCATION is always stored as On Campus by fetchSettings, so these
            // match what a fresh load would fill, and status starts as Reported either way.
            locationET.setText(notesPrefs.getString(NotesData.LOCATION, ""));
            pickADateET.setText(notesPrefs.getString(NotesData.INIT_DATE, ""));
            yearET.setText(notesPrefs.getString(NotesData.INIT_YEAR, ""));
            statusET.setText("Reported");
        }
        // Starting layout, the same one the RESPONSIBILITY choice gives: students shown, points
        // and every incident input hidden until a note type is picked.
        pointsLabel.setVisibility(View.GONE);
        pointsET.setVisibility(View.GONE);
        studentsInvolvedLabel.setVisibility(View.VISIBLE);
        studentsInvolvedET.setVisibility(View.VISIBLE);
        incidentTypeLabel.setVisibility(View.GONE);
        incidentTypeET.setVisibility(View.GONE);
        showIncidentDetailsSwitch.setVisibility(View.GONE);
        witnessSwitch.setVisibility(View.GONE);
        injurySwitch.setVisibility(View.GONE);
        sanctionLabel.setVisibility(View.GONE);
        sanctionET.setVisibility(View.GONE);
        saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving always goes through validation; nothing is posted from here directly.
                validateFields();
            }
        });
    }

    /**
     * Checks the fields in a fixed order and shows a snackbar for the first missing one only, then
     * returns without saving. The common fields come first, then the rules for the chosen note
     * type; createNoteModel runs only when every check passes.
     */
    public void validateFields(){
        if (pickADateET.getText().toString().equalsIgnoreCase("")){
            Snackbar.make(parentLayout, "Pick a date to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (noteTypeET.getText().toString().equalsIgnoreCase("")){
            Snackbar.make(parentLayout, "Select note type to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (locationET.getText().toString().equalsIgnoreCase("")){
            Snackbar.make(parentLayout, "Select location to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (statusET.getText().toString().equalsIgnoreCase("")){
            Snackbar.make(parentLayout, "Select a status to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (studentsInvolvedET.getText().toString().equalsIgnoreCase("")){
            Snackbar.make(parentLayout, "Select involved students to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (valueET.getText().toString().equalsIgnoreCase("")){
            Snackbar.make(parentLayout, "Add value to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (yearET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Select year to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (commentsET.getText().toString().equalsIgnoreCase("")){
            Snackbar.make(parentLayout, "Add comments to save the note.", Snackbar.LENGTH_SHORT).show();
        } else {
            // Note types are matched exactly and with case here, while sanction text is compared
            // without case; a type outside these cases needs nothing beyond the common fields.
            switch (noteTypeET.getText().toString()){
                case "HOUSE POINT": case "ACHIEVEMENT": case "MERIT": case "OTHER": if(pointsET.getText().toString().equalsIgnoreCase("")){
                    Snackbar.make(parentLayout, "Add points to proceed.",Snackbar.LENGTH_SHORT).show();
                    return;
                }
                break;
                // For an incident, the editors' blank markup <p><br></p> counts as no content, so
                // a detail switch that is on with that content stops the save.
                case "INCIDENT" : if (incidentTypeET.getText().toString().equalsIgnoreCase("")){
                    Snackbar.make(parentLayout, "Select incident type to proceed.", Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (showIncidentDetailsSwitch.isChecked() &&
                        incidentDetailsEditor.getText().toString().equalsIgnoreCase("<p><br></p>")){
                    Snackbar.make(parentLayout, "Add incident details to proceed.", Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (injurySwitch.isChecked() &&
                        injuryDetailsEditor.getText().toString().equalsIgnoreCase("<p><br></p>")){
                    Snackbar.make(parentLayout, "Add injury details to proceed.", Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (sanctionET.getText().toString().equalsIgnoreCase("")){
                    Snackbar.make(parentLayout, "Select a sanction to proceed.", Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (sanctionET.getText().toString().equalsIgnoreCase("order mark")
                        && orderMarkET.getText().toString().equalsIgnoreCase("")){
                    Snackbar.make(parentLayout, "Add order mark to proceed.", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                break;
                default:
                    break;
            }
            // A JSONException from createNoteModel is rethrown unchecked, so it is not handled
            // here and leaves the click handler as a RuntimeException.
            try {
                createNoteModel();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Resets everything tied to incidents. Unchecking the switches fires their listeners, which
     * hide the three editors, and the stored incident strings become null so a non-incident note
     * carries no incident ids.
     */
    private void clearIncidentFields(){
        showIncidentDetailsSwitch.setChecked(false);
        witnessSwitch.setChecked(false);
        injurySwitch.setChecked(false);
        sanctionET.setText("");
        orderMarkLabel.setVisibility(View.GONE);
        orderMarkET.setVisibility(View.GONE);
        incidentTypeET.setText("");
        firstIncidentId = null;
        commaSeparatedIncidents = null;
        commaSeparatedIncidentIds = null;
    }

    /**
     * Collects the optional texts only for parts that are switched on, then builds the model
     * according to the user's role.
     */
    public void createNoteModel() throws JSONException {
        String witnessDetails = null, injuryDetails = null, incidentDetail = null, orderMarkType = null;
        if (witnessSwitch.isChecked()) {
            witnessDetails = witnessDetailsEditor.getText();
        }
        if (injurySwitch.isChecked()){
            injuryDetails = injuryDetailsEditor.getText();
        }
        if (showIncidentDetailsSwitch.isChecked()){
            incidentDetail = incidentDetailsEditor.getText();
        }
        // The order-mark type is filled only for an order mark sanction; otherwise it stays null,
        // even if that field still holds old text.
        if (sanctionET.getText().toString().equalsIgnoreCase("order mark")){
            orderMarkType = orderMarkET.getText().toString();
        }

        // The teacher and principal branches differ only in which argument slot receives the user
        // id, the other slot getting null; any other role builds and posts nothing and shows no
        // message.
        if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("teacher")){
            // valueET goes through Integer.parseInt, and validation only checks that it is
            // non-empty, so non-digit text throws NumberFormatException here.
            NoteCreationModel noteCreationModel = new NoteCreationModel(injurySwitch.isChecked(), witnessSwitch.isChecked(),
                    firstClassId, commaSeparatedClassIds, showIncidentDetailsSwitch.isChecked(), incidentDetail, firstIncidentId,
                    commaSeparatedIncidentIds, injuryDetails, locationET.getText().toString(), commentsET.getText().toString(),
                    pickADateET.getText().toString(), "-1", noteTypeET.getText().toString(), orderMarkType, true,
                    null, sanctionET.getText().toString(), showOnReportCardSwitch.isChecked(), statusET.getText().toString(),
                    firstInvolvedStudentId, commaSeparatedInvolvedStudentIds, userPrefs.getString(UserDetails.USER_ID, ""),
                    "", witnessDetails, yearET.getText().toString(), Integer.parseInt(valueET.getText().toString()));
            // The model goes through Gson to a JSON string and back into a JSONObject; with Gson's
            // default settings null fields are left out, so unused parts such as incident ids on a
            // merit note are absent rather than null.
            JSONObject noteCreationJSON = new JSONObject(gson.toJson(noteCreationModel));
            Log.d("created_obj", noteCreationJSON.toString());
            createANoteOnServer(noteCreationJSON);
        }
        else if(userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("principal")){
            NoteCreationModel noteCreationModel = new NoteCreationModel(injurySwitch.isChecked(), witnessSwitch.isChecked(),
                    firstClassId, commaSeparatedClassIds, showIncidentDetailsSwitch.isChecked(), incidentDetail, firstIncidentId,
                    commaSeparatedIncidentIds, injuryDetails, locationET.getText().toString(), commentsET.getText().toString(),
                    pickADateET.getText().toString(), "-1", noteTypeET.getText().toString(), orderMarkType, true,
                    userPrefs.getString(UserDetails.USER_ID, ""), sanctionET.getText().toString(), showOnReportCardSwitch.isChecked(),
                    statusET.getText().toString(), firstInvolvedStudentId, commaSeparatedInvolvedStudentIds,
                    null, "", witnessDetails, yearET.getText().toString(), Integer.parseInt(valueET.getText().toString()));
            JSONObject noteCreationJSON = new JSONObject(gson.toJson(noteCreationModel));
            Log.d("created_obj", noteCreationJSON.toString());
            createANoteOnServer(noteCreationJSON);
        }


    }

    /**
     * Shows the progress dialogue, posts the JSON for the school named in user prefs, and
     * dismisses the dialogue in both callbacks before acting on the result.
     */
    public void createANoteOnServer(JSONObject noteObject){
        loadingProgressDialogue.showDialog(this);
        // The body is the JSONObject's string form, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), noteObject.toString());
        call = apiService.createNewNote(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("response_creating_note", response.toString());
                loadingProgressDialogue.dismissDialogue(CreateNewNote.this);
                // Success hands the caller RESULT_OK with note_created set to true and closes this
                // screen.
                if (response.isSuccessful()){
                    Intent intent = new Intent();
                    intent.putExtra("note_created", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // When the error body parses, it is logged. The snackbar appears whether or
                    // not the body can be read or parsed.
                    JSONObject errorObject = null;
                    try {
                        // Only the error body's parsing decides which branch runs; the user sees
                        // the same snackbar in both.
                        errorObject = new JSONObject(response.errorBody().string());
                        Log.d("error_creating_note", errorObject.toString());
                        Snackbar.make(parentLayout, "Could not create new note, please try again later.",
                                Snackbar.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        Snackbar.make(parentLayout, "Could not create new note, please try again later.",
                                Snackbar.LENGTH_SHORT).show();
                        Log.e("error_creating_note", "Could not read error body", e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(CreateNewNote.this);
                // Utils.isConnected picks the message: connected means the request itself failed,
                // otherwise the device is offline.
                if (Utils.isConnected(CreateNewNote.this)){
                    Snackbar.make(parentLayout, "Could not create new note, please check your connection and try again.",
                            Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentLayout, "No internet connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Downloads the note-creation settings for the school, caches them in notesPrefs and fills the
     * form defaults. Every pref goes through one editor that is applied at the end, so a missing
     * key or bad JSON anywhere throws before apply and nothing is cached, although any default
     * texts already set before the throw stay on screen.
     */
    public void fetchSettings(){
        loadingProgressDialogue.showDialog(this);
        call = apiService.fetchSettings(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(CreateNewNote.this);
                if (response.isSuccessful()){
                    JSONObject responseObject = null;
                    try {
                        responseObject = new JSONObject(response.body().string());
                        // Every key read below is required: getJSONArray and getString throw
                        // JSONException when it is missing, which lands in the catch.
                        JSONArray noteTypes = responseObject.getJSONArray("initNoteType");
                        Gson gson = new Gson();
                        SharedPreferences.Editor editor = notesPrefs.edit();
                        String inityear = responseObject.getString("inityear");
                        String initdate = responseObject.getString("initdate");

                        // Location always defaults to On Campus whatever the server sends; year
                        // and date come from inityear and initdate.
                        editor.putString(NotesData.LOCATION, "On Campus");
                        editor.putString(NotesData.INIT_YEAR, inityear);
                        editor.putString(NotesData.INIT_DATE, initdate);

                        // The defaults go straight into the form as well as into the cache, so the
                        // current screen shows them without a restart.
                        locationET.setText("On Campus");
                        yearET.setText(inityear);
                        pickADateET.setText(initdate);
                        statusET.setText("Reported");

                        // Each list is cached only when non-empty; an empty list leaves its key as
                        // it was, so a list that was never cached keeps sending its picker back to
                        // fetchSettings.
                        if (noteTypes.length()>0){
                            ArrayList<String> types = new ArrayList<>();
                            types.clear();
                            for (int i=0; i<noteTypes.length(); i++){
                                // Each entry becomes its string form, so numbers in the array are
                                // stored as text.
                                types.add(noteTypes.get(i).toString());
                            }
                            editor.putString(NotesData.NOTE_TYPES, gson.toJson(types));
                        }

                        JSONArray sanctions = responseObject.getJSONArray("initSanctions");
                        if (sanctions.length()>0){
                            ArrayList<String> sanctionArrayList = new ArrayList<>();
                            sanctionArrayList.clear();
                            for (int i=0; i<sanctions.length(); i++){
                                sanctionArrayList.add(sanctions.get(i).toString());
                            }
                            editor.putString(NotesData.SANCTIONS, gson.toJson(sanctionArrayList));
                        }

                        JSONArray years = responseObject.getJSONArray("inityears");
                        if (years.length()>0){
                            ArrayList<String> yearsArrayList = new ArrayList<>();
                            yearsArrayList.clear();
                            for (int i=0; i<years.length(); i++){
                                yearsArrayList.add(years.get(i).toString());
                            }
                            editor.putString(NotesData.YEARS, gson.toJson(yearsArrayList));
                        }

                        // Incidents are stored as IncidentsModel with the numeric id turned into a
                        // string and selected false, which is the state the incident dialog relies
                        // on.
                        JSONArray incidents = responseObject.getJSONArray("initIncidents");
                        if (incidents.length()>0){
                            ArrayList<IncidentsModel> incidentsArrayList = new ArrayList<>();
                            incidentsArrayList.clear();
                            for (int i=0; i<incidents.length(); i++){
                                JSONObject jsonObject = incidents.getJSONObject(i);
                                String incidentName = jsonObject.getString("incident");
                                int incidentIdInt = jsonObject.getInt("id");
                                String incidentId = String.valueOf(incidentIdInt);
                                IncidentsModel incidentsModel = new IncidentsModel(
                                        incidentId, incidentName, false
                                );
                                incidentsArrayList.add(incidentsModel);
                            }
                            editor.putString(NotesData.INCIDENTS, gson.toJson(incidentsArrayList));
                        }

                        JSONArray students = responseObject.getJSONArray("initstudents");
                        if (students.length()>0){
                            ArrayList<StudentsModelForNotes> studentsArrayList = new ArrayList<>();
                            studentsArrayList.clear();
                            for (int i=0; i<students.length(); i++){
                                JSONObject jsonObject = students.getJSONObject(i);
                                // The display name is first and last name joined by one space; the
                                // numeric studentid is stored as a string, and spaces in imageUrl
                                // are replaced with %20.
                                String studentName = jsonObject.getString("firstname") + " " +
                                        jsonObject.getString("lastname");
                                int idInt = jsonObject.getInt("studentid");
                                String studentId = String.valueOf(idInt);
                                String classId = jsonObject.getString("classid");
                                String imageData = jsonObject.getString("imageUrl").replace(" ", "%20");
                                studentsArrayList.add(new StudentsModelForNotes(studentId, studentName, false, classId, imageData));
                            }
                            // Students are cached for use outside this screen; nothing here reads
                            // the STUDENTS key.
                            editor.putString(NotesData.STUDENTS, gson.toJson(studentsArrayList));
                        }
                        JSONArray locations = responseObject.getJSONArray("initlocations");
                        if (locations.length()>0){
                            ArrayList<String> locationsArrayList = new ArrayList<>();
                            locationsArrayList.clear();
                            for (int i=0; i<locations.length(); i++){
                                locationsArrayList.add(locations.get(i).toString());
                            }
                            editor.putString(NotesData.LOCATIONS, gson.toJson(locationsArrayList));
                        }
                        JSONArray statuses = responseObject.getJSONArray("initstatus");
                        if (statuses.length()>0){
                            ArrayList<String> statusesArrayList = new ArrayList<>();
                            statusesArrayList.clear();
                            for (int i=0; i<statuses.length(); i++){
                                statusesArrayList.add(statuses.get(i).toString());
                            }
                            editor.putString(NotesData.STATUSES, gson.toJson(statusesArrayList));
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the pickers see the new lists on their next tap.
                        editor.apply();
                    } catch (JSONException | IOException e) {
                        Snackbar.make(parentLayout, "Something went wrong, please try again later.",
                                Snackbar.LENGTH_SHORT).show();
                        Log.e("error_fetching_settings", "Could not parse settings", e);
                    }
                } else {
                    Snackbar.make(parentLayout, "Could not load settings to create new note, please try again later.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same offline-or-not split as when creating a note, with a settings-specific
                // message.
                loadingProgressDialogue.dismissDialogue(CreateNewNote.this);
                if (Utils.isConnected(CreateNewNote.this)){
                    Snackbar.make(parentLayout, "Could not load settings, please check your connection and try again.",
                            Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentLayout, "Could not load settings, No internet connection is available.",
                            Snackbar.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. On RESULT_OK with the involved_students_string extra it
     * replaces the selection and rebuilds the joined strings; any other result keeps the earlier
     * selection.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK){
                if (result.getData().hasExtra("involved_students_string")){
                    Intent intent = result.getData();
                    String studentDataString = intent.getStringExtra("involved_students_string");
                    Type studentType = new TypeToken<ArrayList<StudentsModelForNotes>>(){}.getType();
                    // The extra is the Gson JSON of a StudentsModelForNotes list, parsed with the
                    // same type shape used for the preSelectedStudents extra.
                    involvedStudentsReceived = gson.fromJson(studentDataString, studentType);
                    // Reads entry 0, so the returned list must hold at least one student.
                    firstClassId = involvedStudentsReceived.get(0).getClassId();
                    firstInvolvedStudentId=involvedStudentsReceived.get(0).getId();
                    StringBuilder selectedStudentsNames = new StringBuilder();
                    StringBuilder selectedStudentsIds = new StringBuilder();
                    StringBuilder classIds = new StringBuilder();
                    // Example: students A (id 4, class 2) and B (id 9, class 5) give A,B then 4,9
                    // then 2,5 once each trailing comma is cut; class ids are not deduplicated, so
                    // two students in class 2 give 2,2.
                    for (int i=0; i<involvedStudentsReceived.size(); i++ ){
                        selectedStudentsNames.append(involvedStudentsReceived.get(i).getName()).append(",");
                        selectedStudentsIds.append(involvedStudentsReceived.get(i).getId()).append(",");
                        classIds.append(involvedStudentsReceived.get(i).getClassId()).append(",");
                    }
                    commaSeparatedInvolvedStudentNames = selectedStudentsNames.toString();
                    commaSeparatedInvolvedStudentIds = selectedStudentsIds.toString();
                    commaSeparatedClassIds = classIds.toString();
                    if (commaSeparatedInvolvedStudentNames.length()>0){
                        commaSeparatedInvolvedStudentNames = commaSeparatedInvolvedStudentNames.substring
                                (0, commaSeparatedInvolvedStudentNames.length()-1);
                    }
                    if (commaSeparatedInvolvedStudentIds.length()>0){
                        commaSeparatedInvolvedStudentIds = commaSeparatedInvolvedStudentIds.substring
                                (0, commaSeparatedInvolvedStudentIds.length()-1);
                    }
                    if(commaSeparatedClassIds.length()>0){
                        commaSeparatedClassIds = commaSeparatedClassIds.substring(0, commaSeparatedClassIds.length()-1);
                    }
                    // Only names are shown; the ids and class ids wait in the fields for
                    // createNoteModel.
                    studentsInvolvedET.setText(commaSeparatedInvolvedStudentNames);
                }
            }
        }
    });

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow acts as back; any other item returns false and is not handled here.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return false;
    }
}
