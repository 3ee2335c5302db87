/*
 * Provides the screen for composing and sending a push notification. The user first picks a
 * recipient group. Depending on that group, the user then picks grade levels and class ids
 * (Students, Parents) or departments (Teachers), enters a title and message, and sends through
 * PushNotification. Every picker field launches a selection activity through the one shared
 * selectionLauncher. The static SELECTION_TYPE, set just before each launch, tells the result
 * callback which list and which field to fill. Class ids can only be picked after grade levels,
 * because the chosen grade levels are passed to the class picker as JSON.
 */
package com.zentaria.myschool.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.Notifications.NotificationSettings;
import com.zentaria.myschool.others.FetchNotificationSettings;
import com.zentaria.myschool.others.PushNotification;
import com.zentaria.myschool.others.UserDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SendANotification extends AppCompatActivity implements PushNotification.PushNotificationCallback,
        FetchNotificationSettings.NotificationSettingsCallback {

    EditText departmentET, titleET, messageET, recipientsET, gradeLevelET, classIdET;
    Button sendNotificationButton;
    ConstraintLayout parentLayout;
    TextView classIdLabel, departmentLabel, gradeLevelLabel;
 /**
  * Written before every picker launch and read in selectionLauncher's callback to route
  * "selected_items" results. Being static, it is shared by all instances of the class. It is saved
  * in onSaveInstanceState and restored in onCreate, so a result that arrives after recreation is
  * still routed.
  */
 public static   String SELECTION_TYPE;
    SharedPreferences userPrefs;
    /**
     * Replaced by the deserialized list on every "selected_items" result; cleared before each
     * picker launch.
     */
    ArrayList<NotificationSettings> receivedNotificationSettings = new ArrayList<>();
    /**
     * classIds and gradeLevels hold item names, while departments holds item ids; all three are
     * handed to PushNotification as they are when sending.
     */
    ArrayList<String> classIds = new ArrayList<>();
    ArrayList<String> gradeLevels = new ArrayList<>();
    ArrayList<String> departments = new ArrayList<>();
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the open picker type before the launcher can deliver a pending result.
        if (savedInstanceState != null && savedInstanceState.containsKey("selection_type")) {
            SELECTION_TYPE = savedInstanceState.getString("selection_type");
        }
        setContentView(R.layout.activity_send_anotification);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        gson = new Gson();
        setSupportActionBar(findViewById(R.id.toolbar_send_notification));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send A Message");
        messageET = findViewById(R.id.message_et_send_a_notification);
        sendNotificationButton = findViewById(R.id.send_notification_button);
        parentLayout = findViewById(R.id.parent_layout);
        titleET = findViewById(R.id.title_et_send_notification);
        recipientsET = findViewById(R.id.recipients_et_send_notification);
        classIdLabel = findViewById(R.id.class_id_label);
        classIdET = findViewById(R.id.class_id_et_send_notification);
        classIdET.setOnClickListener(view -> {
            // A class id picker needs grade levels to filter by, so it refuses to open until the
            // grade level field has text.
            if (gradeLevelET.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(parentLayout, "Please select grade level first to proceed.", Snackbar.LENGTH_SHORT).show();
            } else {

                // The role check ignores case. Principals get NotificationSettingsSelection with a
                // selection_type extra; teachers get ClassesSelectionForNotification with only the
                // grade levels. Any other role opens nothing.
                if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("principal")) {
                    Intent selectionListIntent = new Intent(this, NotificationSettingsSelection.class);

                    // The result loop appends to classIds, so the old choice is cleared here,
                    // making a new selection replace rather than extend it.
                    receivedNotificationSettings.clear();
                    classIdET.setText("");
                    classIds.clear();
                    SELECTION_TYPE = "select_class_id";
                    Log.d("size_for_grade_level", gradeLevels.size() + "");
                    selectionListIntent.putExtra("selection_type", SELECTION_TYPE);
                    // Sent as a JSON array of names, e.g. ["Grade 1","Grade 2"].
                    selectionListIntent.putExtra("grade_levels_selected", gson.toJson(gradeLevels));
                    selectionLauncher.launch(selectionListIntent);
                } else if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("teacher")) {
                    Intent intent = new Intent(this, ClassesSelectionForNotification.class);

                    receivedNotificationSettings.clear();
                    classIdET.setText("");
                    classIds.clear();
                    Log.d("size_for_grade_level", gradeLevels.size() + "");
                    SELECTION_TYPE = "select_class_id";
                    intent.putExtra("grade_levels_selected", gson.toJson(gradeLevels));
                    selectionLauncher.launch(intent);
                }


            }

        });
        gradeLevelLabel = findViewById(R.id.grade_level_label);
        gradeLevelET = findViewById(R.id.grade_level_et_send_notification);
        gradeLevelET.setOnClickListener(view -> {
            Intent intent = new Intent(this, NotificationSettingsSelection.class);
            // Same pattern as the class picker: set the type, then clear the previous grade level
            // choice so the returned list replaces it.
            SELECTION_TYPE = "select_grade_level";
            receivedNotificationSettings.clear();
            gradeLevelET.setText("");
            gradeLevels.clear();
            intent.putExtra("selection_type", SELECTION_TYPE);
            selectionLauncher.launch(intent);
        });
        departmentLabel = findViewById(R.id.department_label);
        departmentET = findViewById(R.id.department_et_send_notification);
        departmentET.setOnClickListener(view -> {
            // Department choices are cleared before launch because the result loop only adds to
            // departments.
            departments.clear();
            Intent intent = new Intent(this, NotificationSettingsSelection.class);
            receivedNotificationSettings.clear();
            departmentET.setText("");
            SELECTION_TYPE = "select_department";
            intent.putExtra("selection_type", "select_department");
            selectionLauncher.launch(intent);
        });
        recipientsET.setOnClickListener(view -> {
            // Choosing a new recipient group hides every extra field and clears all earlier
            // choices; the result callback re-shows only the fields that apply to the group
            // returned.
            departmentLabel.setVisibility(View.GONE);
            departmentET.setVisibility(View.GONE);
            gradeLevelLabel.setVisibility(View.GONE);
            gradeLevelET.setVisibility(View.GONE);
            classIdLabel.setVisibility(View.GONE);
            classIdET.setVisibility(View.GONE);
            Intent intent = new Intent(this, SelectionList.class);
            SELECTION_TYPE = "select_recipient";
            intent.putExtra("selection_type", "select_recipient");
            recipientsET.setText("");
            classIdET.setText("");
            gradeLevelET.setText("");
            departmentET.setText("");
            classIds.clear();
            gradeLevels.clear();
            departments.clear();
            selectionLauncher.launch(intent);
        });
        // Fetches notification settings at startup; its callbacks, onSuccess and onFailed, only
        // log.
        new FetchNotificationSettings(this, this).fetchSettings();
        sendNotificationButton.setOnClickListener(view -> {
            validateFields();
        });
    }

    /**
     * Checks in order title, recipient, class id (only when the recipient text equals "students",
     * ignoring case), then message. The first failing check shows a snackbar and stops. Parents
     * and Teachers therefore send without a class id or department being required.
     */
    private void validateFields() {
        if (titleET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Please enter title to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (recipientsET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Select recipient to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (recipientsET.getText().toString().equalsIgnoreCase("students") &&
                classIdET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Please select class id to proceed", Snackbar.LENGTH_SHORT).show();
        } else if (messageET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Please enter a message to send a notification.", Snackbar.LENGTH_SHORT).show();
        } else {
            // Passes the current selection lists; sending is async and ends in
            // onPushNotificationSuccess or onPushNotificationFailed.
            PushNotification pushNotification = new PushNotification(this, this, recipientsET.getText().toString(),
                    titleET.getText().toString(), messageET.getText().toString(), classIds, gradeLevels, departments);
            pushNotification.setupNotificationNow();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the open picker type so a result delivered after recreation is routed
        // correctly.
        outState.putString("selection_type", SELECTION_TYPE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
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
    public void onPushNotificationSuccess() {
        Snackbar.make(parentLayout, "Notification sent successfully.", Snackbar.LENGTH_SHORT).show();
        // The 1500 ms delay lets the success snackbar be seen before opening NotificationsList and
        // closing this screen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, NotificationsList.class));
            finish();
        }, 1500);

    }

    @Override
    public void onPushNotificationFailed() {
        Snackbar.make(parentLayout, "Failed to send notification.", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires. Results other than RESULT_OK are ignored, leaving the
     * cleared fields empty.
     */
    ActivityResultLauncher<Intent> selectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Results come in two shapes: a recipient group from SelectionList, or a JSON
                    // list of chosen settings from the other pickers.
                    if (result.getData().hasExtra("selected_recipient")) {
                        recipientsET.setText(result.getData().getStringExtra("selected_recipient"));
                        // "entire school" (any case) fixes the title to "General Announcement" and
                        // locks it; any other group unlocks it and empties it.
                        if (result.getData().getStringExtra("selected_recipient").equalsIgnoreCase("entire school")) {
                            titleET.setText("General Announcement");
                            titleET.setEnabled(false);
                        } else {
                            titleET.setEnabled(true);
                            titleET.setText("");
                        }
                        // Show the extra selection fields that apply to the chosen recipient group
                        switch (result.getData().getStringExtra("selected_recipient")) {

                            // The switch compares exactly, so only "Students", "Parents" and
                            // "Teachers" reveal fields; other values leave all extra fields
                            // hidden.
                            case "Students":
                                gradeLevelLabel.setVisibility(View.VISIBLE);
                                gradeLevelET.setVisibility(View.VISIBLE);
                                classIdLabel.setVisibility(View.VISIBLE);
                                classIdET.setVisibility(View.VISIBLE);
                                break;
                            case "Parents":
                                gradeLevelLabel.setVisibility(View.VISIBLE);
                                gradeLevelET.setVisibility(View.VISIBLE);
                                classIdLabel.setVisibility(View.VISIBLE);
                                classIdET.setVisibility(View.VISIBLE);
                                break;
                            case "Teachers":
                                departmentLabel.setVisibility(View.VISIBLE);
                                departmentET.setVisibility(View.VISIBLE);
                                break;
                        }

                    } else if (result.getData().hasExtra("selected_items")) {
                        // A TypeToken is needed because the generic element type of ArrayList is
                        // erased at runtime and Gson must know to build NotificationSettings
                        // objects.
                        Type type = new TypeToken<ArrayList<NotificationSettings>>() {
                        }.getType();
                        String selectedItemJson = result.getData().getStringExtra("selected_items");
                        receivedNotificationSettings = gson.fromJson(selectedItemJson, type);
                        StringBuilder items_recieved = new StringBuilder();


                        switch (SELECTION_TYPE) {
                            case "select_grade_level":
                                for (int i = 0; i < receivedNotificationSettings.size(); i++) {
                                    items_recieved.append(receivedNotificationSettings.get(i).getName());
                                    gradeLevels.add(receivedNotificationSettings.get(i).getName());
                                    // Commas go between names only, e.g. names A, B, C give
                                    // "A,B,C" with no trailing comma.
                                    if (i < receivedNotificationSettings.size() - 1)
                                        items_recieved.append(",");

                                }
                                gradeLevelET.setText(items_recieved.toString());
                                break;
                            case "select_class_id":
                                for (int i = 0; i < receivedNotificationSettings.size(); i++) {
                                    items_recieved.append(receivedNotificationSettings.get(i).getName());
                                    classIds.add(receivedNotificationSettings.get(i).getName());
                                    if (i < receivedNotificationSettings.size() - 1)
                                        items_recieved.append(",");

                                }
                                classIdET.setText(items_recieved.toString());
                                break;
                            case "select_department":
                                for (int i = 0; i < receivedNotificationSettings.size(); i++) {
                                    items_recieved.append(receivedNotificationSettings.get(i).getName());
                                    // Unlike the other two cases, the field shows department names
                                    // while the list collects their ids.
                                    departments.add(receivedNotificationSettings.get(i).getId());
                                    if (i < receivedNotificationSettings.size() - 1)
                                        items_recieved.append(",");
                                }
                                departmentET.setText(items_recieved.toString());
                                break;
                        }
                    }

                }
            });

    /**
     * Callbacks from FetchNotificationSettings; both only log.
     */
    @Override
    public void onSuccess() {
        Log.d("success_saving_settings", "success_saving_settings");
    }

    @Override
    public void onFailed() {
        Log.d("failed_saving_settings", "failed_saving_settings");
    }
}
