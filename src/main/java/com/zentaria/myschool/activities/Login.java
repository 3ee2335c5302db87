/*
 * Signs a user in from a school, an account type, a login ID and a password, or from a stored set
 * of those values unlocked by a biometric prompt. loginUser sends the four values through
 * Retrofit. When the reply has "success" true, saveUserData empties the user preferences and
 * rewrites them for the returned role, storing most lists as Gson JSON strings. A biometric
 * capability check then either offers the FingerprintSetupPopup or calls goToDashboard.
 * goToDashboard reads USER_ROLE back from those preferences to pick the next screen and finishes
 * this activity. The popup's two callbacks copy the current field texts into the fingerprint
 * preferences before moving on, and the school and account type fields are filled by round trips
 * to SelectionList through onActivityResult.
 */
package com.zentaria.myschool.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.Attendance.StaffAttendanceDashboard;
import com.zentaria.myschool.activities.Principal.PrincipalDashboard;
import com.zentaria.myschool.activities.Student.StudentDashboard;
import com.zentaria.myschool.activities.Teacher.TeacherDashboard;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.LocationModel;
import com.zentaria.myschool.model.AttendanceModel.SessionModel;
import com.zentaria.myschool.model.Parent.ChildContentModel;
import com.zentaria.myschool.model.Parent.ChildSwitchModel;
import com.zentaria.myschool.model.PrincipalModel.FilterModel;
import com.zentaria.myschool.model.StudentModel.StudentClassesModel;
import com.zentaria.myschool.model.StudentModel.StudentContentsModel;
import com.zentaria.myschool.model.TeacherModel.OutcomesListModel;
import com.zentaria.myschool.model.TeacherModel.SubjectClassesModel;
import com.zentaria.myschool.model.TeacherModel.TeacherRolesModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.FingerprintUtils;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.FingerprintSetupPopup;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the popup listener so that onPositiveClicked and onCancel run when the
 * FingerprintSetupPopup shown by saveUserData or enableFingerPrintPopup is answered.
 */
public class Login extends AppCompatActivity implements FingerprintSetupPopup.FingerprintSetupPopupListener {
    /**
     * These four fields supply the values loginUser sends on a manual login, and the popup
     * callbacks copy their text into the fingerprint preferences.
     */
    AppCompatEditText  loginIDET, loginPasswordET, selectSchoolET, selectAccountTypeET;
    AppCompatButton loginButton;
    AppCompatTextView forgetPassword;
    public ApiInterface apiService;
    private SharedPreferences userPrefs;
    /**
     * The role-specific lists that saveUserData clears and refills on each successful login, then
     * serialises with Gson into the user preferences.
     */
    public ArrayList<StudentContentsModel> contentsList = new ArrayList<>();
    public ArrayList<StudentClassesModel> classesList = new ArrayList<>();
    public ArrayList<SubjectClassesModel> subjectClasses = new ArrayList<>();
    public ArrayList<SubjectClassesModel> formClasses = new ArrayList<>();
    public ArrayList<OutcomesListModel> teacherStatsList = new ArrayList<>();
    /**
     * The two parent lists are cleared only inside the Parent branch of saveUserData, not with the
     * other lists at its start.
     */
    public ArrayList<ChildContentModel> childDataList = new ArrayList<>();
    public ArrayList<ChildSwitchModel> childSwitchData = new ArrayList<>();
    public LoadingProgressDialogue loadingProgressDialogue;
    /**
     * Request codes used with startActivityForResult and matched in onActivityResult.
     * RESULT_ITEM_PICKED is the result code that onActivityResult requires before it reads the
     * picked name.
     */
    public static int SELECT_SCHOOL_REQUEST_CODE = 1;
    public static int SELECT_ACCOUNT_TYPE_REQUEST_CODE = 2;
    public static int BIOMETRIC_SETTINGS_REQUEST_CODE = 3;
    public static int RESULT_ITEM_PICKED = 200;
    /**
     * Written just before each SelectionList launch and also passed in the "selection_type" extra,
     * so it holds whichever list was opened last.
     */
    public static String SELECTION_TYPE;
    /**
     * Shared Gson used by the Student branch and the Parent lookup in goToDashboard; several other
     * branches declare a local Gson with the same name that hides it.
     */
    Gson gson =new Gson();
    public static String LOG_TAG = "SelectionList";

    /**
     * Biometric state: promptInfo is built once in onCreate, while executor and biometricPrompt
     * are recreated on every displayFingerprintPopup call.
     */
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private SharedPreferences fingerPrintPrefs;
    ImageView fingerPrintPopupButton;
    /**
     * Holds the most recent authenticate request and is replaced by every loginUser call.
     */
    public Call<ResponseBody> call;
    /**
     * Set at the start of each loginUser call so that the Attendance branch of saveUserData can
     * store the password that was actually sent.
     */
    private String loginPassword = "";
    /**
     * Wires every view, builds the reusable prompt info, opens both preference files, and shows
     * the fingerprint button only when FINGER_PRINT_ENABLED is true at creation time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        fingerPrintPopupButton = findViewById(R.id.finger_print_login_button);

        // No allowed authenticators are set on this builder, so the negative button text supplies
        // the way out that BiometricPrompt needs to cancel.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Login to the Application using your fingerprint.")
                .setSubtitle("Place your finger here to login.")
                .setNegativeButtonText("Cancel")
                .build();

        // Only BIOMETRIC_SUCCESS opens the prompt. The two hardware cases only log, and statuses
        // not listed here, such as BIOMETRIC_ERROR_UNSUPPORTED, fall through the switch with no
        // visible effect.
        fingerPrintPopupButton.setOnClickListener(view -> {
            BiometricManager biometricManager = BiometricManager.from(this);
            switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    displayFingerprintPopup();
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    // Prompts the user to create credentials that your app accepts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        final Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                        enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
                        startActivityForResult(enrollIntent, BIOMETRIC_SETTINGS_REQUEST_CODE);
                    }
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    Log.e("MY_APP_TAG", "No biometric features available on this device.");
                    break;
            }
        });

        selectSchoolET = findViewById(R.id.login_screen_select_school_et);
        // The field is cleared before SelectionList opens. If the user returns without picking,
        // onActivityResult leaves it empty and validateFields then asks for a school again.
        selectSchoolET.setOnClickListener(view -> {
            Intent intent = new Intent(Login.this, SelectionList.class);
            SELECTION_TYPE = "select_a_school";
            intent.putExtra("selection_type",SELECTION_TYPE);
            selectSchoolET.setText("");
            startActivityForResult(intent, SELECT_SCHOOL_REQUEST_CODE);
        });
        selectAccountTypeET = findViewById(R.id.login_screen_select_account_type_et);
        // Same round trip as the school field, but it fills the account type through
        // SELECT_ACCOUNT_TYPE_REQUEST_CODE.
        selectAccountTypeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Login.this, SelectionList.class);
                SELECTION_TYPE = "select_account_type";
                intent.putExtra("selection_type",SELECTION_TYPE);
                selectAccountTypeET.setText("");
                startActivityForResult(intent, SELECT_ACCOUNT_TYPE_REQUEST_CODE);
            }
        });
        loginIDET = findViewById(R.id.login_screen_enter_id_number_et);
        loginPasswordET = findViewById(R.id.login_screen_enter_login_password_et);
        loginButton = findViewById(R.id.login_screen_login_button);
        // Every login button tap goes through validateFields, which decides whether a network
        // request is made at all.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateFields();
            }
        });
        forgetPassword = findViewById(R.id.login_screen_forget_password_textView);
        // Opens ForgetPassword without finishing, so going back returns to this screen with its
        // fields intact.
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent forgetPasswordIntent = new Intent(Login.this, ForgetPassword.class);
                startActivity(forgetPasswordIntent);
            }
        });
        // One dialog instance is shared by every login request; loginUser shows it and both
        // Retrofit callbacks dismiss it.
        loadingProgressDialogue = new LoadingProgressDialogue();
        // userPrefs holds the session that saveUserData writes. fingerPrintPrefs holds the saved
        // credentials and the enabled flag that the popup callbacks write.
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        fingerPrintPrefs = getSharedPreferences(FingerprintUtils.FINGERPRINT_PREFS, MODE_PRIVATE);
        // INVISIBLE rather than GONE keeps the button's space in the layout when fingerprint login
        // is off.
        if(fingerPrintPrefs.getBoolean(FingerprintUtils.FINGER_PRINT_ENABLED, false)){
            fingerPrintPopupButton.setVisibility(View.VISIBLE);
        }else{
            fingerPrintPopupButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An account type of "Staff Room" (case ignored) opens StaffAttendanceDashboard at once,
     * without checking the other fields, calling the server or finishing this screen. Otherwise
     * the fields are checked in order and only the first empty one produces a toast. For example,
     * a school chosen with no account type shows only "Please select an account type." The checks
     * test length only, so text made of spaces passes.
     */
    public void validateFields(){
        if(selectAccountTypeET.getText().toString().equalsIgnoreCase("Staff Room")){
            startActivity(new Intent(Login.this, StaffAttendanceDashboard.class));
        }else{
            if(selectSchoolET.getText().toString().length() == 0){
                Toasty.info(Login.this, "Please select a school.", Toast.LENGTH_SHORT, true).show();
            }else if(selectAccountTypeET.getText().toString().length() == 0){
                Toasty.info(Login.this, "Please select an account type.", Toast.LENGTH_SHORT, true).show();
            }else if(loginIDET.getText().toString().length() == 0){
                Toasty.info(Login.this, "Please enter login ID.", Toast.LENGTH_SHORT, true).show();
            }else if(loginPasswordET.getText().toString().length() == 0){
                Toasty.info(Login.this, "Please enter login Password.", Toast.LENGTH_SHORT, true).show();
            }else{
                // call the login method.
                loginUser(loginIDET.getText().toString(), loginPasswordET.getText().toString(), selectSchoolET.getText().toString(), selectAccountTypeET.getText().toString());
            }
        }

    }

    /**
     * Builds a new BiometricPrompt on the main executor, so its callbacks run on the UI thread
     * where toasts and the login request can be started directly.
     */
    public void displayFingerprintPopup(){
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                // This callback also runs when the user presses the Cancel negative button, so
                // cancelling shows the same "Authentication failed." toast.
                super.onAuthenticationError(errorCode, errString);
                Toast.makeText(getApplicationContext(),
                        "Authentication failed.", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Replays the saved credentials through the same loginUser path as a manual login.
                // A missing key is sent as "". The button that leads here is visible only when
                // onPositiveClicked has stored a password and set the enabled flag.
                loginUser(fingerPrintPrefs.getString(FingerprintUtils.SAVED_USER_E_M_A_I_L,""),
                        fingerPrintPrefs.getString(FingerprintUtils.SAVED_USER_P_A_S_S_W_O_R_D,""),
                        fingerPrintPrefs.getString(FingerprintUtils.SAVED_SELECTED_SCHOOL,""),
                        fingerPrintPrefs.getString(FingerprintUtils.SAVED_SELECTED_ACCOUNT_TYPE,""));
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(getApplicationContext(), "Authentication failed.",
                        Toast.LENGTH_SHORT).show();
            }
        });
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Checks connectivity, shows the loading dialog and sends the credentials asynchronously. The
     * outcome is handled only in the callbacks below, which pass a successful reply to
     * saveUserData. Nothing is sent and no dialog is shown when offline.
     */
    public void loginUser(String email, String password, String organisation,
                          String accountType){
        loginPassword = password;
        if(Utils.isConnected(Login.this)){
        // make the api call here.
            loadingProgressDialogue.showDialog(Login.this);
            // A fresh ApiInterface is created from ApiClient.getClient(35) on every call rather
            // than kept between logins.
            apiService = ApiClient.getClient(35).create(ApiInterface.class);
            call = apiService.authenticate(email, password, organisation, accountType);
            // Retrofit delivers these callbacks on the Android main thread, so they can update the
            // dialog and show toasts.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed first so that every branch below, including the catch paths,
                    // leaves no dialog on screen.
                    loadingProgressDialogue.dismissDialogue(Login.this);
                    if(response.isSuccessful()){
                        try {
                            // The body stream can be read only once, so the parsed object is
                            // passed on to saveUserData instead of being read again.
                            JSONObject responseFromServer = new JSONObject(response.body().string());
                            Log.d("responseLogin", responseFromServer.toString());
                            // A reply without a "success" key throws JSONException here and ends
                            // in the generic error toast below.
                            Boolean loginResponse = responseFromServer.getBoolean("success");
                            if(loginResponse){
                                saveUserData(responseFromServer);
                            }else{
                                // display error messages accordingly.
                                if(responseFromServer.has("error1")){
                                    JSONArray error1 = responseFromServer.getJSONArray("error1");
                                    // Only the message of the first entry in "error1" is shown,
                                    // even if the array holds more.
                                    String error1Message = error1.getJSONObject(0).getString("message");
                                    Toasty.error( Login.this, error1Message,  Toast.LENGTH_SHORT,  false).show();
                                }
                            }
                        } catch (JSONException | IOException e) {
                            Log.d("error_api", e.toString());
                            Toasty.error( Login.this, "Something went wrong, please try again later.", Toast.LENGTH_SHORT, true).show();
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            // The error body is parsed only for logging; the user always sees the
                            // same generic toast for any non-2xx status.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("error_api", jObjError.toString());
                        } catch (JSONException | IOException e) {
                            Log.d("error_api", e.toString());
                        }
                        Toasty.error( Login.this, "Something went wrong, please try again later.", Toast.LENGTH_SHORT, true).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("api_error", t.toString());
                    loadingProgressDialogue.dismissDialogue(Login.this);
                    // Connectivity is checked again so that a dropped connection gets the "No
                    // Internet Connection." message instead of the generic one.
                    if(Utils.isConnected(Login.this)){
                        Toasty.error( Login.this, "Something went wrong, please check your connection and try again.", Toast.LENGTH_SHORT, true).show();
                    }else{
                        Toasty.error( Login.this, "No Internet Connection.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });
        }else{
            Toasty.info( Login.this, "No Internet Connection.", Toast.LENGTH_SHORT,  true).show();
        }
    }

    /**
     * Checks for strong biometrics or device credentials. On success it always offers the setup
     * popup, whether or not fingerprint login is already enabled. The three other listed statuses
     * go straight to the dashboard for the saved role, and statuses not listed leave the user on
     * this screen.
     */
    public void enableFingerPrintPopup(){
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:

                String title = "Enable Fingerprint";
                String content = "Do you want to enable finger print login into your application.";
                // The same string is passed as the popup's positive text and used as the fragment
                // tag in show.
                String positiveText = "finger_print_popup";
                boolean finishActivity = false;

                FingerprintSetupPopup fingerprintSetupPopup =
                        FingerprintSetupPopup.newInstance(title, content, positiveText, finishActivity);
                fingerprintSetupPopup.show(getSupportFragmentManager(), positiveText);

                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                goToDashboard(userPrefs.getString(UserDetails.USER_ROLE, ""));
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                goToDashboard(userPrefs.getString(UserDetails.USER_ROLE, ""));
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                goToDashboard(userPrefs.getString(UserDetails.USER_ROLE, ""));
                break;
        }
    }

    /**
     * Rebuilds the whole session from one authenticate reply, then decides between the fingerprint
     * setup offer and the dashboard. The role switch is case-sensitive, so an unknown role saves
     * nothing. USER_ROLE then reads as "" and goToDashboard matches no case, which leaves the user
     * on the login screen.
     */
    public void saveUserData(JSONObject jsonObject){
        contentsList.clear();
        classesList.clear();
        subjectClasses.clear();
        formClasses.clear();
        teacherStatsList.clear();

        // clearing the shared prefs.
        SharedPreferences.Editor editor =  userPrefs.edit();
        // Applied on its own so that every role branch writes into an empty store, and no key from
        // an earlier account, such as another role's lists, survives into the new session.
        editor.clear().apply();
        try {
            // A reply without "user_role" throws to the outer catch. The biometric check below
            // still runs, but with no saved role no dashboard opens.
            String userRole = jsonObject.getString("user_role");
            switch (userRole){
                // The Student branch has no inner try. A missing field in any content or class
                // entry jumps to the outer catch before editor2 is applied, so nothing for the
                // student is stored.
                case "Student":
                    // getting the student contents.
                    JSONArray contentsArray = jsonObject.getJSONArray("contents");
                    for (int i = 0; i < contentsArray.length(); i++) {
                        JSONObject jsonObjectItem = contentsArray.getJSONObject(i);
                        String content_file_name = jsonObjectItem.getString("file_name");
                        String content_url_handler = jsonObjectItem.getString("url_handler");
                        String content_name = jsonObjectItem.getString("content_name");
                        String content_content_date = jsonObjectItem.getString("content_date");
                        String term = jsonObjectItem.getString("term");
                        String content_type = jsonObjectItem.getString("type");
                        String year = jsonObjectItem.getString("year");
                        int id = jsonObjectItem.getInt("id");
                        contentsList.add(new StudentContentsModel(content_file_name, content_url_handler, content_name, content_content_date, term, year,
                                content_type, id));
                    }
                    // getting the student classes.
                    JSONArray classesArray = jsonObject.getJSONArray("classes");
                    for (int i = 0; i < classesArray.length(); i++) {
                        JSONObject jsonObjectItem = classesArray.getJSONObject(i);
                        Boolean is_activated = jsonObjectItem.getBoolean("is_activated");
                        String classid_year = jsonObjectItem.getString("classid_year");
                        String classid = jsonObjectItem.getString("classid");
                        classesList.add(new StudentClassesModel(classid, classid_year, is_activated));
                    }

                    // The lists are turned into JSON strings because SharedPreferences stores only
                    // primitives and strings. The Parent path in goToDashboard writes the same
                    // CLASSES and CONTENTS keys in the same form.
                    String classesListString = gson.toJson(classesList);
                    String contentsListString = gson.toJson(contentsList);

                    SharedPreferences.Editor editor2 =  userPrefs.edit();
                    editor2.putString(UserDetails.USER_ID, jsonObject.getString("user_id"));
                    // For a student, the stats ID is the student's own user_id. A parent login
                    // instead sets it to the first child's ID in goToDashboard.
                    editor2.putString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS, jsonObject.getString("user_id"));
                    editor2.putString(UserDetails.USER_NAME, jsonObject.getString("user_name"));
                    editor2.putString(UserDetails.USER_ROLE, "Student");
                    editor2.putString(UserDetails.AVATAR, jsonObject.getString("imageUrl"));
                    editor2.putString(UserDetails.SCHOOL_AVATAR, jsonObject.getString("school_logo"));
                    editor2.putBoolean(UserDetails.IS_LOGGED_IN, true);
                    editor2.putString(UserDetails.SCHOOL_NAME, jsonObject.getString("school_name"));
                    editor2.putString(UserDetails.CLASSES, classesListString);
                    editor2.putString(UserDetails.CONTENTS, contentsListString);
                    editor2.apply();
                    break;
                // The inner try makes a bad Teacher reply drop only the rest of this branch.
                // editor1 is applied before attendanceSettings is read, so a reply that is missing
                // attendance settings still keeps the profile and class data but stores no
                // sessions or locations.
                case "Teacher":
                    try {
                        // Coordinates are read first, so a reply without "SchoolCoordinates"
                        // stores nothing at all for the teacher.
                        JSONObject SchoolCoordinates = jsonObject.getJSONObject("SchoolCoordinates");
                        String schoolLatitude = SchoolCoordinates.getString("Latitude");
                        String schoolLongitude = SchoolCoordinates.getString("Longitude");

                        JSONArray teacherSubjectClass = jsonObject.getJSONArray("teacher_subject_classes");
                        for (int i = 0; i < teacherSubjectClass.length(); i++) {
                            JSONObject jsonObjectItem = teacherSubjectClass.getJSONObject(i);
                            subjectClasses.add(new SubjectClassesModel(
                                    jsonObjectItem.getString("class_type"),
                                    jsonObjectItem.getString("class_name"),
                                    jsonObjectItem.getString("classid"),
                                    jsonObjectItem.getString("object1"),
                                    jsonObjectItem.getInt("subjectid"),
                                    jsonObjectItem.getString("class_term"),
                                    jsonObjectItem.getString("class_year"),
                                    String.valueOf(jsonObjectItem.getInt("GradeLevel"))
                            ));
                        }
                        // Form classes reuse SubjectClassesModel with empty strings for term and
                        // year, because those fields are not read from these entries.
                        JSONArray teacherFormClass = jsonObject.getJSONArray("teacher_form_classes");
                        for (int i = 0; i < teacherFormClass.length(); i++) {
                            JSONObject jsonObjectItem = teacherFormClass.getJSONObject(i);
                            formClasses.add(new SubjectClassesModel(
                                    jsonObjectItem.getString("class_type"),
                                    jsonObjectItem.getString("class_name"),
                                    jsonObjectItem.getString("classid"),
                                    jsonObjectItem.getString("object1"),
                                    jsonObjectItem.getInt("subjectid"),
                                    "",
                                    "",
                                    String.valueOf(jsonObjectItem.getInt("GradeLevel"))
                            ));
                        }
                        // Each stats entry becomes an OutcomesListModel. The overall average stays
                        // an int, while the subjects, groups and cohort counts are stored as
                        // strings.
                        JSONArray teacherStats = jsonObject.getJSONArray("teacher_stats");
                        for (int i = 0; i < teacherStats.length(); i++) {
                            JSONObject jsonObjectItem = teacherStats.getJSONObject(i);
                            teacherStatsList.add(new OutcomesListModel(
                                    jsonObjectItem.getInt("overall_average"),
                                    jsonObjectItem.getString("term"),
                                    jsonObjectItem.getString("year"),
                                    String.valueOf(jsonObjectItem.getInt("subjects")),
                                    String.valueOf(jsonObjectItem.getInt("groups")),
                                    String.valueOf(jsonObjectItem.getInt("cohort"))
                            ));
                        }

                        //extracting teacher_roles data from json object and saving it locally...
                        JSONArray teacherRolesJsonArray = jsonObject.getJSONArray("teacher_roles");
                        ArrayList<TeacherRolesModel> teacherRolesModels = new ArrayList<>();
                        teacherRolesModels.clear();
                        // With an empty "teacher_roles" array the loop is skipped and "[]" is
                        // stored under TEACHER_ROLES.
                        if(teacherRolesJsonArray.length() > 0) {
                            for (int i = 0; i < teacherRolesJsonArray.length(); i++) {
                                JSONObject jsonObjectItem = teacherRolesJsonArray.getJSONObject(i);
                                teacherRolesModels.add(new TeacherRolesModel(
                                        jsonObjectItem.getString("role_id"),
                                        jsonObjectItem.getString("role_value"),
                                        jsonObjectItem.getString("role_initial"),
                                        jsonObjectItem.getString("role_name")
                                ));
                            }
                        }
                        String teacherRolesJsonGson = gson.toJson(teacherRolesModels);
                        String subjectClassesData = gson.toJson(subjectClasses);
                        String formClassesData = gson.toJson(formClasses);
                        String outcomesList = gson.toJson(teacherStatsList);

                        SharedPreferences.Editor editor1 =  userPrefs.edit();
                        editor1.putString(UserDetails.USER_ID, jsonObject.getString("user_id"));
                        editor1.putString(UserDetails.USER_NAME, jsonObject.getString("user_name"));
                        editor1.putString(UserDetails.USER_ROLE, "Teacher");
                        editor1.putString(UserDetails.AVATAR, jsonObject.getString("imageUrl"));
                        editor1.putString(UserDetails.SCHOOL_AVATAR, jsonObject.getString("school_logo"));
                        editor1.putBoolean(UserDetails.IS_LOGGED_IN, true);
                        editor1.putString(UserDetails.SCHOOL_NAME, jsonObject.getString("school_name"));
                        editor1.putString(UserDetails.TEACHER_SUBJECT_CLASSES, subjectClassesData);
                        editor1.putString(UserDetails.TEACHER_FORM_CLASSES, formClassesData);
                        editor1.putString(UserDetails.TEACHER_OUTCOMES, outcomesList);
                        editor1.putString(UserDetails.TEACHER_ROLES, teacherRolesJsonGson);
                        editor1.putString(UserDetails.SCHOOL_LATITUDE, schoolLatitude);
                        editor1.putString(UserDetails.SCHOOL_LONGITUDE, schoolLongitude);
                        editor1.apply();

                        // Sessions and locations are saved with a separate editor, after the
                        // profile writes have already been applied.
                        JSONObject attendanceSettings = jsonObject.getJSONObject("attendanceSettings");
                        JSONArray sessions = attendanceSettings.getJSONArray("sessions");
                        ArrayList<SessionModel> sessionModelsArray = new ArrayList<>();
                        for (int i = 0; i < sessions.length(); i++) {
                            JSONObject sessionsJSONObject = sessions.getJSONObject(i);
                            String sessionName = sessionsJSONObject.getString("name");
                            sessionModelsArray.add(new SessionModel(sessionName));
                        }

                        // This local Gson hides the field and produces the same JSON output.
                        Gson gson = new Gson();
                        String sessionModelsArrayJson = gson.toJson(sessionModelsArray);

                        JSONArray locationsArray = attendanceSettings.getJSONArray("locations");
                        ArrayList<LocationModel> locationModelsArray = new ArrayList<>();
                        for (int i = 0; i < locationsArray.length(); i++) {
                            JSONObject locationJSONObject = locationsArray.getJSONObject(i);
                            String locationName = locationJSONObject.getString("Name");
                            locationModelsArray.add(new LocationModel(locationName));
                        }

                        String locationsModelsArrayJson = gson.toJson(locationModelsArray);
                        SharedPreferences.Editor editor3 =  userPrefs.edit();
                        editor3.putString(UserDetails.ATTENDANCE_LOCATIONS, locationsModelsArrayJson);
                        editor3.putString(UserDetails.ATTENDANCE_SESSIONS, sessionModelsArrayJson);
                        editor3.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Every Principal value goes into one editor that is applied only at the end. A
                // missing key anywhere, even in the filters, discards the whole Principal session,
                // including USER_ROLE.
                case "Principal":
                    try {
                        Gson gson = new Gson();
                        SharedPreferences.Editor editor1 =  userPrefs.edit();
                        editor1.putString(UserDetails.USER_ID, jsonObject.getString("user_id"));
                        editor1.putString(UserDetails.USER_NAME, jsonObject.getString("user_name"));
                        editor1.putString(UserDetails.SCHOOL_NAME, jsonObject.getString("school_name"));
                        editor1.putString(UserDetails.SCHOOL_AVATAR, jsonObject.getString("school_logo"));
                        editor1.putBoolean(UserDetails.IS_LOGGED_IN, true);
                        editor1.putString(UserDetails.USER_ROLE, "Principal");

                        JSONObject principalDashboard = jsonObject.getJSONObject("PrincipalDashboard");
                        editor1.putString(UserDetails.ATTENDANCE_RATE_STATS, principalDashboard.getString("AttendanceRate"));
                        editor1.putString(UserDetails.CLASSES_STATS, principalDashboard.getString("Classes"));
                        editor1.putString(UserDetails.TEACHERS_STATS, principalDashboard.getString("Teachers"));
                        editor1.putString(UserDetails.ENROLLMENT_STATS, principalDashboard.getString("Enrollment"));
                        editor1.putString(UserDetails.PRINCIPAL_NAME, principalDashboard.getString("PrincipalName"));
                        // For a principal, AVATAR comes from PrincipalPhoto in the dashboard
                        // object, not from the top-level imageUrl used by the other roles.
                        editor1.putString(UserDetails.AVATAR, principalDashboard.getString("PrincipalPhoto"));

                        ArrayList<FilterModel> statusFilters = new ArrayList<>();
                        ArrayList<FilterModel> classFilters = new ArrayList<>();
                        ArrayList<FilterModel> sourceFilters = new ArrayList<>();

                        // StudentFilters is nested under PrincipalDashboard, which is why it is
                        // fetched through that object again.
                        JSONObject studentFilters = jsonObject.getJSONObject("PrincipalDashboard").getJSONObject("StudentFilters");
                        JSONArray statusArray = studentFilters.getJSONArray("Statuses");
                        for (int i = 0; i < statusArray.length(); i++) {
                            JSONObject statusObject = statusArray.getJSONObject(i);
                            String statusName = statusObject.getString("StatusName");
                            // Blank status names are dropped. For example, Statuses
                            // [{"StatusName":""},{"StatusName":"Active"}] stores a single filter.
                            // Class IDs below are kept unfiltered, and source names are filtered
                            // the same way by length.
                            if(!statusName.equalsIgnoreCase("")) {
                                statusFilters.add(new FilterModel(statusName));
                            }
                        }
                        String statusModelsArrayJson = gson.toJson(statusFilters);

                        JSONArray classFiltersArray = studentFilters.getJSONArray("Classes");
                        for (int i = 0; i < classFiltersArray.length(); i++) {
                            JSONObject classObject = classFiltersArray.getJSONObject(i);
                            String classid = classObject.getString("classid");
                            classFilters.add(new FilterModel(classid));
                        }
                        String classModelsArrayJson = gson.toJson(classFilters);

                        JSONArray sourcesArray = studentFilters.getJSONArray("Sources");
                        for (int i = 0; i < sourcesArray.length(); i++) {
                            JSONObject sourceObject = sourcesArray.getJSONObject(i);
                            String sourceName = sourceObject.getString("SourceName");
                            if(sourceName.length() != 0) {
                                sourceFilters.add(new FilterModel(sourceName));
                            }
                        }

                        String sourceModelsArrayJson = gson.toJson(sourceFilters);

                        editor1.putString(UserDetails.CLASSES_FILTERS, classModelsArrayJson);
                        editor1.putString(UserDetails.STATUS_FILTERS, statusModelsArrayJson);
                        editor1.putString(UserDetails.SOURCE_FILTERS, sourceModelsArrayJson);
                        editor1.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The Attendance role stores sessions and locations together with the profile in a
                // single editor, so a missing key saves none of them.
                case "Attendance":
                    try {
                        JSONObject attendanceSettings = jsonObject.getJSONObject("attendanceSettings");
                        JSONArray sessions = attendanceSettings.getJSONArray("sessions");
                        ArrayList<SessionModel> sessionModelsArray = new ArrayList<>();
                        for (int i = 0; i < sessions.length(); i++) {
                            JSONObject sessionsJSONObject = sessions.getJSONObject(i);
                            String sessionName = sessionsJSONObject.getString("name");
                            sessionModelsArray.add(new SessionModel(sessionName));
                        }

                        Gson gson = new Gson();
                        String sessionModelsArrayJson = gson.toJson(sessionModelsArray);

                        JSONArray locationsArray = attendanceSettings.getJSONArray("locations");
                        ArrayList<LocationModel> locationModelsArray = new ArrayList<>();
                        for (int i = 0; i < locationsArray.length(); i++) {
                            JSONObject locationJSONObject = locationsArray.getJSONObject(i);
                            String locationName = locationJSONObject.getString("Name");
                            locationModelsArray.add(new LocationModel(locationName));
                        }
                        String locationsModelsArrayJson = gson.toJson(locationModelsArray);
                        SharedPreferences.Editor editor1 =  userPrefs.edit();
                        editor1.putString(UserDetails.USER_ID, jsonObject.getString("user_id"));
                        // Stores the password given to loginUser, including one replayed from the
                        // fingerprint preferences.
                        editor1.putString(UserDetails.USER_KEY_FOR_STAFF_ACTIONS, loginPassword);
                        editor1.putString(UserDetails.USER_NAME, jsonObject.getString("user_name"));
                        editor1.putString(UserDetails.SCHOOL_NAME, jsonObject.getString("school_name"));
                        editor1.putString(UserDetails.SCHOOL_AVATAR, jsonObject.getString("school_logo"));
                        editor1.putBoolean(UserDetails.IS_LOGGED_IN, true);
                        editor1.putString(UserDetails.USER_ROLE, "Attendance");
                        editor1.putString(UserDetails.ATTENDANCE_LOCATIONS, locationsModelsArrayJson);
                        editor1.putString(UserDetails.ATTENDANCE_SESSIONS, sessionModelsArrayJson);
                        editor1.apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The Parent branch has no inner try; any missing key jumps to the outer catch and
                // nothing is written. No USER_ID, USER_NAME or AVATAR is written here, because
                // goToDashboard fills those from the first child.
                case "Parent":
                    childDataList.clear();
                    childSwitchData.clear();

                    // getting each child account with its contents and classes.
                    JSONArray childAccountsArray = jsonObject.getJSONArray("ChildAccounts");
                    for (int i = 0; i < childAccountsArray.length(); i++) {

                        JSONObject parentChild = childAccountsArray.getJSONObject(i);
                        String PhotoUrl = parentChild.getString("PhotoUrl");
                        // Studentid is read as an int and kept as a string, which is the form
                        // goToDashboard later writes to USER_ID.
                        String studentId = String.valueOf(parentChild.getInt("Studentid"));
                        String FullName = parentChild.getString("Firstname") + " " + parentChild.getString("Lastname");


                        // Only the child at index 0 gets true in its ChildSwitchModel, which
                        // matches goToDashboard loading that same first child's data.
                        if(i == 0){
                            childSwitchData.add(new ChildSwitchModel(studentId, PhotoUrl, FullName, true));
                        }else{
                            childSwitchData.add(new ChildSwitchModel(studentId, PhotoUrl, FullName, false));
                        }

                        ArrayList<StudentContentsModel> contentsChildList = new ArrayList<>();
                        ArrayList<StudentClassesModel> classesChildList = new ArrayList<>();

                        // collecting and saving child contents.
                        JSONArray childContents = parentChild.getJSONArray("contents");
                        for (int j = 0; j < childContents.length(); j++) {
                            JSONObject jsonObjectItem = childContents.getJSONObject(j);
                            String content_file_name = jsonObjectItem.getString("file_name");
                            String content_url_handler = jsonObjectItem.getString("url_handler");
                            String content_name = jsonObjectItem.getString("content_name");
                            String content_content_date = jsonObjectItem.getString("content_date");
                            String term = jsonObjectItem.getString("term");
                            String content_type = jsonObjectItem.getString("type");
                            String year = jsonObjectItem.getString("year");
                            int id = jsonObjectItem.getInt("id");
                            contentsChildList.add(new StudentContentsModel(content_file_name, content_url_handler, content_name, content_content_date, term, year,
                                    content_type, id));
                        }

                        // collecting and saving child classes.
                        JSONArray childClasses = parentChild.getJSONArray("classes");
                        for (int k = 0; k < childClasses.length(); k++) {
                            JSONObject jsonObjectItem = childClasses.getJSONObject(k);
                            Boolean is_activated = jsonObjectItem.getBoolean("is_activated");
                            String classid_year = jsonObjectItem.getString("classid_year");
                            String classid = jsonObjectItem.getString("classid");
                            classesChildList.add(new StudentClassesModel(classid, classid_year, is_activated));
                        }

                        // Each child carries its own contents and classes lists, so
                        // CHILD_CONTENTS_LIST holds all children's data in one JSON array.
                        childDataList.add((new ChildContentModel(studentId, PhotoUrl, FullName, contentsChildList, classesChildList)));
                    }

                    SharedPreferences.Editor parentEditor =  userPrefs.edit();
                    parentEditor.putString(UserDetails.USER_ROLE, "Parent");
                    parentEditor.putBoolean(UserDetails.IS_LOGGED_IN, true);
                    parentEditor.putString(UserDetails.SCHOOL_NAME, jsonObject.getString("school_name"));

                    Gson gson = new Gson();
                    String childContentsDataArray = gson.toJson(childDataList);
                    String childSwitchDataArray = gson.toJson(childSwitchData);
                    parentEditor.putString(UserDetails.CHILD_SWITCH_LIST, childSwitchDataArray);
                    parentEditor.putString(UserDetails.CHILD_CONTENTS_LIST, childContentsDataArray);

                    parentEditor.apply();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Offer fingerprint login setup when biometrics are available and it isn't enabled yet; otherwise go to the dashboard.
        BiometricManager biometricManager = BiometricManager.from(this);
        // This check runs even after a parsing failure above. With fingerprint login already
        // enabled it goes straight to the dashboard and leaves the stored credentials unchanged.
        // Otherwise the popup is shown, and its callbacks continue to the dashboard.
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                if(fingerPrintPrefs.getBoolean(FingerprintUtils.FINGER_PRINT_ENABLED, false)){
                    goToDashboard(userPrefs.getString(UserDetails.USER_ROLE, ""));
                }else{
                    FingerprintSetupPopup fingerprintSetupPopup =
                            FingerprintSetupPopup.newInstance("Enable Fingerprint", "Do you want to enable finger print login into your application.", "finger_print_popup", false);
                    fingerprintSetupPopup.show(getSupportFragmentManager(), "finger_print_popup");
                }
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                goToDashboard(userPrefs.getString(UserDetails.USER_ROLE, ""));
                break;
            // Each of these statuses, like the no-enrollment case, skips the popup and opens the
            // dashboard directly.
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                goToDashboard(userPrefs.getString(UserDetails.USER_ROLE, ""));
                break;
        }
    }

    /**
     * Opens the screen for the given role and finishes this activity. An unmatched role such as ""
     * does nothing, so the user stays on the login screen. A new DatabaseHelper is created on
     * every call.
     */
    public void goToDashboard(String role){
        DatabaseHelper db = new DatabaseHelper(this);
        switch (role){

            case "Student":
                Intent i = new Intent(Login.this, StudentDashboard.class);
                startActivity(i);
                finish();
                break;

            case "Teacher":
                // this clears all school students and attendance records from the application.
                db.deleteAllSchoolStudents();
                db.deleteAllAttendanceRecords();
                Intent intent = new Intent(Login.this, TeacherDashboard.class);
                startActivity(intent);
                finish();
                break;

            case "Principal":
                Intent principalDashboardIntent = new Intent(Login.this, PrincipalDashboard.class);
                startActivity(principalDashboardIntent);
                finish();
                break;

            // A parent uses the student dashboard. The first child's data is copied into the
            // student keys, so with two children, child 0's ID, name, photo, classes and contents
            // become USER_ID, USER_NAME, AVATAR, CLASSES and CONTENTS.
            case "Parent":
                Intent parentDashboardIntent = new Intent(Login.this, StudentDashboard.class);
                String childContentsDataArrayString = userPrefs.getString(UserDetails.CHILD_CONTENTS_LIST, "");
                // Gson returns null for an empty string, so a missing CHILD_CONTENTS_LIST gives
                // null here; the guard below handles that and an empty list alike.
                ArrayList<ChildContentModel> childContentList = gson.fromJson(childContentsDataArrayString, new TypeToken<List<ChildContentModel>>() {}.getType());
                // With no children, the dashboard opens without any student keys being written.
                if (childContentList == null || childContentList.isEmpty()) {
                    startActivity(parentDashboardIntent);
                    finish();
                    break;
                }

                ArrayList<StudentContentsModel> contentsListData = new ArrayList<>();
                ArrayList<StudentClassesModel> classesListData = new ArrayList<>();

                // These assignments replace the empty lists created just above with the first
                // child's own lists.
                classesListData = (childContentList.get(0).getClassesList());
                contentsListData = (childContentList.get(0).getContentsList());

                Gson gson = new Gson();

                SharedPreferences.Editor editor1 =  userPrefs.edit();
                // Both the stats ID and the user ID point at the first child, as the Student
                // branch of saveUserData does for a student.
                editor1.putString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS, childContentList.get(0).getId());
                editor1.putString(UserDetails.USER_ID, childContentList.get(0).getId());
                editor1.putString(UserDetails.USER_NAME, childContentList.get(0).getFullName());
                editor1.putString(UserDetails.AVATAR, childContentList.get(0).getPhotoURL());

                String classesListString = gson.toJson(classesListData);
                String contentsListString = gson.toJson(contentsListData);

                editor1.putString(UserDetails.CLASSES, classesListString);
                editor1.putString(UserDetails.CONTENTS, contentsListString);
                editor1.apply();
                startActivity(parentDashboardIntent);
                finish();
                break;

            case "Attendance":
                // this clears all school students and attendance records from the application.
                db.deleteAllSchoolStudents();
                db.deleteAllAttendanceRecords();
                Intent staffAttendanceIntent = new Intent(Login.this, StaffAttendanceDashboard.class);
                startActivity(staffAttendanceIntent);
                finish();
                break;
        }
    }

    /**
     * Fills the tapped field only when SelectionList returns RESULT_ITEM_PICKED. The picked name
     * is read from the "selected_item_name" extra. Any other result leaves the field empty, since
     * it was cleared before launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode ==  SELECT_SCHOOL_REQUEST_CODE && resultCode == RESULT_ITEM_PICKED) {
            String selectedItemName = data.getStringExtra("selected_item_name");
            selectSchoolET.setText(selectedItemName);
        }
        if(requestCode == SELECT_ACCOUNT_TYPE_REQUEST_CODE  && resultCode == RESULT_ITEM_PICKED){
            String selectedItemName = data.getStringExtra("selected_item_name");
            selectAccountTypeET.setText(selectedItemName);
        }
    }

    @Override
    public void onPositiveClicked() {
        SharedPreferences.Editor editor1 = fingerPrintPrefs.edit();
        editor1.clear().apply();
        editor1.putString(FingerprintUtils.SAVED_USER_E_M_A_I_L, loginIDET.getText().toString());
        editor1.putString(FingerprintUtils.SAVED_USER_P_A_S_S_W_O_R_D, loginPasswordET.getText().toString());
        editor1.putString(FingerprintUtils.SAVED_SELECTED_SCHOOL, selectSchoolET.getText().toString());
        editor1.putString(FingerprintUtils.SAVED_SELECTED_ACCOUNT_TYPE, selectAccountTypeET.getText().toString());
        editor1.putBoolean(FingerprintUtils.FINGER_PRINT_ENABLED, true);
        editor1.apply();
        goToDashboard(userPrefs.getString(UserDetails.USER_ROLE, ""));
    }

    @Override
    public void onCancel() {
        SharedPreferences.Editor editor1 = fingerPrintPrefs.edit();
        editor1.clear().apply();
        editor1.putString(FingerprintUtils.SAVED_USER_E_M_A_I_L, loginIDET.getText().toString());
        editor1.putString(FingerprintUtils.SAVED_USER_P_A_S_S_W_O_R_D, "");
        editor1.putString(FingerprintUtils.SAVED_SELECTED_SCHOOL, selectSchoolET.getText().toString());
        editor1.putString(FingerprintUtils.SAVED_SELECTED_ACCOUNT_TYPE, selectAccountTypeET.getText().toString());
        editor1.putBoolean(FingerprintUtils.FINGER_PRINT_ENABLED, false);
        editor1.apply();
        goToDashboard(userPrefs.getString(UserDetails.USER_ROLE, ""));
    }
}
