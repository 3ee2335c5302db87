/*
 * Lets the user pick grade levels, class IDs or departments from lists loaded through
 * DatabaseHelper, and hands the picks back to the calling screen as JSON. onCreate reads the
 * selection type and any chosen grade levels from the intent, wires the views and calls
 * performFetchBasedOnSelection. That method fills selectionsList with one kind of row and passes
 * it to displayData, which re-marks earlier picks and shows the list. Row clicks toggle entries in
 * selectedItems, and the search box fills tempList with matching rows. Menu actions refresh
 * settings through FetchNotificationSettings, whose onSuccess and onFailed callbacks report back
 * here, or finish with the current picks or with every row.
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
import android.widget.Toast;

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
import com.zentaria.myschool.adapters.NotificationSettingSelectionAdapter;
import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.Notifications.NotificationSettings;
import com.zentaria.myschool.others.FetchNotificationSettings;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NotificationSettingsSelection extends AppCompatActivity implements FetchNotificationSettings.NotificationSettingsCallback {

  public static String LOG_TAG = "SelectionList";
  /**
   * Static, so one value is shared by every instance; it is set from the "selection_type" extra
   * and decides which of the three lists performFetchBasedOnSelection loads.
   */
  public static String SELECTION_TYPE;

  public NotificationSettingSelectionAdapter selectionListAdapter;
  SharedPreferences userPrefs;
  ConstraintLayout parentLayout;

  // Init of recyclerView
  RecyclerView selectionListRV;

  // Layout manager for recyclerView
  LinearLayoutManager linearLayoutManager;

  // Information layout objects
  LinearLayout informationLayout;
  ImageView informationLayoutImage;
  AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
  AppCompatButton informationLayoutRetryButton;

  // RecyclerView items divider
  MyDividerItemDecoration myDividerItemDecoration;

  /**
   * Every row of the current selection type; rebuilt with all flags false on each fetch, then
   * re-marked from selectedItems in displayData.
   */
  public ArrayList<NotificationSettings> selectionsList = new ArrayList<>();
  /**
   * Copies of the rows the user picked, matched to rows by id ignoring case; it is never cleared
   * by a fetch, so picks survive a refresh or retry.
   */
  public ArrayList<NotificationSettings> selectedItems = new ArrayList<>();
  /**
   * Rows that match the search query; while it is non-empty, click positions are read as indexes
   * into this list instead of selectionsList.
   */
  ArrayList<NotificationSettings> tempList = new ArrayList<>();

  /**
   * Grade level names the caller already chose; used only to filter class IDs and left empty when
   * the extra is absent.
   */
  ArrayList<String> gradeLevels = new ArrayList<>();
  DatabaseHelper databaseHelper;
  Gson gson;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification_settings_selection);

    databaseHelper = new DatabaseHelper(NotificationSettingsSelection.this);
    gson = new Gson();

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {

      if (bundle.containsKey("grade_levels_selected")) {
        // The extra holds a JSON array of strings, so Gson needs a TypeToken to rebuild the
        // generic ArrayList<String>.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        gradeLevels = gson.fromJson(bundle.getString("grade_levels_selected"), type);
      }

      SELECTION_TYPE = bundle.getString("selection_type");
    }

    userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);

    parentLayout = findViewById(R.id.parent_layout);
    informationLayout = findViewById(R.id.layout_information);
    informationLayoutImage = findViewById(R.id.information_layout_top_image);
    informationLayoutTopText = findViewById(R.id.information_layout_top_text);
    informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
    informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
    // Retry reruns the same fetch for the current selection type.
    informationLayoutRetryButton.setOnClickListener(view -> performFetchBasedOnSelection());

    selectionListRV = findViewById(R.id.selection_list_rv);
    selectionListRV.setHasFixedSize(true);
    // This adapter is replaced each time displayData runs, so the field always points at the
    // adapter on screen.
    selectionListAdapter = new NotificationSettingSelectionAdapter(this, selectionsList, this::onSettingClicked);
    selectionListRV.setNestedScrollingEnabled(true);
    linearLayoutManager = new LinearLayoutManager(this);
    selectionListRV.setLayoutManager(linearLayoutManager);
    myDividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 20);
    selectionListRV.addItemDecoration(myDividerItemDecoration);

    Toolbar toolbar = findViewById(R.id.toolbar_selection_list);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    performFetchBasedOnSelection();
  }

  public void performFetchBasedOnSelection() {
    // Makes the framework rebuild the options menu, so onCreateOptionsMenu inflates a new
    // SearchView and attaches its listener again.
    invalidateOptionsMenu();
    // A selection type matching none of the three cases loads nothing and leaves the title
    // unchanged.
    switch (SELECTION_TYPE) {
      case "select_grade_level":
        getSupportActionBar().setTitle("Select Grade Levels");
        fetchGradeLevels();
        break;

      case "select_class_id":
        getSupportActionBar().setTitle("Select Class IDs");
        fetchClassIds();
        break;

      case "select_department":
        getSupportActionBar().setTitle("Select Departments");
        fetchDepartments();
        break;
    }
  }

  private void fetchDepartments() {
    selectionsList.clear();
    ArrayList<NotificationSettings> departmentList = new ArrayList<>();

    departmentList = databaseHelper.getDepartments();

    for (int i = 0; i < departmentList.size(); i++) {
      // Each department becomes a fresh unselected row with an empty grade level; earlier picks
      // are marked again in displayData.
      selectionsList.add(new NotificationSettings(departmentList.get(i).getName(), departmentList.get(i).getId(), false, ""));
    }

    if (selectionsList.size() > 0) {
      displayData();
    } else {
      displayEmpty("No Class Ids Found", "Click refresh in top right corner to refresh the settings.");
    }
  }

  private void fetchClassIds() {
    selectionsList.clear();
    ArrayList<NotificationSettings> classIdsList = new ArrayList<>();

    classIdsList = databaseHelper.getAllClassIds();

    for (int i = 0; i < classIdsList.size(); i++) {
      Log.d("grade_level_is", classIdsList.get(i).getGradeLevel());
      // Only class IDs whose grade level is in gradeLevels are kept; with gradeLevels ["5", "6"],
      // a class at grade level "7" is dropped, and an empty gradeLevels keeps none, so the empty
      // message shows.
      if (gradeLevels.contains(classIdsList.get(i).getGradeLevel())) {
        selectionsList.add(new NotificationSettings(classIdsList.get(i).getName(), classIdsList.get(i).getId(), false, classIdsList.get(i).getGradeLevel()));
      }
    }

    if (selectionsList.size() > 0) {
      displayData();
    } else {
      displayEmpty("No Class Ids Found", "Try changing grade levels from previous screen.");
    }
  }

  private void fetchGradeLevels() {
    selectionsList.clear();
    ArrayList<NotificationSettings> gradeLevelsList = new ArrayList<>();

    gradeLevelsList = databaseHelper.getGradeLevels();

    for (int i = 0; i < gradeLevelsList.size(); i++) {
      // Grade levels are copied as unselected rows with an empty grade level field.
      selectionsList.add(new NotificationSettings(gradeLevelsList.get(i).getName(), gradeLevelsList.get(i).getId(), false, ""));
    }

    if (selectionsList.size() > 0) {
      displayData();
    } else {
      displayEmpty("No Class Ids Found", "Click refresh in top right corner to refresh the settings.");
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Respond to the action bar's Up/Home button
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    if (item.getItemId() == R.id.action_refresh_notification_settings) {
      // This activity is passed as the callback, so the outcome arrives in onSuccess or onFailed
      // below.
      FetchNotificationSettings fetchNotificationSettings = new FetchNotificationSettings(/* context */ this, /* notificationSettingsCallback */ this);
      fetchNotificationSettings.fetchSettings();
      return true;
    }

    if (item.getItemId() == R.id.action_complete_selection) {
      // With nothing picked the activity closes without setting a result, so the caller receives
      // the default RESULT_CANCELED and no "selected_items" extra.
      if (selectedItems.size() > 0) {
        String selectedJson = new Gson().toJson(selectedItems);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("selected_items", selectedJson);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
      } else {
        finish();
      }

      return true;
    }

    if (item.getItemId() == R.id.action_select_all_settings) {
      // Builds the result from selectionsList, not from tempList, so every row is returned even
      // while a search is active, each marked selected.
      selectedItems.clear();
      Toast.makeText(this, selectionsList.size() + "", Toast.LENGTH_SHORT).show();
      for (int i = 0; i < selectionsList.size(); i++) {
        selectedItems.add(new NotificationSettings(selectionsList.get(i).getName(), selectionsList.get(i).getId(), true, selectionsList.get(i).getGradeLevel()));
      }

      String selectedJson = new Gson().toJson(selectedItems);

      Intent returnIntent = new Intent();
      returnIntent.putExtra("selected_items", selectedJson);
      setResult(Activity.RESULT_OK, returnIntent);
      finish();
      return true;
    }
    return false;
  }

  @Override
  public void onBackPressed() {
    // Calls finish after the default back handling so the activity closes even if the superclass
    // did not finish it.
    super.onBackPressed();
    finish();
  }

  public void displayEmpty(String textTop, String textBottom) {
    informationLayout.setVisibility(View.VISIBLE);
    informationLayoutImage.setImageResource(R.drawable.no_data);
    informationLayoutTopText.setText(textTop);
    // The retry button is hidden only here; displayError and displayNoInternet leave its
    // visibility as it was.
    informationLayoutRetryButton.setVisibility(View.GONE);
    informationLayoutBottomText.setText(textBottom);
  }

  public void displayError(String textTop, String textBottom) {
    informationLayout.setVisibility(View.VISIBLE);
    informationLayoutImage.setImageResource(R.drawable.error);
    informationLayoutTopText.setText(textTop);
    informationLayoutBottomText.setText(textBottom);
  }

  public void displayNoInternet(String textTop, String textBottom) {
    informationLayout.setVisibility(View.VISIBLE);
    informationLayoutImage.setImageResource(R.drawable.no_internet);
    informationLayoutTopText.setText(textTop);
    informationLayoutBottomText.setText(textBottom);
  }

  public void displayData() {
    informationLayout.setVisibility(View.GONE);
    // Rows already picked are marked again, and the old search rows are dropped.
    tempList.clear();
    // Each row is compared with every pick; a pick with id "ab12" marks a row with id "AB12"
    // because the match ignores case.
    for (NotificationSettings row : selectionsList) {
      for (NotificationSettings item : selectedItems) {
        if (item.getId().equalsIgnoreCase(row.getId())) {
          row.setSelected(true);
        }
      }
    }
    // A new adapter over selectionsList replaces any filtered list the previous adapter was
    // showing.
    selectionListAdapter = new NotificationSettingSelectionAdapter(this, selectionsList, this::onSettingClicked);
    selectionListRV.setAdapter(selectionListAdapter);
    selectionListRV.setVisibility(View.VISIBLE);
  }

  public void onSettingClicked(int position) {
    // The adapter shows tempList after a search, so a click at position 2 means the third filtered
    // row; with no search results it means the third row of selectionsList.
    if (tempList.size() > 0) {
      if (tempList.get(position).getSelected()) {
        // Deselecting removes the pick whose id matches the clicked row, then clears the row's
        // flag and redraws the list.
        for (int i = 0; i < selectedItems.size(); i++) {
          if (selectedItems.get(i).getId().equalsIgnoreCase(tempList.get(position).getId())) {
            selectedItems.remove(i);
            tempList.get(position).setSelected(false);
            selectionListAdapter.notifyDataSetChanged();
          }
        }
      } else {
        tempList.get(position).setSelected(true);
        // A copy of the row goes into selectedItems, so later changes to the row object do not
        // change the pick.
        selectedItems.add(new NotificationSettings(tempList.get(position).getName(), tempList.get(position).getId(), true, tempList.get(position).getGradeLevel()));
        selectionListAdapter.notifyDataSetChanged();
      }
    } else {
      // Same toggle as above, applied to the full list when no search is active.
      if (selectionsList.get(position).getSelected()) {
        for (int i = 0; i < selectedItems.size(); i++) {
          if (selectedItems.get(i).getId().equalsIgnoreCase(selectionsList.get(position).getId())) {
            selectedItems.remove(i);
            selectionsList.get(position).setSelected(false);
            selectionListAdapter.notifyDataSetChanged();
          }
        }
      } else {
        selectionsList.get(position).setSelected(true);
        selectedItems.add(new NotificationSettings(selectionsList.get(position).getName(), selectionsList.get(position).getId(), true, selectionsList.get(position).getGradeLevel()));
        selectionListAdapter.notifyDataSetChanged();
      }
    }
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
  public void onSuccess() {
    // Rebuilds the current list so refreshed rows show, keeping earlier picks marked through
    // selectedItems.
    performFetchBasedOnSelection();
    Snackbar.make(parentLayout, "Settings fetched successfully.", Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void onFailed() {
    Snackbar.make(parentLayout, "Failed to fetch settings.", Snackbar.LENGTH_SHORT).show();
  }

  private SearchView searchView;

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.notification_settings_menu, menu);

    // Associate searchable configuration with the SearchView
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    // The SearchView comes from the action_search item in notification_settings_menu; it is
    // configured from this activity's searchable settings.
    MenuItem searchItem = menu.findItem(R.id.action_search);

    searchView = (SearchView) searchItem.getActionView();
    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    searchView.setMaxWidth(Integer.MAX_VALUE);
    searchView.setQueryHint("Search...");

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

      @Override
      public boolean onQueryTextSubmit(String s) {
        return false;
      }

      @Override
      public boolean onQueryTextChange(String s) {
        // Matching is a case-insensitive substring test, so "ma" keeps "Math" and "Grammar"; an
        // empty query keeps every row, making tempList a full copy.
        tempList.clear();
        for (NotificationSettings context : selectionsList) {
          if (context.getName().toLowerCase().contains(s.toLowerCase()))
            tempList.add(context);
        }
        // The adapter is given the filtered rows, which is why onSettingClicked reads positions
        // from tempList.
        selectionListAdapter.updateList(tempList);
        return true;
      }
    });

    return true;
  }
}
