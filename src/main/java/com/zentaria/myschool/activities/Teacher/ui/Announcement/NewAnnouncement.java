/*
 * Lets a teacher or principal compose and send an announcement, choosing the recipient group,
 * grade levels, class ids and departments in separate picker activities. All pickers return
 * through one launcher registered in onCreate. The static SELECTION_TYPE, set just before each
 * launch, tells that shared result handler which field and list a returned "selected_items"
 * payload belongs to. Saved class settings pre-fill the grade level and class id, and the send
 * button validates the form before handing the three lists to PushNotification.
 * FetchNotificationSettings runs once per view creation, and its callbacks only log.
 */
package com.zentaria.myschool.activities.Teacher.ui.Announcement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.ClassesSelectionForNotification;
import com.zentaria.myschool.activities.NotificationSettingsSelection;
import com.zentaria.myschool.activities.SelectionList;
import com.zentaria.myschool.model.Notifications.NotificationSettings;
import com.zentaria.myschool.others.ClassSettingsForTeachers;
import com.zentaria.myschool.others.FetchNotificationSettings;
import com.zentaria.myschool.others.PushNotification;
import com.zentaria.myschool.others.UserDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewAnnouncement extends Fragment implements FetchNotificationSettings.NotificationSettingsCallback, PushNotification.PushNotificationCallback {

    ConstraintLayout parentLayout;

    EditText recipientsET, titleET, messageET;
    Button sendANotification;

    EditText gradeLevelsET, classIdsET, departmentsET;
    TextView classIdLabel, gradeLevelLabel, departmentLabel;

    /**
     * Holds the items from the most recent picker result. Each picker click empties it first, so
     * it never mixes two selections.
     */
    ArrayList<NotificationSettings> receivedNotificationSettings = new ArrayList<>();
    /**
     * These lists are the values actually sent. The text fields only show them. Class ids and
     * grade levels hold names, while departments hold ids.
     */
    ArrayList<String> classIds = new ArrayList<>(), gradeLevels = new ArrayList<>(), departments = new ArrayList<>();

    Gson gson;

    /**
     * Static, so every instance of this fragment shares it. It is written before each launch and
     * read back when the result arrives. It is also saved in instance state so the handler still
     * knows the pending selection after recreation.
     */
    public static String SELECTION_TYPE;

    ActivityResultLauncher<Intent> selectionLauncher;

    SharedPreferences userPrefs, classSettingsPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_announcement, container, false);
        parentLayout = root.findViewById(R.id.parent_layout);
        gson = new Gson();
        recipientsET = root.findViewById(R.id.recipients_et_send_notification);
        titleET = root.findViewById(R.id.title_et_send_notification);

        gradeLevelsET = root.findViewById(R.id.grade_level_et_send_notification);
        classIdsET = root.findViewById(R.id.class_id_et_send_notification);
        departmentsET = root.findViewById(R.id.department_et_send_notification);
        // userPrefs supplies the role that decides which class picker opens. classSettingsPrefs
        // supplies the saved grade level and class id defaults.
        userPrefs = requireActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        classSettingsPrefs = requireActivity().getSharedPreferences(ClassSettingsForTeachers.CLASS_SETTINGS, Context.MODE_PRIVATE);
        recipientsET.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SelectionList.class);
            // The recipient picker returns "selected_recipient" rather than "selected_items", so
            // the result handler branches on that extra, not on this type.
            SELECTION_TYPE = "select_recipient";
            intent.putExtra("selection_type", SELECTION_TYPE);
            selectionLauncher.launch(intent);
        });
        classIdLabel = root.findViewById(R.id.class_id_label);
        classIdsET.setText(classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_ID_CONVENTIONAL_ATTENDANCE, ""));
        // The saved class id is added even when the key is absent, in which case the list starts
        // with one empty string.
        classIds.add(classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_ID_CONVENTIONAL_ATTENDANCE, ""));
        classIdsET.setOnClickListener(view -> {
            // The previous class selection is dropped only when a picker is about to open.
            if (!gradeLevelsET.getText().toString().equalsIgnoreCase("")) {
                // Principals get the generic settings picker. Teachers get a class-specific
                // activity that receives no selection_type extra. Any other role opens nothing and
                // keeps the current class selection.
                if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("principal")) {
                    Intent intent = new Intent(getActivity(), NotificationSettingsSelection.class);
                    receivedNotificationSettings.clear();
                    classIdsET.setText("");
                    classIds.clear();
                    SELECTION_TYPE = "select_class_id";
                    Log.d("size_for_grade_level", gradeLevels.size() + "");
                    intent.putExtra("selection_type", SELECTION_TYPE);
                    intent.putExtra("grade_levels_selected", gson.toJson(gradeLevels));
                    selectionLauncher.launch(intent);
                }else if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("teacher")){
                    Intent intent = new Intent(getActivity(), ClassesSelectionForNotification.class);
                    receivedNotificationSettings.clear();
                    classIdsET.setText("");
                    classIds.clear();
                    Log.d("size_for_grade_level", gradeLevels.size() + "");
                    SELECTION_TYPE = "select_class_id";
                    intent.putExtra("grade_levels_selected", gson.toJson(gradeLevels));
                    selectionLauncher.launch(intent);
                }

            } else {
                Snackbar.make(parentLayout, "Please select grade level first to proceed.", Snackbar.LENGTH_SHORT).show();
            }
        });

        gradeLevelLabel = root.findViewById(R.id.grade_level_label);
        // Finds the same view already assigned above. The class id listener depends on that
        // earlier assignment, because it reads gradeLevelsET before this point.
        gradeLevelsET = root.findViewById(R.id.grade_level_et_send_notification);
        gradeLevelsET.setText(classSettingsPrefs.getString(ClassSettingsForTeachers.GRADE_LEVEL_FOR_ANNOUNCEMENTS, ""));
        gradeLevels.add(classSettingsPrefs.getString(ClassSettingsForTeachers.GRADE_LEVEL_FOR_ANNOUNCEMENTS, ""));
        gradeLevelsET.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), NotificationSettingsSelection.class);
            SELECTION_TYPE = "select_grade_level";
            // The field and list are cleared before the picker opens, so a cancelled picker leaves
            // the grade level empty, which in turn blocks the class id picker.
            receivedNotificationSettings.clear();
            gradeLevelsET.setText("");
            gradeLevels.clear();
            intent.putExtra("selection_type", SELECTION_TYPE);
            selectionLauncher.launch(intent);

        });
        departmentLabel = root.findViewById(R.id.department_label);
        departmentsET = root.findViewById(R.id.department_et_send_notification);
        departmentsET.setOnClickListener(view -> {
            // Unlike the other two fields, departments start empty and get no default from
            // preferences.
            departments.clear();
            Intent intent = new Intent(getActivity(), NotificationSettingsSelection.class);
            receivedNotificationSettings.clear();
            departmentsET.setText("");
            SELECTION_TYPE = "select_department";
            intent.putExtra("selection_type", SELECTION_TYPE);
            selectionLauncher.launch(intent);

        });

        // Passes this fragment as the callback, so onSuccess or onFailed below receive the
        // outcome.
        FetchNotificationSettings fetchNotificationSettings = new FetchNotificationSettings(requireActivity(), this);
        fetchNotificationSettings.fetchSettings();

        messageET = root.findViewById(R.id.message_et_send_a_notification);

        sendANotification = root.findViewById(R.id.send_notification_button);
        sendANotification.setOnClickListener(view -> {
            validateFields();
        });

        return root;
    }


    /**
     * Checks run in a fixed order and only the first failure is reported. The order is title,
     * recipient, class id (only when the recipient text is "students", ignoring case), then
     * message. Parents can therefore be sent to without a class id.
     */
    private void validateFields() {
        if (titleET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Please enter title to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (recipientsET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Select recipient to proceed.", Snackbar.LENGTH_SHORT).show();
        } else if (recipientsET.getText().toString().equalsIgnoreCase("students")
                && classIdsET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Please select class id to proceed", Snackbar.LENGTH_SHORT).show();
        } else if (messageET.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(parentLayout, "Please enter a message to send a notification.", Snackbar.LENGTH_SHORT).show();
        } else {
            // The lists are passed as they stand. If their pickers were never opened, they still
            // hold the defaults seeded from preferences in onCreateView.
            PushNotification pushNotification = new PushNotification(requireActivity(), this,
                    recipientsET.getText().toString(), titleET.getText().toString(), messageET.getText().toString(),
                    classIds, gradeLevels, departments);

            pushNotification.setupNotificationNow();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending selection type so that a result arriving after recreation is routed
        // to the right field.
        if (savedInstanceState != null) {
            SELECTION_TYPE = savedInstanceState.getString("selection_type", SELECTION_TYPE);
        }

        // Registered in onCreate, before the fragment is started, as the Activity Result API
        // requires. The click listeners only call launch on it. Cancelled or non-OK results are
        // ignored.
        selectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData().hasExtra("selected_recipient")) {
                    recipientsET.setText(result.getData().getStringExtra("selected_recipient"));

                    // Choosing "entire school" in any letter case fixes the title to "General
                    // Announcement" and locks it. Any other recipient unlocks the title and wipes
                    // whatever was typed there.
                    if (result.getData().getStringExtra("selected_recipient").equalsIgnoreCase("entire school")) {
                        titleET.setText("General Announcement");
                        titleET.setEnabled(false);
                    } else {
                        titleET.setEnabled(true);
                        titleET.setText("");
                    }

                    // Unlike the check above, this switch is case-sensitive. The extra fields are
                    // only ever made visible here and are never hidden again, so switching from
                    // Teachers to Students leaves the department field showing.
                    switch (result.getData().getStringExtra("selected_recipient")) {
                        case "Students":
                        case "Parents":
                            gradeLevelLabel.setVisibility(View.VISIBLE);
                            gradeLevelsET.setVisibility(View.VISIBLE);

                            classIdLabel.setVisibility(View.VISIBLE);
                            classIdsET.setVisibility(View.VISIBLE);
                            break;
                        case "Teachers":
                            departmentLabel.setVisibility(View.VISIBLE);
                            departmentsET.setVisibility(View.VISIBLE);
                            break;

                    }

                } else if (result.getData().hasExtra("selected_items")) {
                    Type notifications = new TypeToken<ArrayList<NotificationSettings>>(){}.getType();
                    // The picker returns its choices as a JSON array of NotificationSettings,
                    // decoded with a TypeToken so Gson builds a typed ArrayList.
                    receivedNotificationSettings = gson.fromJson(result.getData().getStringExtra("selected_items"), notifications);

                    StringBuilder classIdsBuilder = new StringBuilder();
                    StringBuilder gradeLevelsBuilder = new StringBuilder();
                    StringBuilder departmentsBuilder = new StringBuilder();

                    // The result only reports what was picked, so the stored SELECTION_TYPE
                    // decides which list it fills.
                    switch (SELECTION_TYPE) {
                        case "select_class_id":
                            for (int i = 0; i < receivedNotificationSettings.size(); i++) {
                                // Each name is followed by a comma, so picking "5A" and "5B" shows
                                // "5A,5B," with a trailing comma. The field is reset on every
                                // pass, and only the last pass leaves the full text.
                                classIdsBuilder.append(receivedNotificationSettings.get(i).getName()).append(",");
                                classIdsET.setText(classIdsBuilder);
                                classIds.add(receivedNotificationSettings.get(i).getName());
                            }

                            break;
                        case "select_grade_level":
                            for (int i = 0; i < receivedNotificationSettings.size(); i++) {
                                // Grade levels are stored by name, the same form that is sent on
                                // as JSON to the class id picker.
                                gradeLevelsBuilder.append(receivedNotificationSettings.get(i).getName()).append(",");
                                gradeLevelsET.setText(gradeLevelsBuilder);
                                gradeLevels.add(receivedNotificationSettings.get(i).getName());
                            }

                            break;
                        case "select_department":
                            for (int i = 0; i < receivedNotificationSettings.size(); i++) {
                                departmentsBuilder.append(receivedNotificationSettings.get(i).getName()).append(",");
                                departmentsET.setText(departmentsBuilder);

                                // departments are sent by id, shown by name
                                departments.add(receivedNotificationSettings.get(i).getId());
                            }

                            break;
                    }


                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the static value in the bundle so onCreate can restore it when the fragment is
        // recreated.
        outState.putString("selection_type", SELECTION_TYPE);
    }

    @Override
    public void onSuccess() {
        Log.d("success_saving_settings", "success_saving_settings");
    }

    @Override
    public void onFailed() {
        Log.d("failed_saving_settings", "failed_saving_settings");
    }

    @Override
    public void onPushNotificationSuccess() {
        // Only the recipient, title and message text are cleared. The class, grade and department
        // fields and their lists keep their values for the next send.
        Snackbar.make(parentLayout, "Notification sent successfully.", Snackbar.LENGTH_SHORT).show();
        recipientsET.setText("");
        titleET.setText("");
        messageET.setText("");
    }

    @Override
    public void onPushNotificationFailed() {
        // On failure nothing is cleared, so the same form can be sent again as it stands.
        Snackbar.make(parentLayout, "Failed to send notification.", Snackbar.LENGTH_SHORT).show();
    }
}
