/*
 * Shows a principal a paged, searchable and filterable list of a school's students fetched from a
 * server, and opens a grades or charts screen for a chosen student. onCreate wires the views, the
 * endless-scroll listener, the filter launcher and the retry button, then asks for the first page.
 * fetchStudentRecords sends a request carrying the school name and filter values read from shared
 * preferences. It parses the JSON reply into StudentsListModel rows appended to studentsList, then
 * hands control to displayData or to one of the empty, error or offline layouts. Paging state
 * (currentPage, totalPage, isLoading, isLastPage) is shared by the scroll listener, the request
 * callbacks and displayData, and any request for row 1 resets it. Picking a student writes its id,
 * and for grades its classes JSON, to shared preferences before the next activity starts.
 */
package com.zentaria.myschool.activities.Principal;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Principal.StudentsListAdapter;
import com.zentaria.myschool.model.PrincipalModel.StudentsListModel;
import com.zentaria.myschool.model.StudentModel.StudentClassesModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.PaginationScrollListener;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's StudentMenuItemClickListener: the adapter gets this activity both as its
 * context and as the listener for each row's menu.
 */
public class StudentsList extends AppCompatActivity implements StudentsListAdapter.StudentMenuItemClickListener {

    RecyclerView studentsListRV;
    TextView filtersButton;

    private StudentsListAdapter studentsListAdapter;
    /**
     * Rows shown by the adapter, which is built over this list; clearing it for a new search or
     * filter is followed by notifyDataSetChanged, and appending a page by notifyItemRangeInserted.
     */
    ArrayList<StudentsListModel> studentsList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    MyDividerItemDecoration myDividerItemDecoration;
    /**
     * Count of pages requested so far. loadMoreItems increments it, and a request for the first
     * row sets it back to 1.
     */
    private int currentPage = 1;
    public static int RESULT_ITEM_PICKED = 200;
    public static int SELECT_CLASS_FILTER_REQUEST_CODE = 7, SELECT_STATUS_FILTER_REQUEST_CODE=8;
    LinearLayout informationLayout, filtersLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;
    SharedPreferences userPrefs;

    /**
     * Set by displayData once the page just loaded is the last one, and reported to the scroll
     * listener through isLastPage(); only a request for row 1 clears it.
     */
    private boolean isLastPage = false;
    /**
     * Briefly holds the raw student total from the reply, then the page count derived from it.
     */
    private int totalPage;
    /**
     * True from loadMoreItems until that page's reply or failure is handled, and reported to the
     * scroll listener through isLoading().
     */
    private boolean isLoading = false;
    /**
     * previous_index is the list size when the latest request was made, so it is the position
     * where that request's rows begin.
     */
    int itemCount = 0, previous_index;
    public ApiInterface apiService;
    /**
     * Latest request, kept so that a new first-page request can cancel the one still in flight.
     */
    public Call<ResponseBody> call;
    public LoadingProgressDialogue loadingProgressDialogue;
    private SearchView searchView;
    /**
     * Sent with every request; an empty string means no search text.
     */
    private String searchQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_list);

        //Activity Result
        ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only an OK result reloads. The list is emptied and notified first, so
                        // the new first page does not append to old rows, and the fetch reads the
                        // filter values from shared preferences again.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            studentsList.clear();
                            studentsListAdapter.notifyDataSetChanged();
                            fetchStudentRecords(1, searchQuery);
                        }
                    }
                });


        //Shared preferences
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);

        //Information Layout
        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
        filtersLayout = findViewById(R.id.filters_layout);

        filtersButton = findViewById(R.id.filters_button);
        filtersButton.setOnClickListener(view -> {
            Intent intent = new Intent(StudentsList.this, FiltersActivity.class);
            someActivityResultLauncher.launch(intent);
        });

        // Retry always restarts from row 1, keeping the current search text.
        informationLayoutRetryButton.setOnClickListener(view -> fetchStudentRecords(1, searchQuery));

        // Recyclerview
        studentsListRV = findViewById(R.id.students_list_principal_module);
        loadingProgressDialogue = new LoadingProgressDialogue();

        //Fixed size
        studentsListRV.setHasFixedSize(true);
        studentsListRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(this);
        studentsListRV.setLayoutManager(linearLayoutManager);
        myDividerItemDecoration = new MyDividerItemDecoration(this,
                DividerItemDecoration.VERTICAL, 20);
        studentsListRV.addItemDecoration(myDividerItemDecoration);

        //Endless Scrolling
        studentsListRV.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                // Pages are 20 rows and start is a 1-based row index: with currentPage 1 the next
                // request starts at row 21, and with 2 at row 41. currentPage is raised only after
                // the request is enqueued, so when the reply arrives displayData sees the number
                // of the page being loaded.
                int start = (currentPage * 20) + 1;
                fetchStudentRecords(start, searchQuery);
                currentPage++;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        //Toolbar set
        Toolbar toolbar = findViewById(R.id.toolbar_students_list_principal_module);
        toolbar.setTitle("All Students");
        setSupportActionBar(toolbar);

        //Enabling the back button
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        //setAdapter
        studentsList.clear();
        studentsListAdapter = new StudentsListAdapter(this, studentsList, this);
        studentsListRV.setAdapter(studentsListAdapter);

        //Fetch the student from the server
        fetchStudentRecords(1, this.searchQuery);
    }


    /**
     * start is the 1-based row of the first student wanted, and 20 rows are always asked for. A
     * start of 1 means a fresh list: paging resets, any earlier call is cancelled, connectivity is
     * checked and a progress dialog is shown. Any other start appends a page below the rows
     * already loaded.
     */
    public void fetchStudentRecords(int start, String searchQuery) {
        // Read before the reply arrives; displayData notifies the new rows from this position.
        previous_index = studentsList.size();
        if (start == 1) {
            // A fresh list starts its paging over: no earlier request, first page, not last, not
            // loading, no loader row.
            if (call != null) {
                call.cancel();
            }
            currentPage = 1;
            isLastPage = isLoading = false;
            studentsListAdapter.removeLoading();
            // Offline, a first-page request stops here: nothing is sent, and the no-internet
            // layout appears with its retry button.
            if (!Utils.isConnected(this)) {
                displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
                return;
            } else {
                loadingProgressDialogue.showDialog(this);
            }
        }
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        // Each preference defaults to an empty string when not set, and is sent as it is.
        String schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");
        String classFilterId = userPrefs.getString(UserDetails.SELECTED_CLASS_FILTER, "");
        String selectedStatusFilter = userPrefs.getString(UserDetails.SELECTED_STATUS_FILTER, "");
        String selectedSourceFilter = userPrefs.getString(UserDetails.SELECTED_SOURCE_FILTER, "");

        // Arguments go in this order: school, start row, page size 20, search text, class, status
        // and source filters, all as strings.
        call = apiService.fetchStudentsListForPrincipal(
                schoolName,
                String.valueOf(start),
                String.valueOf(20),
                searchQuery,
                classFilterId,
                selectedStatusFilter,
                selectedSourceFilter
        );

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The first page dismisses the dialog shown above, and a later page drops the
                // loader row before its rows are appended.
                if (start == 1) {
                    loadingProgressDialogue.dismissDialogue(StudentsList.this);
                }
                if (start > 1) {
                    studentsListAdapter.removeLoading();
                }
                if (response.isSuccessful()) {
                    JSONObject responseStudents;

                    try {
                        responseStudents = new JSONObject(response.body().string());
                        Log.d("responseStudents", responseStudents.toString());
                        // "total" counts matching students, not pages. For example, 45 students
                        // gives 45 / 20.00 = 2.25, and the ceiling makes totalPage 3.
                        totalPage = responseStudents.getInt("total");

                        Double total = totalPage / 20.00;
                        Log.d("total", total + "");
                        totalPage = (int) Math.ceil(total);

                        JSONArray jsonArrayStudents = responseStudents.getJSONArray("data");

                        // An empty "data" array on the first page shows the empty layout; on a
                        // later page nothing more is done here.
                        if (jsonArrayStudents.length() > 0) {

                            // student loop
                            for (int i = 0; i < jsonArrayStudents.length(); i++) {

                                JSONObject student = jsonArrayStudents.getJSONObject(i);

                                // classes loop
                                JSONArray classesJSONArray = student.getJSONArray("classes");
                                ArrayList<StudentClassesModel> classesModels = new ArrayList<>();

                                classesModels.clear();
                                // Each class entry needs classid, classid_year and is_activated; a
                                // missing key throws JSONException and lands in the catch below.
                                for (int j = 0; j < classesJSONArray.length(); j++) {
                                    JSONObject classObject = classesJSONArray.getJSONObject(j);

                                    classesModels.add(new StudentClassesModel(
                                            classObject.getString("classid"),
                                            classObject.getString("classid_year"),
                                            classObject.getBoolean("is_activated")
                                    ));
                                }

                                // A student's classes are kept as a JSON string in the row model,
                                // and the grades button later writes that string to shared
                                // preferences.
                                String classesModelsJSON = new Gson().toJson(classesModels);

                                studentsList.add(
                                        new StudentsListModel(
                                                student.getInt("studentid"),
                                                student.getString("full_name"),
                                                student.getString("classid"),
                                                student.getString("imageUrl"),
                                                classesModelsJSON
                                        )
                                );

                            }

                            // Notifies from the position captured when this request began.
                            displayData(previous_index);

                        } else {
                            if (start == 1) {
                                displayEmpty("No Student Records Found.", "You can try changing the filters if you have any filter active.");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A first-page parse failure shows the error layout with the exception
                        // message and also shows it as a toast.
                        if (start == 1) {
                            displayError("Something Went Wrong.", e.getMessage());
                            Toast.makeText(StudentsList.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            studentsListAdapter.removeLoading();
                        } else {
                            // Rows parsed before the error go, so the retried page adds them once.
                            studentsList.subList(previous_index, studentsList.size()).clear();
                            isLoading = false;
                            // Undoes the increment made in loadMoreItems, so the next scroll asks
                            // for the same start row. For example, a failed load at row 21 had
                            // moved currentPage to 2, and this puts it back to 1, so the retry
                            // again starts at 21.
                            currentPage--;
                        }
                    } catch (IOException e) {
                        // Reading the body fails before any row is parsed, so only the paging
                        // state is rolled back, with no rows to remove.
                        e.printStackTrace();
                        if (start == 1) {
                            displayError("Something Went Wrong.", e.getMessage());
                            Toast.makeText(StudentsList.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            studentsListAdapter.removeLoading();
                        } else {
                            isLoading = false;
                            currentPage--;
                        }
                    }

                } else {
                    // A non-success HTTP status on the first page shows the error layout with
                    // retry; on a later page it shows a toast and rolls back the paging state.
                    if (start == 1) {
                        displayError("Something Went Wrong.", "Could not fetch students list at the moment.");
                    } else {
                        Toast.makeText(StudentsList.this, "Could not fetch more students at the moment.", Toast.LENGTH_SHORT).show();
                        studentsListAdapter.removeLoading();
                        isLoading = false;
                        currentPage--;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call was replaced by a newer first-page request.
                if (call.isCanceled()) {
                    return;
                }
                // Dismissed on every other failure, not only for the first page.
                loadingProgressDialogue.dismissDialogue(StudentsList.this);
                if (start > 1) {
                    isLoading = false;
                    currentPage--;
                }
                // Connectivity is checked after the failure to pick between the error message and
                // the offline message.
                if (Utils.isConnected(StudentsList.this)) {
                    if (start == 1) {
                        displayError("Something Went Wrong.", "Could not fetch students list at the moment.");
                    } else {
                        Toast.makeText(StudentsList.this, "Could not fetch more students at the moment.", Toast.LENGTH_SHORT).show();
                        studentsListAdapter.removeLoading();
                    }
                } else {
                    if (start == 1) {
                        displayNoInternet("No Internet Connection", "Please check your connection and try again.");
                    } else {
                        Toast.makeText(StudentsList.this, "No internet connection", Toast.LENGTH_SHORT).show();
                        studentsListAdapter.removeLoading();
                    }
                }
            }
        });
    }

    /**
     * Shows the no-data layout without a retry button and leaves the filters bar as it is, so
     * filters can still be changed; the error and offline layouts hide that bar.
     */
    public void displayEmpty(String top, String bottom) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(top);
        informationLayoutBottomText.setText(bottom);
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    /**
     * Shows the error layout with a retry button and hides the filters bar until displayData shows
     * it again.
     */
    public void displayError(String top, String bottom) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(top);
        informationLayoutBottomText.setText(bottom);
        informationLayoutRetryButton.setVisibility(View.VISIBLE);
        filtersLayout.setVisibility(View.GONE);
    }

    /**
     * Same as displayError but with the no-internet image.
     */
    public void displayNoInternet(String top, String bottom) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(top);
        informationLayoutBottomText.setText(bottom);
        informationLayoutRetryButton.setVisibility(View.VISIBLE);
        filtersLayout.setVisibility(View.GONE);
    }

    /**
     * previous_index is the first appended row's position, and the range from it to the end is notified.
     */
    public void displayData(int previous_index) {
        informationLayout.setVisibility(View.GONE);
        filtersLayout.setVisibility(View.VISIBLE);

        // currentPage is 1 only while the first page is shown, so the loader row is removed only
        // for later pages.
        if (currentPage != 1)
            studentsListAdapter.removeLoading();

        studentsListAdapter.notifyItemRangeInserted(previous_index, studentsList.size() - previous_index);

        //check whether is last page or not
        if (currentPage < totalPage) {
            studentsListAdapter.addLoading();
        } else {
            isLastPage = true;
        }
        // Clears the flag loadMoreItems set, so the scroll listener may ask for the next page.
        isLoading = false;

        informationLayout.setVisibility(View.GONE);
    }

    // handle menu button
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // handle the option selected by its id
        if (itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed();
            return true;
        }
        // the search item is handled by the search view listener
        return itemId == R.id.action_search;
    }

    //Custom Search menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.students_list_menu_principal_module, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) myActionMenuItem.getActionView();

        // Configure the search info and add any event listeners...
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE removes the width cap, so the expanded field can use the toolbar's
        // whole width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search");

        // reload the students list with the search query
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting stores the text and reloads from row 1. Returning false leaves the
                // SearchView free to run its default submit action as well.
                searchQuery = s;
                studentsList.clear();
                studentsListAdapter.notifyDataSetChanged();
                fetchStudentRecords(1, searchQuery);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Only clearing the text reloads, which brings back the list without a search;
                // typing alone sends no request.
                if (text.equalsIgnoreCase("")) {
                    searchQuery = text;
                    studentsList.clear();
                    studentsListAdapter.notifyDataSetChanged();
                    fetchStudentRecords(1, searchQuery);
                }
                return false;
            }
        });
        return true;
    }

    //on back press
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

    // bottom sheet dialog open
    @Override
    public void onStudentItemMenuClicked(int position) {
        // Each row's menu callback opens the action sheet for that row's position.
        showMenuBottomSheet(position);
    }

    private void showMenuBottomSheet(int position) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.students_list_menu_bottom_sheet);
        // Peek height is set to the full screen height in pixels, so the sheet opens at its full
        // height and not partly collapsed.
        bottomSheetDialog.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

        Button gradesBtn = bottomSheetDialog.findViewById(R.id.grades_button);
        Button chartsBtn = bottomSheetDialog.findViewById(R.id.charts_button);

        //go to the student grades activity
        gradesBtn.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();

           // store the student classes and the needed student id in shared preferences

            String classesJSON = studentsList.get(position).getClassesJSON();
            SharedPreferences.Editor studentClassesEditor = userPrefs.edit();
            studentClassesEditor.putString(UserDetails.CLASSES, "");
            studentClassesEditor.putString(UserDetails.CLASSES, classesJSON);
            studentClassesEditor.putString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS,
                    String.valueOf(studentsList.get(position).getStudentId()));
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the values are already set when the next activity starts.
            studentClassesEditor.apply();

            //Go to the student grades activity
           startActivity(new Intent(StudentsList.this, StudentGradesActivity.class));
        });

        //go to the student charts activity
        chartsBtn.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();

            // store the needed student id in shared preferences
            SharedPreferences.Editor studentClassesEditor = userPrefs.edit();
            // Only the student id is written here; the classes entry keeps whatever value it
            // already had.
            studentClassesEditor.putString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS,
                    String.valueOf(studentsList.get(position).getStudentId()));
            studentClassesEditor.apply();

            //Open the StudentCharts Activity
            startActivity(new Intent(StudentsList.this, StudentChartsActivityPrincipalModule.class));
        });
        bottomSheetDialog.show();
    }
}
