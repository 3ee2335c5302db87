/*
 * Lets the user pick one entry from a list whose source depends on the "selection_type" extra,
 * then hands the pick back to the calling screen through setResult and finishes.
 * performFetchBasedOnSelection dispatches on that type to a loader that fills selectionsList from
 * one of these sources: JSON stored in SharedPreferences, the local database, a fixed in-code
 * list, or, for schools and account types, a network call used when the database has no rows. Each
 * loader ends in displayData, or in one of the overlay methods when the result is empty, an error
 * or no connection. displayData attaches a fresh adapter whose row listener maps the clicked
 * position onto tempList while a search result list exists and onto selectionsList otherwise. The
 * toolbar SearchView fills tempList with case-insensitive matches, and the refresh item reloads
 * the two login-data types from the network.
 */
package com.zentaria.myschool.activities;

import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.SelectionListAdapter;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.CheckInReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.CheckoutReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.LocationModel;
import com.zentaria.myschool.model.AttendanceModel.SessionModel;
import com.zentaria.myschool.model.PrincipalModel.FilterModel;
import com.zentaria.myschool.model.SchoolsModel;
import com.zentaria.myschool.model.SelectionListModel;
import com.zentaria.myschool.model.UsersModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All list state lives in instance fields except SELECTION_TYPE, which is static and so shared
 * with any other instance; every loader, the menu and both click listeners read that field rather
 * than the intent.
 */
public class SelectionList extends AppCompatActivity {

    public static String LOG_TAG = SelectionList.class.getSimpleName();
    /**
     * Assigned in onCreate from the "selection_type" extra. When the intent carries no extras it
     * keeps whatever value it held before, and the switch and equalsIgnoreCase calls that read it
     * need it to be non-null.
     */
    public static String SELECTION_TYPE;
    /**
     * The "selected_item_name"/"selected_item_id" results arrive with this resultCode (200),
     * while the branches that write Activity.RESULT_OK send the platform value.
     */
    public static int RESULT_ITEM_PICKED = 200;

    /**
     * Opened in onCreate on UserDetails.USER_PREFS. It supplies the user role and the JSON-encoded
     * filter, location and session lists.
     */
    SharedPreferences userPrefs;

    /**
     * Overlay shown by displayEmpty, displayError and displayNoInternet and hidden by displayData.
     * Its retry button reruns the whole dispatch for the current type.
     */
    LinearLayout informationLayout;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;
    ImageView informationLayoutImage;
    RecyclerView selectionListRV;
    /**
     * displayData replaces this with a new instance each time it runs. The search listener reads
     * the field at each keystroke, so filtering reaches whichever instance is current.
     */
    public SelectionListAdapter selectionListAdapter;
    MyDividerItemDecoration myDividerItemDecoration;
    LinearLayoutManager linearLayoutManager;

    //API Call Based Members
    public LoadingProgressDialogue loadingProgressDialogue;
    public ApiInterface apiService;
    /**
     * Holds the most recent schools request; each online fetch overwrites it.
     */
    public Call<ResponseBody> call;

    private ItemTouchHelper itemTouchHelper;
    /**
     * Full list for the current selection type. Every loader writes here, and each adapter is
     * built over this same list object.
     */
    public ArrayList<SelectionListModel> selectionsList = new ArrayList<SelectionListModel>();

    /**
     * Each of these is reassigned to the list Gson parses, so the initial empty lists only matter
     * until the first fetch of that kind.
     */
    ArrayList<FilterModel> classFilters = new ArrayList<>();
    ArrayList<FilterModel> statusFilters = new ArrayList<>();
    ArrayList<FilterModel> sourceFilters = new ArrayList<>();
    /**
     * Search results. onQueryTextChange fills this list and displayData clears it; while it is
     * non-empty, adapter positions refer to it rather than to selectionsList.
     */
    ArrayList<SelectionListModel> tempList = new ArrayList<>();

    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_list);

        databaseHelper = new DatabaseHelper(this);

        // With no extras, SELECTION_TYPE is not reassigned here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            SELECTION_TYPE = bundle.getString("selection_type");
        }
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);

        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);

        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
        // Retry repeats the dispatch for the current type, so schools and account types go through
        // their offline path first again.
        informationLayoutRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performFetchBasedOnSelection();
            }
        });

        selectionListRV = findViewById(R.id.selection_list_rv);

        loadingProgressDialogue = new LoadingProgressDialogue();

        selectionListRV.setHasFixedSize(true);
        // This adapter is not attached to the RecyclerView here; displayData builds and attaches
        // the one the list shows. Until that happens, the notifyDataSetChanged call in
        // fetchLoginDataOnline acts on this instance.
        selectionListAdapter = new SelectionListAdapter(this, selectionsList, new SelectionListAdapter.OnRowClickListener() {
            @Override
            public void onRowClicked(int selectedPosition) {
                // A non-empty tempList means search results are showing, so the clicked position
                // indexes the filtered rows. For example, with rows "Grade 1" and "Grade 2" and
                // the query "2", position 0 is "Grade 2".
                if (tempList.size() > 0) {
                    if (SELECTION_TYPE.equalsIgnoreCase("select_class_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_class_for_filter", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_status_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_status_for_filter", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_source_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_source_for_filter", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_check_in_reason")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_reason", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_check_out_reason")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_reason", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_item_name", tempList.get(selectedPosition).getItemName());
                        resultIntent.putExtra("selected_item_id", tempList.get(selectedPosition).getItemId());
                        setResult(RESULT_ITEM_PICKED, resultIntent);
                        finish();
                    }
                } else {
                    // Without search results, the position maps directly onto selectionsList.
                    if (SELECTION_TYPE.equalsIgnoreCase("select_class_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_class_for_filter", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_status_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_status_for_filter", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_source_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_source_for_filter", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_check_in_reason")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_reason", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_check_out_reason")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_reason", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_recipient")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_recipient", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_item_name", selectionsList.get(selectedPosition).getItemName());
                        resultIntent.putExtra("selected_item_id", selectionsList.get(selectedPosition).getItemId());
                        setResult(RESULT_ITEM_PICKED, resultIntent);
                        finish();
                    }
                }
            }
        });
        selectionListRV.setNestedScrollingEnabled(true);

        linearLayoutManager = new LinearLayoutManager(this);
        selectionListRV.setLayoutManager(linearLayoutManager);

        myDividerItemDecoration = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 20);
        selectionListRV.addItemDecoration(myDividerItemDecoration);

        Toolbar toolbar = findViewById(R.id.toolbar_selection_list);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before,
        // and the setTitle calls in performFetchBasedOnSelection rely on the same setup.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The first load runs last in onCreate, after the views, adapter, overlay and action bar
        // it touches are ready.
        performFetchBasedOnSelection();

    }

    /**
     * Requests a menu rebuild so onCreateOptionsMenu re-evaluates the refresh item, then sets the
     * title and runs the loader for SELECTION_TYPE. An unrecognised type falls to default, which
     * leaves the list empty and the title unchanged. A null type makes the string switch throw
     * NullPointerException.
     */
    public void performFetchBasedOnSelection() {
        invalidateOptionsMenu();
        switch (SELECTION_TYPE) {
            case "select_class_filter":
                getSupportActionBar().setTitle("Select A Class");
                fetchFilterClasses();
                break;
            case "select_status_filter":
                getSupportActionBar().setTitle("Select Status");
                fetchStatusFilter();
                break;
            case "select_source_filter":
                getSupportActionBar().setTitle("Select Source");
                fetchSourceFilters();
                break;
            case "select_a_school":
                getSupportActionBar().setTitle(getString(R.string.selection_list_screen_title_select_school));
                fetchSchoolDataOffline();
                break;
            case "select_account_type":
                getSupportActionBar().setTitle(getString(R.string.selection_list_screen_title_select_account_type));
                fetchAccountDataOffline();
                break;
            case "select_attendance_location":
                getSupportActionBar().setTitle("Select Attendance Location");
                fetchAttendanceLocation();
                break;
            case "select_attendance_session":
                getSupportActionBar().setTitle("Select Attendance Session");
                fetchAttendanceSession();
                break;
            case "select_check_in_reason":
                getSupportActionBar().setTitle("Select Check In Reason");
                fetchCheckInReasons();
                break;
            case "select_check_out_reason":
                getSupportActionBar().setTitle("Select Checkout Reason");
                fetchCheckoutReasons();
                break;
            case "select_recipient":
                getSupportActionBar().setTitle("Select Recipient");
                fetchNotificationRecipients();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fixed list whose ids do not depend on the role. A principal (matched
     * case-insensitively) gets Entire School "1", Parents "2", Teachers "3" and Students "4". Any
     * other role, including a missing one read as "", gets only Parents "2" and Students "4".
     */
    public void fetchNotificationRecipients() {
        selectionsList.clear();
        if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("principal")) {
            selectionsList.add(new SelectionListModel("Entire School", "1"));
        }
        selectionsList.add(new SelectionListModel("Parents", "2"));
        if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("principal")) {
            selectionsList.add(new SelectionListModel("Teachers", "3"));
        }
        selectionsList.add(new SelectionListModel("Students", "4"));
        displayData();
    }

    /**
     * Ids are the row index as a string ("0", "1", ...), not database keys, so they only identify
     * a position in this list.
     */
    public void fetchCheckInReasons() {
        selectionsList.clear();
        ArrayList<CheckInReasonsModel> checkInReasonsModels = databaseHelper.getAllCheckInReasons();
        for (int i = 0; i < checkInReasonsModels.size(); i++) {
            Log.d("reason", checkInReasonsModels.get(i).getReason());
            selectionsList.add(new SelectionListModel(checkInReasonsModels.get(i).getReason(), "" + i));
        }
        displayData();
    }

    /**
     * Same index-as-id mapping as fetchCheckInReasons, reading the checkout reasons table, without
     * the debug logging.
     */
    public void fetchCheckoutReasons() {
        selectionsList.clear();
        ArrayList<CheckoutReasonsModel> checkoutReasonsModels = databaseHelper.getAllCheckoutReasons();
        for (int i = 0; i < checkoutReasonsModels.size(); i++) {
            selectionsList.add(new SelectionListModel(checkoutReasonsModels.get(i).getReason(), "" + i));
        }
        displayData();
    }

    /**
     * Parses the JSON list stored under STATUS_FILTERS. The stored value must be a JSON array:
     * when the key is absent the default is "", Gson returns null for empty input, and the size()
     * call then throws. Items carry an empty id, so callers receive only the name.
     */
    public void fetchStatusFilter() {
        selectionsList.clear();
        Gson gson = new Gson();
        statusFilters.clear();
        // Gson builds an ArrayList for a List type token, which is what lets the parsed value be
        // held in an ArrayList field.
        statusFilters = gson.fromJson(userPrefs.getString(UserDetails.STATUS_FILTERS, ""), new TypeToken<List<FilterModel>>() {
        }.getType());
        for (int i = 0; i < statusFilters.size(); i++) {
            selectionsList.add(new SelectionListModel(statusFilters.get(i).getName(), ""));
        }
        displayData();
    }

    /**
     * Same parsing and precondition as fetchStatusFilter, reading SOURCE_FILTERS.
     */
    public void fetchSourceFilters() {
        selectionsList.clear();
        Gson gson = new Gson();
        sourceFilters.clear();
        sourceFilters = gson.fromJson(userPrefs.getString(UserDetails.SOURCE_FILTERS, ""), new TypeToken<List<FilterModel>>() {
        }.getType());
        for (int i = 0; i < sourceFilters.size(); i++) {
            selectionsList.add(new SelectionListModel(sourceFilters.get(i).getName(), ""));
        }
        displayData();
    }

    /**
     * Parses ATTENDANCE_LOCATIONS. The empty ArrayList created here is replaced by Gson's result,
     * so the same requirement on the stored JSON applies. Only the location name is kept, and ids
     * are empty.
     */
    public void fetchAttendanceLocation() {
        selectionsList.clear();
        Gson gson = new Gson();
        ArrayList<LocationModel> locationModels = new ArrayList<>();
        locationModels = gson.fromJson(userPrefs.getString(UserDetails.ATTENDANCE_LOCATIONS, ""), new TypeToken<List<LocationModel>>() {
        }.getType());
        for (int i = 0; i < locationModels.size(); i++) {
            selectionsList.add(new SelectionListModel(locationModels.get(i).getLocationName(), ""));
        }
        displayData();
    }

    /**
     * Parses ATTENDANCE_SESSIONS the same way and keeps only the session name.
     */
    public void fetchAttendanceSession() {
        selectionsList.clear();
        Gson gson = new Gson();
        ArrayList<SessionModel> sessionModels = new ArrayList<>();
        sessionModels = gson.fromJson(userPrefs.getString(UserDetails.ATTENDANCE_SESSIONS, ""), new TypeToken<List<SessionModel>>() {
        }.getType());
        for (int i = 0; i < sessionModels.size(); i++) {
            selectionsList.add(new SelectionListModel(sessionModels.get(i).getSessionName(), ""));
        }
        displayData();
    }

    /**
     * Parses CLASSES_FILTERS the same way. The old field list is cleared, then the field is
     * pointed at the parsed list.
     */
    public void fetchFilterClasses() {
        selectionsList.clear();
        Gson gson = new Gson();
        classFilters.clear();
        classFilters = gson.fromJson(userPrefs.getString(UserDetails.CLASSES_FILTERS, ""), new TypeToken<List<FilterModel>>() {
        }.getType());
        for (int i = 0; i < classFilters.size(); i++) {
            selectionsList.add(new SelectionListModel(classFilters.get(i).getName(), ""));
        }
        displayData();
    }

    /**
     * Appends cached schools with their real ids and goes online only when the list ends up empty.
     * The list is not cleared first, so this expects selectionsList to be empty on entry, as it is
     * on the call from onCreate and after fetchLoginDataOnline has cleared it.
     */
    public void fetchSchoolDataOffline() {
        ArrayList<SchoolsModel> schoolsList = databaseHelper.getAllSchools();
        for (int i = 0; i < schoolsList.size(); i++) {
            selectionsList.add(new SelectionListModel(schoolsList.get(i).getName(), schoolsList.get(i).getId()));
        }
        if (selectionsList.size() > 0) {
            displayData();
        } else {
            fetchLoginDataOnline("select_a_school");
        }
    }

    /**
     * Clears the list and notifies the current adapter, so stale rows disappear before the
     * request. One endpoint returns both "schools" and "UserTypes", and selectionType decides
     * which array is shown and cached. The loading dialog is shown before enqueue, and both
     * callbacks dismiss it first.
     */
    public void fetchLoginDataOnline(String selectionType) {
        selectionsList.clear();
        selectionListAdapter.notifyDataSetChanged();
        // With no connection, no request is made and the no-internet overlay is shown instead.
        if (!Utils.isConnected(this)) {
            displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
        } else {
            loadingProgressDialogue.showDialog(this);
            apiService = ApiClient.getClient(35).create(ApiInterface.class);
            call = apiService.fetchSchools();
            // Retrofit's enqueue runs the request off the main thread and, on Android, delivers
            // the callbacks on the main thread, so they can update the views directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    loadingProgressDialogue.dismissDialogue(SelectionList.this);
                    if (response.isSuccessful()) {
                        try {
                            // Reads the whole body as one string; an IOException here leads to the
                            // generic error overlay.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // getJSONArray throws JSONException when a key is missing. Both arrays
                            // must therefore be present even though only one is used; if either is
                            // absent, the error overlay shows.
                            JSONArray schoolsJSONArray = jsonObject.getJSONArray("schools");
                            JSONArray accountsJSONArray = jsonObject.getJSONArray("UserTypes");
                            if (selectionType.equalsIgnoreCase("select_a_school")) {
                                // An empty array shows the empty state and leaves the cached table
                                // untouched.
                                if (schoolsJSONArray.length() == 0) {
                                    displayEmpty("No Schools Data Available At The Moment.", "Please check back later.");
                                } else {
                                    // The cached table is wiped before the new rows are written,
                                    // so the next offline load sees exactly this response. Each
                                    // school goes both to the visible list and to the batch saved
                                    // by addAllSchools.
                                    databaseHelper.deleteAllSchools();
                                    ArrayList<SchoolsModel> schoolsModels = new ArrayList<>();
                                    schoolsModels.clear();
                                    for (int i = 0; i < schoolsJSONArray.length(); i++) {
                                        JSONObject jsonObject1 = schoolsJSONArray.getJSONObject(i);
                                        selectionsList.add(new SelectionListModel(jsonObject1.getString("name"), jsonObject1.getString("id")));
                                        schoolsModels.add(new SchoolsModel(jsonObject1.getString("id"), jsonObject1.getString("name")));
                                    }
                                    databaseHelper.addAllSchools(schoolsModels);
                                    if (selectionsList.size() > 0) {
                                        displayData();
                                    } else {
                                        displayEmpty("No Schools Data Available At The Moment.", "Please check back later.");
                                    }
                                }
                            }
                            if (selectionType.equalsIgnoreCase("select_account_type")) {
                                if (accountsJSONArray.length() == 0) {
                                    displayEmpty("No Accounts Data Available At The Moment.", "Please check back later.");
                                } else {
                                    // Same replace-then-store step for account types, using "Id"
                                    // as the id and "UserTypeText" as the label.
                                    databaseHelper.deleteAllUsersForLogin();
                                    ArrayList<UsersModel> usersModels = new ArrayList<>();
                                    usersModels.clear();
                                    for (int i = 0; i < accountsJSONArray.length(); i++) {
                                        JSONObject jsonObject1 = accountsJSONArray.getJSONObject(i);
                                        selectionsList.add(new SelectionListModel(jsonObject1.getString("UserTypeText"), jsonObject1.getString("Id")));
                                        usersModels.add(new UsersModel(jsonObject1.getString("Id"), jsonObject1.getString("UserTypeText")));
                                    }
                                    databaseHelper.addAllUsersForLogin(usersModels);
                                    if (selectionsList.size() > 0) {
                                        displayData();
                                    } else {
                                        displayEmpty("No Schools Data Available At The Moment.", "Please check back later.");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            displayError("Something Went Wrong.", "Please try again later.");
                            e.printStackTrace();
                        } catch (IOException e) {
                            displayError("Something Went Wrong.", "Please try again later.");
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx status shows the generic error without touching the cache.
                        displayError("Something Went Wrong.", "Please try again later.");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadingProgressDialogue.dismissDialogue(SelectionList.this);
                    // Connectivity is checked again to choose between the no-internet overlay and
                    // the generic error overlay for a failed request.
                    if (Utils.isConnected(SelectionList.this)) {
                        displayError("Something Went Wrong.", "Please try again later.");
                    } else {
                        displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
                    }
                }
            });
        }
    }

    /**
     * Unlike fetchSchoolDataOffline, this clears the list first. It reads getAllUsers and goes
     * online only if that returns nothing.
     */
    public void fetchAccountDataOffline() {
        selectionsList.clear();
        ArrayList<UsersModel> usersModels = new ArrayList<>();
        usersModels.clear();
        usersModels = databaseHelper.getAllUsers();
        for (int i = 0; i < usersModels.size(); i++) {
            selectionsList.add(new SelectionListModel(usersModels.get(i).getName(), usersModels.get(i).getId()));
        }
        if (selectionsList.size() > 0) {
            displayData();
        } else {
            fetchLoginDataOnline("select_account_type");
        }
    }

    /**
     * The three overlay methods differ only in the drawable they set, and none of them changes the
     * RecyclerView's visibility.
     */
    public void displayEmpty(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    public void displayError(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    public void displayNoInternet(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    /**
     * Hides the overlay, drops search results left from the previous list, and attaches a new
     * adapter over selectionsList with its own row listener. Because tempList is cleared here, a
     * click right after a load always indexes selectionsList.
     */
    public void displayData() {
        informationLayout.setVisibility(View.GONE);
        tempList.clear();
        selectionListAdapter = new SelectionListAdapter(this, selectionsList, new SelectionListAdapter.OnRowClickListener() {
            @Override
            public void onRowClicked(int selectedPosition) {
                Log.d("size", "" + selectionsList.size());
                // Same position rule as the listener in onCreate: filtered rows while search
                // results exist, otherwise the full list.
                if (!tempList.isEmpty()) {
                    if (SELECTION_TYPE.equalsIgnoreCase("select_class_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_class_for_filter", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_status_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_status_for_filter", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_source_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_source_for_filter", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_check_in_reason")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_reason", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_check_out_reason")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_reason", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_recipient")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_recipient", tempList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else if (!isFinishing()) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_item_name", tempList.get(selectedPosition).getItemName());
                        resultIntent.putExtra("selected_item_id", tempList.get(selectedPosition).getItemId());
                        setResult(RESULT_ITEM_PICKED, resultIntent);
                        finish();
                    }
                } else {
                    if (SELECTION_TYPE.equalsIgnoreCase("select_class_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_class_for_filter", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_status_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_status_for_filter", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_source_filter")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_source_for_filter", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_check_in_reason")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_reason", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_check_out_reason")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_reason", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                    if (SELECTION_TYPE.equalsIgnoreCase("select_recipient")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_recipient", selectionsList.get(selectedPosition).getItemName());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else if (!isFinishing()) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_item_name", selectionsList.get(selectedPosition).getItemName());
                        resultIntent.putExtra("selected_item_id", selectionsList.get(selectedPosition).getItemId());
                        setResult(RESULT_ITEM_PICKED, resultIntent);
                        finish();
                    }
                }
            }
        });
        selectionListRV.setAdapter(selectionListAdapter);
        selectionListRV.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow behaves like back, so the caller gets no result extras.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Refresh is only visible for the school and account types. It always goes to the network
        // and replaces the cached table on success.
        if (id == R.id.action_refresh_login_data) {
            fetchLoginDataOnline(SELECTION_TYPE);
            return true;
        }

        // Returning false leaves any other item, such as search, to its default handling.
        return false;
    }

    /**
     * No setResult runs on this path, so the caller sees the activity's default RESULT_CANCELED
     * unless a row click already set a result.
     */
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

    private SearchView searchView;

    /**
     * Runs again after each invalidateOptionsMenu from performFetchBasedOnSelection. The refresh
     * item stays visible only for "select_a_school" and "select_account_type".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.students_list_menu_principal_module, menu);

        if (!SELECTION_TYPE.equalsIgnoreCase("select_a_school") && !SELECTION_TYPE.equalsIgnoreCase("select_account_type")) {
            menu.findItem(R.id.action_refresh_login_data).setVisible(false);
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Get the SearchView and set the searchable configuration
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // MAX_VALUE removes the width cap, so the expanded search box can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search...");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling; the list
                // is filtered as the text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {
                // Rebuilds tempList from the full list on every change using a case-insensitive
                // substring match, so "gr" matches "Grade 2". An empty query matches every name,
                // so tempList then mirrors selectionsList and clicks still map correctly. A query
                // with no match leaves tempList empty, and row positions fall back to
                // selectionsList.
                tempList.clear();
                for (SelectionListModel listEntity : selectionsList) {
                    if (listEntity.getItemName().toLowerCase().contains(searchText.toLowerCase())) {
                        tempList.add(listEntity);
                    }
                }
                // The field is read on each change, so the filtered list goes to the adapter
                // displayData attached most recently.
                selectionListAdapter.updateList(tempList);
                return true;
            }
        });

        return true;
    }

}
