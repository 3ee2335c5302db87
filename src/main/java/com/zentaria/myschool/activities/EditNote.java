/*
 * Loads one note from the server by the id passed in the starting intent, fills an edit form with
 * it, and sends the whole edited note back as JSON. The dropdown-style fields read their choices
 * from JSON lists cached in the notes SharedPreferences; fetchSettings downloads and stores those
 * lists when a cache entry is empty. onCreate wires every view and listener and then calls
 * fetchNoteDetails. Its response fills the form and the shared id fields, then calls
 * convertIdsToNames, which turns the stored ids back into names through the same cache. On save,
 * validateFields, createNoteModel and updateNote run in that order, and a successful update ends
 * the activity with RESULT_OK.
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
import java.util.Objects;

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
 * A single screen that edits an existing note. The id fields below are filled by three sources:
 * the fetched note, the incident dialog and the student picker result. createNoteModel and
 * fetchSettings read them later.
 */
public class EditNote extends AppCompatActivity {
    Gson gson;
    EditText pickADateET, locationET, statusET, valueET, commentsET, yearET,studentsInvolvedET,incidentTypeET, sanctionET, orderMarkET;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    Calendar calendar;
    LoadingProgressDialogue loadingProgressDialogue;
    /**
     * Holds whichever request was enqueued last; fetch, settings and update all reuse this one
     * field.
     */
    Call<ResponseBody> call;
    ApiInterface apiService;
    SharedPreferences userPrefs;
    /**
     * Set from the "note_id" extra and left null when the intent has no extras. It is part of both
     * the fetch and the update request and is placed in the saved model.
     */
    String noteId;
    ConstraintLayout parentLayout;
    SwitchCompat showIncidentDetailsSwitch, witnessSwitch, injurySwitch, showOnReportCardSwitch;
    HtmlTextEditor incidentDetailsEditor, witnessDetailsEditor, injuryDetailsEditor;
    String studentsInvolvedString = "", incidentIdsSelected = "";
    SharedPreferences notesPrefs;
    EditText noteTypeET;
    Button saveButton;
    TextView pointsLabel, studentsInvolvedLabel, incidentTypeLabel, sanctionLabel, valueLabel, orderMarkLabel;
    ArrayList<IncidentsModel> checkedIncidents = new ArrayList<>();
    /**
     * The students currently chosen. convertIdsToNames refills it from the cache, and the picker
     * result replaces it with a new list. Its JSON is passed to the picker so the current choice
     * shows there.
     */
    ArrayList<StudentsModelForNotes> involvedStudentsReceived = new ArrayList<>();
    /**
     * Both strings hold values joined by commas with no trailing comma, in the order their source
     * list gives them.
     */
    String commaSeparatedInvolvedStudentNames, commaSeparatedInvolvedStudentIds;
    String commaSeparatedIncidents, commaSeparatedIncidentIds;
    EditText pointsET;
    /**
     * Hold the id of the first selected incident, the first involved student and that student's
     * class. They are sent next to the full comma-separated lists.
     */
    String firstIncidentId,firstInvolvedStudentId, firstClassId;
    String commaSeparatedClassIds;
    /**
     * Becomes true the first time convertIdsToNames requests settings, and nothing resets it.
     * Later calls, including the one made after the refreshed settings arrive, therefore cannot
     * start another request for this activity instance.
     */
    boolean settingsRefreshRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        setContentView(R.layout.activity_edit_note);
        Toolbar toolbar = findViewById(R.id.toolbar_edit_note);
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar, but setSupportActionBar on the previous
        // line has just installed the toolbar as one. The up arrow is handled in
        // onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Note");
        loadingProgressDialogue = new LoadingProgressDialogue();
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        parentLayout = findViewById(R.id.parent_layout);
        notesPrefs = getSharedPreferences(NotesData.NOTES_DATA, Context.MODE_PRIVATE);

        // noteId keeps its default null when there are no extras. The field is read later by
        // fetchNoteDetails, createNoteModel and updateNote.
        Bundle b = getIntent().getExtras();
        if(b!=null) {
            noteId = b.getString("note_id");
        }

        parentLayout = findViewById(R.id.parent_layout);
        studentsInvolvedLabel = findViewById(R.id.students_involved_label);
        incidentTypeLabel = findViewById(R.id.incident_type_label);
        valueLabel = findViewById(R.id.value_label);
        sanctionLabel = findViewById(R.id.sanction_label_create_note);
        pointsLabel = findViewById(R.id.points_label_create_note);
        pointsET = findViewById(R.id.points_et_create_note);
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
        // The note type picker. An empty string in the cache means fetchSettings has never stored
        // this list. In that case a settings request is made instead of opening the dialog.
        noteTypeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notesPrefs.getString(NotesData.NOTE_TYPES, "").equalsIgnoreCase("")) {
                    fetchSettings(false);
                } else {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<String>>(){}.getType();
                    // The cached value is the JSON array that fetchSettings wrote with Gson, read
                    // back here as a list of strings. It is parsed again on each tap, so a
                    // refreshed cache is picked up without restarting the screen.
                    ArrayList<String> types = gson.fromJson(notesPrefs.getString(NotesData.NOTE_TYPES, ""), listType);
                    new MaterialAlertDialogBuilder(EditNote.this)
                            .setTitle("Select Note Type")
                            .setItems(types.toArray(new String[types.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The chosen text goes straight into the field. validateFields
                                    // and the switch below match this exact string.
                                    noteTypeET.setText(types.get(which));

                                    // The chosen type decides which optional fields are visible.
                                    // Matching is case-sensitive, so a type that is not one of
                                    // these five labels leaves every visibility as it was. For
                                    // example, picking "INCIDENT" hides points and shows the
                                    // incident type, the three detail switches and the sanction.
                                    switch (types.get(which)) {
                                        case "HOUSE POINT":
                                        case "ACHIEVEMENT":
                                        case "MERIT":
                                        case "OTHER":
                                            pointsLabel.setVisibility(View.VISIBLE);
                                            pointsET.setVisibility(View.VISIBLE);
                                            studentsInvolvedLabel.setVisibility(View.VISIBLE);
                                            studentsInvolvedET.setVisibility(View.VISIBLE);
                                            incidentTypeLabel.setVisibility(View.GONE);
                                            incidentTypeET.setVisibility(View.GONE);
                                            // Hiding a switch leaves its checked state and its
                                            // editor as they were. createNoteModel reads
                                            // isChecked, not visibility, so details entered
                                            // earlier are still sent for a checked switch.
                                            showIncidentDetailsSwitch.setVisibility(View.GONE);
                                            witnessSwitch.setVisibility(View.GONE);
                                            injurySwitch.setVisibility(View.GONE);
                                            sanctionLabel.setVisibility(View.GONE);
                                            sanctionET.setVisibility(View.GONE);
                                            break;

                                        case "INCIDENT":
                                            pointsLabel.setVisibility(View.GONE);
                                            pointsET.setVisibility(View.GONE);
                                            studentsInvolvedLabel.setVisibility(View.VISIBLE);
                                            studentsInvolvedET.setVisibility(View.VISIBLE);
                                            incidentTypeLabel.setVisibility(View.VISIBLE);
                                            incidentTypeET.setVisibility(View.VISIBLE);
                                            showIncidentDetailsSwitch.setVisibility(View.VISIBLE);
                                            witnessSwitch.setVisibility(View.VISIBLE);
                                            injurySwitch.setVisibility(View.VISIBLE);
                                            sanctionLabel.setVisibility(View.VISIBLE);
                                            sanctionET.setVisibility(View.VISIBLE);
                                            break;

                                        case "RESPONSIBILITY":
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
                                            break;
                                    }

                                }
                            })
                            .show();
                }
            }
        });
        locationET = findViewById(R.id.location_et_create_note);
        // Location picker. It follows the same check-cache-or-fetch pattern using the LOCATIONS
        // entry.
        locationET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notesPrefs.getString(NotesData.LOCATIONS, "").equalsIgnoreCase("")) {
                    fetchSettings(false);
                } else {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<String>>(){}.getType();
                    // If the cached array were empty, the dialog would simply show no items.
                    // fetchSettings only stores non-empty arrays, though.
                    ArrayList<String> locations = gson.fromJson(notesPrefs.getString(NotesData.LOCATIONS, ""), listType);
                    new MaterialAlertDialogBuilder(EditNote.this)
                            .setTitle("Select Location")
                            .setItems(locations.toArray(new String[locations.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    locationET.setText(locations.get(which));

                                }
                            })
                            .show();
                }
            }
        });

        statusET = findViewById(R.id.status_et_create_note);
        // Status picker, backed by the STATUSES cache entry.
        statusET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notesPrefs.getString(NotesData.STATUSES, "").equalsIgnoreCase("")) {
                    fetchSettings(false);
                } else {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<String>>(){}.getType();
                    ArrayList<String> statuses = gson.fromJson(notesPrefs.getString(NotesData.STATUSES, ""), listType);
                    new MaterialAlertDialogBuilder(EditNote.this)
                            .setTitle("Select Location")
                            .setItems(statuses.toArray(new String[statuses.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    statusET.setText(statuses.get(which));

                                }
                            })
                            .show();
                }
            }
        });

        studentsInvolvedET = findViewById(R.id.students_involved_et_create_note);
        // Opens the student picker with the current selection as JSON under "preSelectedStudents".
        // The chosen list comes back through the launcher callback further down.
        studentsInvolvedET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditNote.this, SelectInvolvedStudents.class);
                intent.putExtra("preSelectedStudents", gson.toJson(involvedStudentsReceived));
                launcher.launch(intent);
            }
        });

        incidentTypeET = findViewById(R.id.incident_type_et_create_note);
        // Incident picker. Unlike the others, it allows several choices and stores the list of
        // IncidentsModel objects.
        incidentTypeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notesPrefs.getString(NotesData.INCIDENTS, "").equalsIgnoreCase("")) {
                    fetchSettings(false);
                } else {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<IncidentsModel>>(){}.getType();
                    ArrayList<IncidentsModel> incidents = gson.fromJson(notesPrefs.getString(NotesData.INCIDENTS, ""), listType);
                    // The labels come from the incident names, in the same order as the list, so
                    // the index passed to the checkbox callback points at the matching model.
                    CharSequence[] elements = new CharSequence[incidents.size()];
                    boolean[] checkedItems = new boolean[incidents.size()];
                    for (int i = 0; i < incidents.size(); i++) {
                        elements[i] = incidents.get(i).getName();
                    }
                    // The cache is parsed again on each tap, and fetchSettings stores every
                    // incident with selected false. With null given as the checked array, every
                    // box starts unchecked. A new selection therefore has to be ticked in full.
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(EditNote.this)
                            .setTitle("Select Incident")
                            .setMultiChoiceItems(elements, null,
                                    (dialogInterface, i, b) -> {

                                        // Ticking or unticking a box sets the flag on the parsed
                                        // model. The Done handler reads only these flags.
                                        incidents.get(i).setSelected(b);

                                    })

                            .setPositiveButton(R.string.incident_select_done, (dialogInterface, i) -> {
                                StringBuilder namesBuilder = new StringBuilder();
                                StringBuilder idsBuilder = new StringBuilder();

                                // Takes the id of the first ticked incident in list order. If
                                // nothing is ticked, the loop finds nothing and firstIncidentId
                                // keeps its earlier value.
                                for(int j = 0; j<incidents.size();j++) {
                                    if(incidents.get(j).getSelected()) {
                                        firstIncidentId = incidents.get(j).getId();
                                        break;
                                    }
                                }

                                // Builds names and ids in one pass, each followed by a comma. For
                                // example, ticking incidents 3 "Fight" and 7 "Theft" gives
                                // "Fight,Theft," and "3,7," before the last comma is cut.
                                for(int e = 0; e<incidents.size();e++) {
                                    if(incidents.get(e).getSelected()) {
                                        namesBuilder.append( incidents.get(e).getName()).append(",");
                                        idsBuilder.append(incidents.get(e).getId()).append(",");
                                    }
                                }
                                commaSeparatedIncidents = namesBuilder.toString();
                                commaSeparatedIncidentIds = idsBuilder.toString();
                                // The length check keeps substring from being called with an end
                                // of -1 when nothing is ticked. In that case the field is set to
                                // empty text, which validateFields rejects for an INCIDENT note.
                                if(commaSeparatedIncidents.length() > 0) {
                                    commaSeparatedIncidents = commaSeparatedIncidents.substring(0, commaSeparatedIncidents.length() -1);
                                }
                                if(commaSeparatedIncidentIds.length() > 0) {
                                    commaSeparatedIncidentIds = commaSeparatedIncidentIds.substring(0, commaSeparatedIncidentIds.length()-1);
                                }
                                incidentTypeET.setText(commaSeparatedIncidents);
                            })

                            .setNegativeButton(R.string.incident_select_cancel, (dialogInterface, i) -> {
                            });
                    materialAlertDialogBuilder.show();
                }
            }
        });

        sanctionET = findViewById(R.id.sanction_et_create_note);
        // Sanction picker. Besides setting the text, it shows or hides the order mark input.
        sanctionET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notesPrefs.getString(NotesData.SANCTIONS, "").equalsIgnoreCase("")) {
                    fetchSettings(false);
                } else {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<String>>(){}.getType();
                    ArrayList<String> sanctions = gson.fromJson(notesPrefs.getString(NotesData.SANCTIONS, ""), listType);
                    new MaterialAlertDialogBuilder(EditNote.this)
                            .setTitle("Select Location")
                            .setItems(sanctions.toArray(new String[sanctions.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The comparison ignores case, so "Order Mark" also shows the
                                    // field. Any other sanction hides it but keeps its text.
                                    // createNoteModel only sends the order mark while the sanction
                                    // reads "order mark".
                                    if(sanctions.get(which).equalsIgnoreCase("order mark")) {
                                        orderMarkLabel.setVisibility(View.VISIBLE);
                                        orderMarkET.setVisibility(View.VISIBLE);
                                    } else {
                                        orderMarkLabel.setVisibility(View.GONE);
                                        orderMarkET.setVisibility(View.GONE);
                                    }
                                    sanctionET.setText(sanctions.get(which));

                                }
                            })
                            .show();
                }
            }
        });

        // These views are looked up after the listeners above that use them were created. That
        // works because the listeners only run on a click, after onCreate has finished.
        orderMarkLabel = findViewById(R.id.order_mark_type_label);
        orderMarkET = findViewById(R.id.order_mark_type_et_create_note);
        valueET = findViewById(R.id.value_et_create_note);
        showOnReportCardSwitch = findViewById(R.id.show_on_report_card_switch);
        yearET = findViewById(R.id.year_et_create_note);
        // Year picker, backed by the YEARS cache entry.
        yearET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notesPrefs.getString(NotesData.YEARS, "").equalsIgnoreCase("")) {
                    fetchSettings(false);
                } else {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<String>>(){}.getType();
                    ArrayList<String> years = gson.fromJson(notesPrefs.getString(NotesData.YEARS, ""), listType);
                    new MaterialAlertDialogBuilder(EditNote.this)
                            .setTitle("Select Year")
                            .setItems(years.toArray(new String[years.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    yearET.setText(years.get(which));

                                }
                            })
                            .show();
                }
            }
        });
        commentsET = findViewById(R.id.comments_et_create_note);
        // The calendar holds the current date and time. The date dialog below therefore opens on
        // today rather than on the note's own date.
        calendar = Calendar.getInstance();
        // The pattern gives a four-digit year, two-digit month and day, then 24-hour time, all
        // with ASCII digits because of Locale.US.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // DatePicker months are zero-based, like Calendar, so month can be passed straight to
        // calendar.set. The time of day stays as it was when the Calendar was created.
        datePickerDialog = new DatePickerDialog(EditNote.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                // This replaces whatever text the server sent for the note date. If the user never
                // picks a date, the original text is saved unchanged.
                pickADateET.setText(dateFormatter.format(calendar.getTime()));
                datePickerDialog.dismiss();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickADateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });
        // Each of the three switches shows its editor when on and hides it when off. Hiding keeps
        // the editor's text, but createNoteModel sends null for any switch that is off.
        showIncidentDetailsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    incidentDetailsEditor.setVisibility(View.VISIBLE);
                } else {
                    incidentDetailsEditor.setVisibility(View.GONE);
                }
            }
        });

        witnessSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    witnessDetailsEditor.setVisibility(View.VISIBLE);
                } else {
                    witnessDetailsEditor.setVisibility(View.GONE);
                }
            }
        });

        injurySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    injuryDetailsEditor.setVisibility(View.VISIBLE);
                } else {
                    injuryDetailsEditor.setVisibility(View.GONE);
                }
            }
        });

        saveButton = findViewById(R.id.save_button);
        // Saving always goes through validateFields, which calls createNoteModel only when every
        // check passes.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateFields();
            }
        });

        // Called last because its response writes into every view and listener set up above.
        // Retrofit delivers the callback on the main thread after this method has returned.
        fetchNoteDetails();
    }

    /**
     * Checks the general fields in a fixed order and stops at the first empty one with a Snackbar.
     * For example, when both date and location are empty, only the date message shows. Checks
     * specific to the note type follow. Only when all of them pass is the note built and sent.
     */
    public void validateFields() {
        if(pickADateET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Pick a date to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if(noteTypeET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Select note type to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if(locationET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Select location to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if(statusET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Select a status to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if(studentsInvolvedET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Select involved students to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if(valueET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Add value to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if(yearET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Select year to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if(commentsET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Add comments to save the note.", Snackbar.LENGTH_SHORT).show();
        }
        else {
            // The switch matches the exact type text. A type outside these five labels gets no
            // extra checks.
            switch (noteTypeET.getText().toString()) {

                case "HOUSE POINT":
                case "ACHIEVEMENT":
                case "MERIT":
                case "OTHER":
                    // For the points-based types, a points value is required before saving.
                    if(pointsET.getText().toString().equalsIgnoreCase("")) {
                        Snackbar.make(parentLayout, "Add points to proceed.", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                case "INCIDENT":
                    if(incidentTypeET.getText().toString().equalsIgnoreCase("")) {
                        Snackbar.make(parentLayout, "Select incident type to proceed.", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    // The editor's text is compared, ignoring case, with the markup string of a
                    // paragraph holding only a line break. That string counts as blank, and any
                    // other content passes.
                    if(showIncidentDetailsSwitch.isChecked()
                            && incidentDetailsEditor.getText().toString().equalsIgnoreCase("<p><br></p>")) {
                        Snackbar.make(parentLayout, "Add incident details to proceed.", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    if(injurySwitch.isChecked()
                            && injuryDetailsEditor.getText().toString().equalsIgnoreCase("<p><br></p>")) {
                        Snackbar.make(parentLayout, "Add injury details to proceed.", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    if(sanctionET.getText().toString().equalsIgnoreCase("")) {
                        Snackbar.make(parentLayout, "Select a sanction to proceed.", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    // An order mark is required only when the sanction is order mark, matching the
                    // rule createNoteModel uses to decide whether to send it.
                    if(sanctionET.getText().toString().equalsIgnoreCase("order mark")
                            && orderMarkET.getText().toString().equalsIgnoreCase("")) {
                        Snackbar.make(parentLayout, "Add order mark to proceed.", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                // RESPONSIBILITY notes need nothing beyond the general fields.
                case "RESPONSIBILITY":
                    break;
            }
            try {
                createNoteModel();

            } catch (JSONException e) {
                // JSONException comes only from turning the Gson output into a JSONObject. It is
                // rethrown unchecked, so it stops the app instead of showing a message.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Builds the request body from the form and the shared id fields. The four optional texts stay
     * null unless their switch is on, or, for the order mark, unless the sanction is order mark.
     */
    public void createNoteModel() throws JSONException {
        Gson gson = new Gson();
        // Gson leaves null fields out of its output by default, so the optional values that stay
        // null are missing from the JSON rather than sent as null.
        String witnessDetails = null, incidentDetails = null, injuryDetails = null, orderMark = null;

        if(witnessSwitch.isChecked()) {
            witnessDetails = witnessDetailsEditor.getText();
        }

        if(injurySwitch.isChecked()) {
            injuryDetails = injuryDetailsEditor.getText();
        }

        if(showIncidentDetailsSwitch.isChecked()) {
            incidentDetails = incidentDetailsEditor.getText();
        }

        if(sanctionET.getText().toString().equalsIgnoreCase("order mark")) {
            orderMark = orderMarkET.getText().toString();
        }

        // The user role stored in userPrefs decides where the user id goes. For a teacher, the
        // 17th constructor argument is null and the 23rd is the user id. For a principal, the two
        // are swapped. For any other role, no model is built and the method returns without a
        // request or a message.
        if(userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("teacher")) {
            NoteCreationModel noteModel = new NoteCreationModel(injurySwitch.isChecked(), witnessSwitch.isChecked(),
                    firstClassId, commaSeparatedClassIds, true,
                    incidentDetails, firstIncidentId, commaSeparatedIncidentIds, injuryDetails,
                    locationET.getText().toString(), commentsET.getText().toString(), pickADateET.getText().toString(), noteId,
                    noteTypeET.getText().toString(), orderMark, true,
                    null, sanctionET.getText().toString(), showOnReportCardSwitch.isChecked(), statusET.getText().toString(),
                    firstInvolvedStudentId, commaSeparatedInvolvedStudentIds, userPrefs.getString(UserDetails.USER_ID, ""),
                    "", witnessDetails,yearET.getText().toString(), Integer.parseInt(valueET.getText().toString())
            );
            // Gson turns the model into a JSON string, which is then parsed into a JSONObject, the
            // type updateNote takes.
            JSONObject obj = new JSONObject(gson.toJson(noteModel));
            Log.d("created_obj", obj.toString());
            Log.d("inside","Inside");
            updateNote(obj);

        } else if(userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("principal")) {
            // Same arguments as the teacher branch, apart from the swapped user id positions.
            NoteCreationModel noteModel = new NoteCreationModel(injurySwitch.isChecked(), witnessSwitch.isChecked(),
                    firstClassId, commaSeparatedClassIds, true,
                    incidentDetails, firstIncidentId, commaSeparatedIncidentIds, injuryDetails,
                    locationET.getText().toString(), commentsET.getText().toString(), pickADateET.getText().toString(), noteId,
                    noteTypeET.getText().toString(), orderMark, true,
                    userPrefs.getString(UserDetails.USER_ID, ""), sanctionET.getText().toString(),
                    showOnReportCardSwitch.isChecked(), statusET.getText().toString(), firstInvolvedStudentId, commaSeparatedInvolvedStudentIds,
                    null, "", witnessDetails, yearET.getText().toString(), Integer.parseInt(valueET.getText().toString())
            );
            JSONObject obj = new JSONObject(gson.toJson(noteModel));
            Log.d("created_obj", obj.toString());
            updateNote(obj);
        }

    }

    /**
     * Sends the note as a UTF-8 JSON body to the updateANote endpoint. The school name from
     * userPrefs and noteId identify the note. The loading dialog stays open until one of the two
     * callbacks closes it.
     */
    public void updateNote(JSONObject noteObject) {
        loadingProgressDialogue.showDialog(EditNote.this);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), noteObject.toString());
        call = apiService.updateANote(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), noteId, requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("response_edit_note", response.toString());
                loadingProgressDialogue.dismissDialogue(EditNote.this);
                // Any 2xx status counts as success. The caller gets RESULT_OK and a "note_edited"
                // extra set to true. Any other status leaves the screen open with the form intact,
                // so the user can retry.
                if(response.isSuccessful()) {
                    Intent i = new Intent();
                    i.putExtra("note_edited", true);
                    setResult(Activity.RESULT_OK, i);
                    finish();
                } else {
                    Snackbar.make(parentLayout, "Could not save made changes, please try again later.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(EditNote.this);
                // Utils.isConnected picks between two messages: a failure while connected, or no
                // connection at all.
                if(Utils.isConnected(EditNote.this)) {
                    Snackbar.make(parentLayout, "Could not save made changes, check your connection and try again.",
                            Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentLayout, "No internet connection.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests the note, copies its fields into the form and the shared id fields, and then
     * resolves the stored ids to names. A non-2xx status, or any JSON or body-reading error, shows
     * the same Snackbar and leaves the form empty.
     */
    public void fetchNoteDetails() {
        loadingProgressDialogue.showDialog(EditNote.this);
        call = apiService.fetchSingleNote(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), noteId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(EditNote.this);
                // Every key read below must be present. getString, getInt and getBoolean throw
                // JSONException on a missing key, and getInt also throws on a JSON null, so one
                // missing key skips filling the whole form.
                try {
                    if(response.isSuccessful()) {
                        Log.d("response", response.toString());
                        // body().string() can only be read once and may throw IOException, which
                        // is caught below.
                        JSONObject object = new JSONObject(response.body().string());
                        int studentIdSelected = 0;
                        Log.d("note_object", object.toString());
                        studentIdSelected = object.getInt("studentidselected");
                        Boolean removeable = Boolean.valueOf(object.getBoolean("removeable"));
                        String classIdSelected = "";
                        // Android's JSONObject.getString returns a JSON null as the text "null",
                        // so each of these checks treats that text as absent. When classidselected
                        // is absent, commaSeparatedClassIds keeps its previous value.
                        if(!object.getString("classidselected").equalsIgnoreCase("null")) {
                            classIdSelected = object.getString("classidselected");
                            commaSeparatedClassIds = object.getString("classidselected");
                        }
                        if(!object.getString("classid").equalsIgnoreCase("null")) {
                            firstClassId = object.getString("classid");
                        }

                        String incidentIdSelected = "";
                        // Reset to empty before the check so convertIdsToNames and createNoteModel
                        // get an empty string rather than null when the note has no incidents.
                        commaSeparatedIncidentIds = "";
                        if(!object.getString("incidentidselected").equalsIgnoreCase("null")) {
                            incidentIdSelected = object.getString("incidentidselected");
                            commaSeparatedIncidentIds = object.getString("incidentidselected");
                        }

                        String year = "";
                        if(!object.getString("year").equalsIgnoreCase("null")) {
                            year = object.getString("year");
                        }

                        String incidentDetails = "";
                        if(!object.getString("incidentdetails").equalsIgnoreCase("null")) {
                            incidentDetails = object.getString("incidentdetails");
                        }

                        String reportedBy = "";
                        if(!object.getString("reportedby").equalsIgnoreCase("null")) {
                            reportedBy = object.getString("reportedby");
                        }

                        String dateCreated= "";
                        if(!object.getString("datecreated").equalsIgnoreCase("null")) {
                            dateCreated = object.getString("datecreated");
                        }

                        String sanction = "";
                        if(!object.getString("sanction").equalsIgnoreCase("null")) {
                            sanction = object.getString("sanction");
                        }

                        String status = "";
                        if(!object.getString("status").equalsIgnoreCase("null")) {
                            status = object.getString("status");
                        }

                        String injuryDetails = "";
                        if(!object.getString("injurydetails").equalsIgnoreCase("null")) {
                            injuryDetails = object.getString("injurydetails");
                        }

                        String witnessDetails = "";
                        if(!object.getString("witnessdetails").equalsIgnoreCase("null")) {
                            witnessDetails = object.getString("witnessdetails");
                        }

                        String location = "";
                        if(!object.getString("location").equalsIgnoreCase("null")) {
                            location = object.getString("location");
                        }

                        String orderMark = "";
                        if(!object.getString("ordermark").equalsIgnoreCase("null")) {
                            orderMark = object.getString("ordermark");
                        }

                        // Same reset for the student ids. When it stays empty, splitting it gives
                        // one empty element, which matches no cached student id.
                        commaSeparatedInvolvedStudentIds = "";
                        if(!object.getString("studentsinvolved").equalsIgnoreCase("null")) {
                            commaSeparatedInvolvedStudentIds = object.getString("studentsinvolved");
                        }

                        String studentName = "";
                        if(!object.getString("studentname").equalsIgnoreCase("null")) {
                            studentName = object.getString("studentname");
                        }

                        // studentid is read as an int and stored as text, because the picker
                        // result also gives ids as strings.
                        firstInvolvedStudentId = String.valueOf(object.getInt("studentid"));

                        // This local shadows the noteId field. The id from the intent, not this
                        // value, is still used for the update.
                        int noteId = object.getInt("noteid");
                        int totalrows = object.getInt("totalrows");
                        int rn = object.getInt("rn");
                        Boolean show = Boolean.valueOf(object.getBoolean("show"));
                        int noteValue = object.getInt("notevalue");

                        String noteComments = "";
                        if(!object.getString("note").equalsIgnoreCase("null")) {
                            noteComments = object.getString("note");
                        }

                        String incidentName = "";
                        if(!object.getString("incidentname").equalsIgnoreCase("null")) {
                            incidentName = object.getString("incidentname");
                        }

                        if(!object.getString("incidentid").equalsIgnoreCase("null")) {
                            firstIncidentId = object.getString("incidentid");
                        }

                        String noteType = "";
                        if(!object.getString("notetype").equalsIgnoreCase("null")) {
                            noteType = object.getString("notetype");
                        }

                        String teacherName = "";
                        if(!object.getString("teachername").equalsIgnoreCase("null")) {
                            teacherName = object.getString("teachername");
                        }

                        int teacherId = object.getInt("teacherid");

                        String noteDate = "";
                        if(!object.getString("notedate").equalsIgnoreCase("null")) {
                            noteDate = object.getString("notedate");
                        }

                        // The note date is shown as received, without reformatting. Only picking a
                        // date replaces it with the dateFormatter pattern.
                        pickADateET.setText(noteDate);
                        noteTypeET.setText(noteType);
                        locationET.setText(location);
                        statusET.setText(status);
                        // A detail section is switched on only when its text is non-empty.
                        // setChecked also fires the switch listener, which shows the editor as
                        // well.
                        if(!incidentDetails.equalsIgnoreCase("")) {
                            showIncidentDetailsSwitch.setChecked(true);
                            incidentDetailsEditor.setVisibility(View.VISIBLE);
                            incidentDetailsEditor.setText(incidentDetails);
                        }
                        if(!witnessDetails.equalsIgnoreCase("")) {
                            witnessSwitch.setChecked(true);
                            witnessDetailsEditor.setVisibility(View.VISIBLE);
                            witnessDetailsEditor.setText(witnessDetails);
                        }
                        if(!injuryDetails.equalsIgnoreCase("")) {
                            injurySwitch.setChecked(true);
                            injuryDetailsEditor.setVisibility(View.VISIBLE);
                            injuryDetailsEditor.setText(injuryDetails);
                        }
                        sanctionET.setText(sanction);
                        // The order mark input is shown whenever the note has an order mark,
                        // whatever its sanction, and stays hidden otherwise.
                        if(!orderMark.equalsIgnoreCase("")) {
                            orderMarkET.setVisibility(View.VISIBLE);
                            orderMarkLabel.setVisibility(View.VISIBLE);
                            orderMarkET.setText(orderMark);
                        }
                        // notevalue was read with getInt, so the field always gets whole-number
                        // text that createNoteModel can parse back.
                        valueET.setText(String.valueOf(noteValue));
                        if(show) {
                            showOnReportCardSwitch.setChecked(true);
                        }
                        yearET.setText(year);
                        commentsET.setText(noteComments);

                        // The same visibility table as in the note type picker. Keep the two in
                        // step, or a loaded note and a newly picked type would show different
                        // fields.
                        switch (noteType) {

                            case "HOUSE POINT":
                            case "ACHIEVEMENT":
                            case "MERIT":
                            case "OTHER":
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

                            case "INCIDENT":
                                pointsLabel.setVisibility(View.GONE);
                                pointsET.setVisibility(View.GONE);
                                studentsInvolvedLabel.setVisibility(View.VISIBLE);
                                studentsInvolvedET.setVisibility(View.VISIBLE);
                                incidentTypeLabel.setVisibility(View.VISIBLE);
                                incidentTypeET.setVisibility(View.VISIBLE);
                                showIncidentDetailsSwitch.setVisibility(View.VISIBLE);
                                witnessSwitch.setVisibility(View.VISIBLE);
                                injurySwitch.setVisibility(View.VISIBLE);
                                sanctionLabel.setVisibility(View.VISIBLE);
                                sanctionET.setVisibility(View.VISIBLE);

                                break;
                            case "RESPONSIBILITY":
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
                                break;
                        }
                        // Runs last so the id strings set above are the ones resolved. If the
                        // cache is empty, this may start a settings request.
                        convertIdsToNames(commaSeparatedIncidentIds, commaSeparatedInvolvedStudentIds);
                    } else {
                        Snackbar.make(parentLayout, "Could not fetch note details.", Snackbar.LENGTH_SHORT).show();
                    }
                } catch (JSONException | IOException e) {
                    Snackbar.make(parentLayout, "Could not fetch note details.", Snackbar.LENGTH_SHORT).show();
                    Log.e("note_details", "Could not parse note details.", e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(EditNote.this);
                if(Utils.isConnected(EditNote.this)) {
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
     * Writes the student and incident names for the given id strings into their fields, using the
     * cached STUDENTS and INCIDENTS lists. Names follow the order of the cached list, not the
     * order of the ids. For example, with students 4 Ann and 9 Ben cached, the ids "9,4" give
     * "Ann,Ben". A repeated id adds its name twice.
     */
    public void convertIdsToNames(String incidentIds, String studentIds) {
        Gson gson = new Gson();
        String students = notesPrefs.getString(NotesData.STUDENTS, "");
        // With no cached students, the settings are fetched once with refresh set. The names are filled
        // in after that response rather than here.
        if(students.equalsIgnoreCase("")) {
            if(!settingsRefreshRequested) {
                settingsRefreshRequested = true;
                fetchSettings(true);
            }
        } else {
            ArrayList<StudentsModelForNotes> studentList = gson.fromJson(students, new TypeToken<ArrayList<StudentsModelForNotes>>(){}.getType());

            StringBuilder studentNamesBuilder = new StringBuilder();
            commaSeparatedInvolvedStudentNames = "";
            // Splitting on the comma alone means ids must have no spaces. For example, "4, 9"
            // yields " 9", which matches no student id.
            String[] studentIdsArr = studentIds.split(",");
            ArrayList<String> selectedIdsArr = new ArrayList<>();
            for (String arr : studentIdsArr) {
                selectedIdsArr.add(arr);
            }


            // An empty cached list leaves the student field and involvedStudentsReceived as they
            // were.
            if (studentList.size() > 0) {
                involvedStudentsReceived.clear();
                for(int i =0; i<studentList.size(); i++) {
                    for(int j=0; j<selectedIdsArr.size(); j++) {
                        // The ids are digit strings, so ignoring case makes no difference. This is
                        // a plain equality test.
                        if(selectedIdsArr.get(j).equalsIgnoreCase(studentList.get(i).getId())) {
                            studentNamesBuilder.append(studentList.get(i).getName()).append(",");
                            // The list is refilled from empty, as each settings answer runs this
                            // again. The picker receives this list as its preselection.
                            involvedStudentsReceived.add(studentList.get(i));
                        }
                    }
                }
                commaSeparatedInvolvedStudentNames = studentNamesBuilder.toString();
                if(commaSeparatedInvolvedStudentNames.length() > 0) {
                    commaSeparatedInvolvedStudentNames = commaSeparatedInvolvedStudentNames.substring(0, commaSeparatedInvolvedStudentNames.length() - 1);
                }
                // Only the displayed names change here. The ids sent on save are still
                // commaSeparatedInvolvedStudentIds as loaded from the note.
                studentsInvolvedET.setText(commaSeparatedInvolvedStudentNames);
            }
        }
        // The incident cache is checked separately. Even when the student cache was empty, the
        // incident names are still resolved here if incidents are cached.
        String incidents = notesPrefs.getString(NotesData.INCIDENTS, "");
        if(incidents.equalsIgnoreCase("")) {
            if(!settingsRefreshRequested) {
                settingsRefreshRequested = true;
                fetchSettings(true);
            }
        } else {
            ArrayList<IncidentsModel> incidentsArr = gson.fromJson(incidents, new TypeToken<ArrayList<IncidentsModel>>(){}.getType());
            StringBuilder builder = new StringBuilder();
            commaSeparatedIncidents = "";
            // With no incident ids, the field is left untouched and commaSeparatedIncidents stays
            // empty.
            if(!incidentIds.equalsIgnoreCase("")) {
                String[] idsArr = incidentIds.split(",");
                ArrayList<String> selectedIdsArr = new ArrayList<>();
                for (String arr : idsArr) {
                    selectedIdsArr.add(arr);
                }

                if (incidentsArr.size() > 0) {
                    for(int i =0; i<incidentsArr.size(); i++) {
                        for(int j=0; j<selectedIdsArr.size(); j++) {
                            if(selectedIdsArr.get(j).equalsIgnoreCase(incidentsArr.get(i).getId())) {
                                builder.append(incidentsArr.get(i).getName()).append(",");
                            }
                        }
                    }
                    Log.d("builder", builder.toString());
                    commaSeparatedIncidents = builder.toString();
                    if(commaSeparatedIncidents.length() > 0){
                        commaSeparatedIncidents = commaSeparatedIncidents.substring(0, commaSeparatedIncidents.length() -1);
                    }
                    incidentTypeET.setText(commaSeparatedIncidents);
                }
            }
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed. The Activity Result API requires this to happen before the activity starts.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with the "involved_students_string" extra changes anything.
                    // Cancelling the picker keeps the current selection and ids.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if(data.hasExtra("involved_students_string")) {
                            String listArray = data.getStringExtra("involved_students_string");
                            Type type = new TypeToken<ArrayList<StudentsModelForNotes>>() {}.getType();
                            // Replaces the list object itself, so a later convertIdsToNames clears
                            // and refills this new list.
                            involvedStudentsReceived = gson.fromJson(listArray, type);

                            // Reading index 0 requires the returned list to hold at least one
                            // student. That student's class and id become the first ids sent on
                            // save.
                            firstClassId = involvedStudentsReceived.get(0).getClassId();
                            firstInvolvedStudentId = involvedStudentsReceived.get(0).getId();

                            StringBuilder studentNamesBuilder = new StringBuilder();
                            StringBuilder studentIdsBuilder = new StringBuilder();
                            StringBuilder classIdsBuilder = new StringBuilder();

                            // Builds three comma-separated strings that line up by position. For
                            // example, students Ann (id 4, class 2) and Ben (id 9, class 2) give
                            // "Ann,Ben", "4,9" and "2,2" once the trailing commas are cut.
                            for(int i=0; i<involvedStudentsReceived.size(); i++) {
                                studentNamesBuilder.append(involvedStudentsReceived.get(i).getName()).append(",");
                                studentIdsBuilder.append(involvedStudentsReceived.get(i).getId()).append(",");
                                classIdsBuilder.append(involvedStudentsReceived.get(i).getClassId()).append(",");

                            }
                            commaSeparatedInvolvedStudentNames = studentNamesBuilder.toString();
                            commaSeparatedInvolvedStudentIds = studentIdsBuilder.toString();
                            commaSeparatedClassIds = classIdsBuilder.toString();
                            if(commaSeparatedInvolvedStudentNames.length() >0) {
                                commaSeparatedInvolvedStudentNames = commaSeparatedInvolvedStudentNames.substring(0, commaSeparatedInvolvedStudentNames.length()-1);
                            }
                            if(commaSeparatedInvolvedStudentIds.length() > 0) {
                                commaSeparatedInvolvedStudentIds = commaSeparatedInvolvedStudentIds.substring(0, commaSeparatedInvolvedStudentIds.length()-1);
                            }
                            if(commaSeparatedClassIds.length() >0) {
                                commaSeparatedClassIds = commaSeparatedClassIds.substring(0, commaSeparatedClassIds.length()-1);
                            }

                            studentsInvolvedET.setText(commaSeparatedInvolvedStudentNames);
                        }
                    }
                }
            });

    /**
     * Loads the note settings and caches each list as JSON in notesPrefs; the values loaded from
     * the note stay. The picker that triggered the call does not open; the user taps it again once
     * the lists are cached.
     */
    public void fetchSettings(Boolean refresh) {
        // The loading dialog covers the request and is closed in both callbacks.
        loadingProgressDialogue.showDialog(EditNote.this);
        call = apiService.fetchSettings(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(EditNote.this);
                if(response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        // Each getJSONArray or getString below throws JSONException if its key is
                        // missing. That jumps to the catch before apply, so none of the staged
                        // edits are saved.
                        JSONArray initNoteType = object.getJSONArray("initNoteType");
                        Gson gson = new Gson();
                        SharedPreferences.Editor editor = notesPrefs.edit();
                        // The default location is a fixed literal stored under LOCATION, not a
                        // value from the response.
                        String defaultLocation = "On Campus";
                        String initYear = object.getString("inityear");
                        String initDate = object.getString("initdate");
                        editor.putString(NotesData.LOCATION, defaultLocation);
                        editor.putString(NotesData.INIT_YEAR, initYear);
                        editor.putString(NotesData.INIT_DATE, initDate);

                        // An empty array skips its put. The previously cached list stays, and a
                        // key that was never cached stays empty, so its picker asks for settings
                        // again.
                        if (initNoteType.length() > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            list.clear();
                            for (int i = 0; i < initNoteType.length(); i++) {
                                list.add(initNoteType.get(i).toString());
                            }
                            editor.putString(NotesData.NOTE_TYPES, gson.toJson(list));
                        }

                        JSONArray initSanctions = object.getJSONArray("initSanctions");
                        if (initSanctions.length() > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            list.clear();
                            for (int i = 0; i < initSanctions.length(); i++) {
                                list.add(initSanctions.get(i).toString());
                            }
                            editor.putString(NotesData.SANCTIONS, gson.toJson(list));
                        }
                        JSONArray initYears = object.getJSONArray("inityears");
                        if (initYears.length() > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            list.clear();
                            for (int i = 0; i < initYears.length(); i++) {
                                list.add(initYears.get(i).toString());
                            }
                            editor.putString(NotesData.YEARS, gson.toJson(list));
                        }
                        JSONArray initIncidents = object.getJSONArray("initIncidents");
                        if (initIncidents.length() > 0) {
                            ArrayList<IncidentsModel> list = new ArrayList<>();
                            list.clear();
                            for (int i = 0; i < initIncidents.length(); i++) {
                                JSONObject incidentObj = initIncidents.getJSONObject(i);
                                // Each incident keeps its name from "incident" and its numeric
                                // "id" as text. Every one is stored unselected, which is why the
                                // incident dialog starts with nothing ticked.
                                String incidentName = incidentObj.getString("incident");
                                String incidentId = String.valueOf(incidentObj.getInt("id"));
                                list.add(new IncidentsModel(incidentId, incidentName, false));
                            }
                            editor.putString(NotesData.INCIDENTS, gson.toJson(list));
                        }
                        JSONArray initStudents = object.getJSONArray("initstudents");
                        if (initStudents.length() > 0) {
                            ArrayList<StudentsModelForNotes> list = new ArrayList<>();
                            list.clear();
                            for (int i = 0; i < initStudents.length(); i++) {
                                JSONObject studentObj = initStudents.getJSONObject(i);
                                // The display name is the first and last name joined by a space.
                                // Spaces in the image URL become %20, so "a b.png" is stored as
                                // "a%20b.png".
                                String studentName = studentObj.getString("firstname") + " " + studentObj.getString("lastname");
                                String studentId = String.valueOf(studentObj.getInt("studentid"));
                                String classId = studentObj.getString("classid");
                                String imageUrl = studentObj.getString("imageUrl").replace(" ", "%20");
                                list.add(new StudentsModelForNotes(studentId, studentName, false, classId, imageUrl));
                            }
                            editor.putString(NotesData.STUDENTS, gson.toJson(list));
                        }
                        JSONArray initLocations = object.getJSONArray("initlocations");
                        if (initLocations.length() > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            (list).clear();
                            for (int i = 0; i < initLocations.length(); i++) {
                                list.add(initLocations.get(i).toString());
                            }
                            editor.putString(NotesData.LOCATIONS, gson.toJson(list));
                        }
                        JSONArray initStatuses = object.getJSONArray("initstatus");
                        if (initStatuses.length() > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            list.clear();
                            for (int i = 0; i < initStatuses.length(); i++) {
                                list.add(initStatuses.get(i).toString());
                            }
                            editor.putString(NotesData.STATUSES, gson.toJson(list));
                        }
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once. The convertIdsToNames call just below therefore
                        // sees the new lists.
                        editor.apply();
                        // Only the refresh started by convertIdsToNames resolves names again. A
                        // fetch started from a picker just fills the cache.
                        if(refresh) {
                            convertIdsToNames(commaSeparatedIncidentIds, commaSeparatedInvolvedStudentIds);
                        }
                    } catch (JSONException | IOException e) {
                        // Parsing or body-reading errors show a generic message and leave the
                        // cache as it was before this response.
                        Snackbar.make(parentLayout, "Something went wrong, please try again later.", Snackbar.LENGTH_SHORT).show();
                        Log.e("note_settings", "Could not read note settings", e);
                    }
                } else {
                    Snackbar.make(parentLayout, "Could not load settings to edit the note, please try again later.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(EditNote.this);
                if(Utils.isConnected(EditNote.this)) {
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
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow behaves like the back button. Any other menu item returns false, so
        // it is left to other handlers.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller receives RESULT_CANCELED and no
        // "note_edited" extra.
        super.onBackPressed();
        finish();
    }
}
