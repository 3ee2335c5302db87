/*
 * Builds the dashboard screen for a signed-in student or parent. It sets up a toolbar, a drawer
 * and a navigation graph with four top-level destinations, fills the drawer header from the user
 * preferences, and registers a push token. The preferences are the shared state. onCreate reads
 * the role, name and avatar from them, while switchChild overwrites the active child's id, name,
 * avatar, classes and contents and then relaunches the activity so onCreate reads the new values.
 * A parent taps the avatar to open a grid of children, the adapter calls back onChildCLicked, and
 * that leads into switchChild.
 */
package com.zentaria.myschool.activities.Student;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.Splash;
import com.zentaria.myschool.adapters.Student.ChildSwitchAdapter;
import com.zentaria.myschool.model.Parent.ChildContentModel;
import com.zentaria.myschool.model.Parent.ChildSwitchModel;
import com.zentaria.myschool.model.StudentModel.StudentClassesModel;
import com.zentaria.myschool.model.StudentModel.StudentContentsModel;
import com.zentaria.myschool.others.RegisterDeviceToken;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.LogoutDialogue;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.ArrayList;
import java.util.List;

public class StudentDashboard extends AppCompatActivity implements LogoutDialogue.LogoutDialogueListener, RegisterDeviceToken.RegisterDeviceCallback, ChildSwitchAdapter.onChildViewClickListener {
    NavController navController;
    ImageView studentAvatar;
    TextView studentNameTV, schoolNameTV;
    /**
     * Built once in onCreate and reused by onSupportNavigateUp, so the same four destinations show
     * the drawer icon instead of an Up arrow.
     */
    private AppBarConfiguration mAppBarConfiguration;

    SharedPreferences userPrefs;
    BottomSheetDialog childSwitchBottomSheet;
    RecyclerView childsSelectionRV;
    /**
     * fetchChildsData replaces this with the parsed list. onChildCLicked indexes it by adapter
     * position, so it must stay the same list that was handed to the adapter.
     */
    ArrayList<ChildSwitchModel> childSwitchData = new ArrayList<>();
    ChildSwitchAdapter childSwitchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_dashboard);

        // open the fragment requested in the launch intent, if any
        String intentValueFromNotification = getIntent().getStringExtra("FRAGMENT_TO_OPEN");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.student_drawer_layout);
        NavigationView navigationView = findViewById(R.id.student_nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_student_grades, R.id.nav_student_charts, R.id.nav_student_report_cards, R.id.nav_student_messages)
                .setDrawerLayout(drawer)
                .build();
        // Must be assigned before navigateToFragment runs, because that method does nothing while
        // navController is null.
        navController = Navigation.findNavController(this, R.id.student_nav_host_fragment);
        // Invalidating the menu on every destination change makes onCreateOptionsMenu run again
        // for the new screen.
        navController.addOnDestinationChangedListener((navController1, navDestination, bundle) -> {
            invalidateOptionsMenu();
        });
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // Navigating only after both NavigationUI setups lets the toolbar title and the drawer
        // selection follow the requested destination.
        if (intentValueFromNotification != null) {
            navigateToFragment(intentValueFromNotification);
            Log.d("navigate_fragment", "navigate_fragment");
        }

        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);

        View headerView = navigationView.getHeaderView(0);
        studentAvatar = headerView.findViewById(R.id.student_avatar_image_view_student_dashboard_nav_header);
        studentNameTV = headerView.findViewById(R.id.student_name_student_dashboard_nav_header);
        schoolNameTV = headerView.findViewById(R.id.school_name_student_dashboard_nav_header);

        // The role is compared ignoring case. A missing role reads as "" and matches neither
        // branch, so the header image keeps whatever the layout gives it. Students store the
        // avatar as Base64 image bytes, while parents store a path that is appended to a fixed
        // base address.
        if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("Student")) {
            byte[] decodedString = null;
            try {
                decodedString = Base64.decode(userPrefs.getString(UserDetails.AVATAR, ""), Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                // An avatar that is not Base64 leaves the placeholder.
            }
            // Glide loads the decoded byte array directly. It is null when decoding failed.
            Glide.with(this)
                    .load(decodedString)
                    .placeholder(R.drawable.profile_placeholder)
                    .into(studentAvatar);
        } else if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("Parent")) {
            String avatar = userPrefs.getString(UserDetails.AVATAR, "");
            Glide.with(this).load("https://app.portal.example/" + avatar)
                    .placeholder(R.drawable.profile_placeholder)
                    .into(studentAvatar);
        }

        // The role is checked at click time, so for a student a tap on the avatar does nothing.
        studentAvatar.setOnClickListener(v -> {
            if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("Parent")) {
                openChildSelectionBottomSheet();
            }
        });

        studentNameTV.setText(userPrefs.getString(UserDetails.USER_NAME, ""));
        schoolNameTV.setText(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));

        // Token registration runs directly below API 33. On API 33 and above it waits for the
        // notification permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // getToken completes asynchronously. RegisterDeviceToken gets this activity as its
            // callback, so the outcome arrives in onDeviceRegisterSuccess or onFailed.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful() || task.getResult() == null) {
                            Log.d("fcm_error", "fcm_error");
                            return;
                        }
                        String token = task.getResult();
                        new RegisterDeviceToken(this, this).getUserId(token);
                    });
        } else if (Build.VERSION.SDK_INT >= 33) {
            // Only when the user grants the notification permission does the same token flow run.
            // Denial only logs, so no token is registered and the opt-in flag stays unset.
            TedPermission.create()
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(task -> {
                                        if (!task.isSuccessful() || task.getResult() == null) {
                                            Log.d("fcm_error", "fcm_error");
                                            return;
                                        }
                                        String token = task.getResult();
                                        // StudentDashboard.this is needed because inside the
                                        // anonymous PermissionListener a plain this refers to the
                                        // listener.
                                        new RegisterDeviceToken(StudentDashboard.this, StudentDashboard.this).getUserId(token);
                                    });
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            Log.d("permission_denied", "permission_denied");
                        }
                    }).check();

        }

    }

    /**
     * Navigate to specific fragment based on fragment ID
     */
    private void navigateToFragment(String fragmentID) {
        if (navController != null) {
            NavGraph graph = navController.getGraph();
            // fragmentID must be a decimal integer string holding a destination id, since parseInt
            // throws on anything else. An id that is not in the graph makes findNode return null,
            // so nothing happens.
            NavDestination destination = graph.findNode(Integer.parseInt(fragmentID));
            if (destination != null) {
                navController.navigate(destination.getId());
            }
        }
    }

    /**
     * Method to display the list of child information so that parent can switch children
     */
    public void openChildSelectionBottomSheet() {
        // A new dialog is created on each open and replaces the field that switchChild later
        // dismisses.
        childSwitchBottomSheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        childSwitchBottomSheet.setContentView(R.layout.switch_child_bottom_sheet);
        // Setting the peek height to the full system display height makes the sheet open fully
        // expanded instead of half-collapsed.
        childSwitchBottomSheet.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        childSwitchBottomSheet.show();
        // The RecyclerView can only be found after setContentView has given the dialog its layout.
        childsSelectionRV = childSwitchBottomSheet.findViewById(R.id.childs_rv_parent_dashboard_bottom_sheet);
        childsSelectionRV.setNestedScrollingEnabled(true);
        // Children are laid out three per row.
        childsSelectionRV.setLayoutManager(new GridLayoutManager(this, 3));

        // get child name and photos from sharedprefs
        fetchChildsData();
    }


    /**
     * Method to perform action when a child is selected / switch child
     */
    public void switchChild(String selectedChildId) {
        // If no stored child matches, these stay empty and nothing is written to the preferences,
        // but the activity is still relaunched.
        ArrayList<StudentClassesModel> classesData = new ArrayList<>();
        ArrayList<StudentContentsModel> contentData = new ArrayList<>();
        ArrayList<ChildContentModel> childContentList = new ArrayList<>();

        Gson gson = new Gson();
        Log.d("child id clicked", selectedChildId);
        String childsContentsJSONList = userPrefs.getString(UserDetails.CHILD_CONTENTS_LIST, "");
        // CHILD_CONTENTS_LIST holds a JSON array of ChildContentModel that carries each child's
        // classes and contents.
        childContentList = gson.fromJson(childsContentsJSONList, new TypeToken<List<ChildContentModel>>() {
        }.getType());

        // Ids are matched ignoring case, and each match writes and applies its own edit. With ids
        // "a1" and "A1" and a selection of "a1", both match and the second one's values end up
        // stored.
        for (int i = 0; i < childContentList.size(); i++) {
            Log.d("traversed_id", childContentList.get(i).getId());
            if (selectedChildId.equalsIgnoreCase(childContentList.get(i).getId())) {
                classesData = new ArrayList<>();
                contentData = new ArrayList<>();

                classesData = childContentList.get(i).getClassesList();
                contentData = childContentList.get(i).getContentsList();

                SharedPreferences.Editor prefEditor = userPrefs.edit();
                // The same id goes under two keys, so screens that read either the stats id or the
                // user id now act on the selected child.
                prefEditor.putString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS, childContentList.get(i).getId());
                prefEditor.putString(UserDetails.USER_ID, childContentList.get(i).getId());
                prefEditor.putString(UserDetails.USER_NAME, childContentList.get(i).getFullName());
                prefEditor.putString(UserDetails.AVATAR, childContentList.get(i).getPhotoURL());
                // Classes and contents are serialized back to JSON under the keys that the student
                // screens read.
                String classesJSONList = gson.toJson(classesData);
                String contentJSONList = gson.toJson(contentData);
                prefEditor.putString(UserDetails.CLASSES, classesJSONList);
                prefEditor.putString(UserDetails.CONTENTS, contentJSONList);
                prefEditor.apply();

            }

        }

        // The activity is finished and then relaunched with its own intent, so onCreate runs
        // again, reads the updated preferences, and gets the same FRAGMENT_TO_OPEN extra. apply
        // updates the in-memory preferences at once, so the new onCreate sees them. The zero
        // transitions suppress animations, so the switch looks like an in-place refresh.
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);

        childSwitchBottomSheet.dismiss();

    }


    /**
     * Fetch all available children data
     */
    public void fetchChildsData() {
        Gson gson = new Gson();
        String childListJSON = userPrefs.getString(UserDetails.CHILD_SWITCH_LIST, "");

        // CHILD_SWITCH_LIST holds a JSON array of ChildSwitchModel with the name, photo and id for
        // each child.
        childSwitchData = gson.fromJson(childListJSON, new TypeToken<List<ChildSwitchModel>>() {
        }.getType());
        // Passing this as the listener routes taps on a child to onChildCLicked.
        childSwitchAdapter = new ChildSwitchAdapter(this, childSwitchData, this);
        childsSelectionRV.setAdapter(childSwitchAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.student_dashboard_side_menu, menu);
        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.student_nav_host_fragment);
        // At a top-level destination this opens the drawer; elsewhere it pops back. When neither
        // applies, the default Up handling runs.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The settings item only asks for confirmation. The dialog answers through onLogout or
            // onCancel.
            case R.id.action_student_settings:
                LogoutDialogue dialogue = LogoutDialogue.newInstance("Logout", "Are you sure you want to logout.", "logout", false);
                dialogue.show(getSupportFragmentManager(), "logout_dialogue");
                return true;
        }
        return false;
    }

    @Override
    public void onLogout() {
        // clear removes every key, including the role and the notification opt-in flag. finish
        // runs before Splash starts, so the dashboard is not left on the back stack.
        userPrefs.edit().clear().apply();
        finish();
        Intent in = new Intent(this, Splash.class);
        startActivity(in);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("Parent")) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (userPrefs.getString(UserDetails.USER_ROLE, "").equalsIgnoreCase("Parent")) {

        }
    }


    @Override
    public void onDeviceRegisterSuccess() {
        SharedPreferences.Editor editor = userPrefs.edit();
        // The opt-in flag is recorded only when registration reports success; onFailed leaves it
        // unchanged.
        editor.putBoolean(UserDetails.OPTED_IN_FOR_NOTIFICATIONS, true);
        editor.apply();
        Log.d("saved_success", "saved_success");
    }

    @Override
    public void onFailed() {
        Log.d("saved_failed", "saved_failed");
    }

    @Override
    public void onChildCLicked(int position) {
        // The position indexes childSwitchData, which is the list the adapter was built from, and
        // the child id taken from that entry drives the switch.
        switchChild(childSwitchData.get(position).getChildId());
    }
}
