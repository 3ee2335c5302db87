/*
 * Lets the user pick a class, status and source filter, each through the SelectionList screen, and
 * keeps the picks in the user's shared preferences. A click on one of the three rows launches
 * SelectionList with a selection_type extra. An OK result brings the chosen text back; it is shown
 * in the matching TextView and saved under the matching UserDetails key. On open, the saved values
 * are read back into the views, and the options menu can blank all three keys. The apply button
 * only finishes with RESULT_OK, so the chosen filters leave this screen through the preferences,
 * not through the result.
 */
package com.zentaria.myschool.activities.Principal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.SelectionList;
import com.zentaria.myschool.others.UserDetails;

public class FiltersActivity extends AppCompatActivity {

    /**
     * Its label is "Clear All Filters" while every filter key is empty, and "Apply Filters" once
     * any filter is stored or picked.
     */
    Button applyFilters;

    ConstraintLayout filterByClassLayout, filterByStatusLayout, filterBySourceLayout;

    TextView selectedClassFilterTV, selectedStatusFilterTV, selectedSourceFilterTV;

    SharedPreferences userPrefs;

    /**
     * Set true whenever a pick comes back OK or the menu clears the filters.
     */
    Boolean filtersChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //receive data from SelectionList
        ActivityResultLauncher<Intent> selectionListLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The launcher is registered before super.onCreate and before any view
                        // lookup. The callback only touches applyFilters, userPrefs and the
                        // TextViews when a result arrives, and by then onCreate has set them. Any
                        // result other than OK, such as a back press in SelectionList, leaves the
                        // views and preferences unchanged.
                        if(result.getResultCode() == Activity.RESULT_OK){
                            filtersChanged = true;
                            applyFilters.setText("Apply Filters");
                            // One editor serves all three keys, and each apply writes its key at
                            // once. Only the extras present are updated: an intent with just
                            // selected_status_for_filter changes only the status view and
                            // SELECTED_STATUS_FILTER.
                            SharedPreferences.Editor userPrefsEdit = userPrefs.edit();
                            if(result.getData().hasExtra("selected_class_for_filter")){
                                selectedClassFilterTV.setText(result.getData().getStringExtra("selected_class_for_filter"));
                                userPrefsEdit.putString(UserDetails.SELECTED_CLASS_FILTER,result.getData().getStringExtra("selected_class_for_filter")).apply();
                            }
                            if(result.getData().hasExtra("selected_status_for_filter")){
                                selectedStatusFilterTV.setText(result.getData().getStringExtra("selected_status_for_filter"));
                                userPrefsEdit.putString(UserDetails.SELECTED_STATUS_FILTER,result.getData().getStringExtra("selected_status_for_filter")).apply();
                            }
                            if(result.getData().hasExtra("selected_source_for_filter")){
                                selectedSourceFilterTV.setText(result.getData().getStringExtra("selected_source_for_filter"));
                                userPrefsEdit.putString(UserDetails.SELECTED_SOURCE_FILTER,result.getData().getStringExtra("selected_source_for_filter")).apply();
                            }
                        }
                    }
                }
        );


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.toolbar_principal_filters);
        toolbar.setTitle("Apply Filters");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //launch intent with request for a filter by class
        filterByClassLayout = findViewById(R.id.filter_by_class_layout);
        filterByClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectClasses = new Intent(FiltersActivity.this,SelectionList.class);
                // The selection_type value tells SelectionList which list to offer. The three rows
                // differ only in this value: "select_class_filter", "select_status_filter" or
                // "select_source_filter".
                selectClasses.putExtra("selection_type","select_class_filter");
                selectionListLauncher.launch(selectClasses);
            }
        });
        //launch intent with request for a filter by status
        filterByStatusLayout = findViewById(R.id.filter_by_status_layout);
        filterByStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectStatuses = new Intent(FiltersActivity.this,SelectionList.class);
                selectStatuses.putExtra("selection_type","select_status_filter");
                selectionListLauncher.launch(selectStatuses);
            }
        });
        //launch intent with request for a filter by source
        filterBySourceLayout = findViewById(R.id.filter_by_source_layout);
        filterBySourceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectSources = new Intent(FiltersActivity.this,SelectionList.class);
                selectSources.putExtra("selection_type","select_source_filter");
                selectionListLauncher.launch(selectSources);
            }
        });

        selectedClassFilterTV = findViewById(R.id.selected_class_for_filter);
        // A zero-length stored value means no class filter, so the layout's own text stays. The ""
        // default also covers a key that was never written.
        if(userPrefs.getString(UserDetails.SELECTED_CLASS_FILTER,"").length() != 0){
            selectedClassFilterTV.setText(userPrefs.getString(UserDetails.SELECTED_CLASS_FILTER,""));
        }

        selectedStatusFilterTV = findViewById(R.id.selected_status_for_filter);
        if(userPrefs.getString(UserDetails.SELECTED_STATUS_FILTER,"").length() != 0){
            selectedStatusFilterTV.setText(userPrefs.getString(UserDetails.SELECTED_STATUS_FILTER,""));
        }

        selectedSourceFilterTV = findViewById(R.id.selected_source_for_filter);
        if(userPrefs.getString(UserDetails.SELECTED_SOURCE_FILTER,"").length() != 0){
            selectedSourceFilterTV.setText(userPrefs.getString(UserDetails.SELECTED_SOURCE_FILTER,""));
        }

        applyFilters = findViewById(R.id.apply_filters_button);
        // The label depends on all three keys being empty at once. For example, class "", status
        // "" and source "X" gives "Apply Filters".
        if(userPrefs.getString(UserDetails.SELECTED_STATUS_FILTER,"").length() == 0 && userPrefs.getString(UserDetails.SELECTED_CLASS_FILTER,"").length() == 0 && userPrefs.getString(UserDetails.SELECTED_SOURCE_FILTER,"").length() == 0 ){
            applyFilters.setText("Clear All Filters");
        }else {
            applyFilters.setText("Apply Filters");
        }

        //return to the calling screen with an OK result
        applyFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result intent carries no extras. finish returns to whichever screen started
                // this one, which gets RESULT_OK whether or not anything changed.
                Intent newIntent = new Intent();
                setResult(Activity.RESULT_OK,newIntent);
                finish();
            }
        });



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow, enabled in onCreate, behaves like the back button, and setResult is not
        // called on this path.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }else if(id == R.id.action_clear_filters){
            // Clearing writes "" rather than removing the keys; onCreate treats a zero-length
            // value as no filter, so both forms read the same. The views get explicit "No ...
            // Selected." texts, and the button switches to "Clear All Filters", so pressing it
            // returns OK with all three filters blank.
            SharedPreferences.Editor userPrefsEdit = userPrefs.edit();
            userPrefsEdit.putString(UserDetails.SELECTED_SOURCE_FILTER,"").apply();
            userPrefsEdit.putString(UserDetails.SELECTED_CLASS_FILTER,"").apply();
            userPrefsEdit.putString(UserDetails.SELECTED_STATUS_FILTER,"").apply();
            selectedClassFilterTV.setText("No Class Selected.");
            selectedStatusFilterTV.setText("No Status Selected.");
            selectedSourceFilterTV.setText("No Source Selected.");
            filtersChanged = true;
            applyFilters.setText("Clear All Filters");

            return true;
        }else {
            // Returning false leaves other menu items to the default handling.
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the action_clear_filters item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.filters_screen_menu,menu);
        return true;
    }

}
