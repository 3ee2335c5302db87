/*
 * Navigation-drawer host for a teacher's class operations. It sets the toolbar as the action bar
 * and marks six drawer destinations as top-level, so they show the drawer icon instead of an up
 * arrow. The drawer header shows the teacher avatar and subject name from stored preferences. One
 * NavController drives both the action bar and the drawer, and the options menu offers an exit
 * item that finishes the activity.
 */
package com.zentaria.myschool.activities.Teacher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.others.ClassSettingsForTeachers;
import com.zentaria.myschool.others.UserDetails;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherOperationsDashboard extends AppCompatActivity {
    SharedPreferences userPrefs, classSettingsPrefs;
    private AppBarConfiguration mAppBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_operations_dashboard);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        classSettingsPrefs = getSharedPreferences(ClassSettingsForTeachers.CLASS_SETTINGS, MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_conventional_attendance, R.id.nav_barcode_attendance, R.id.nav_new_announcement,
                R.id.nav_grade_book, R.id.nav_comments_register, R.id.nav_lesson_plans)
                .setOpenableLayout(drawer)
                .build();
        // Index 0 is the drawer's first header view, which holds the image and text views below.
        View headerView = navigationView.getHeaderView(0);
        CircleImageView headImageView = headerView.findViewById(R.id.teacherImageView);
        TextView subjectNameTextView = headerView.findViewById(R.id.subject_name_tv),
                classNameTextView = headerView.findViewById(R.id.class_name_tv);
        // The placeholder drawable shows while the avatar loads.
        Glide.with(this)
                .load(userPrefs.getString(UserDetails.AVATAR, ""))
                .placeholder(R.drawable.profile_placeholder)
                .into(headImageView);
        subjectNameTextView.setText(classSettingsPrefs.getString(ClassSettingsForTeachers.SUBJECT_NAME_FOR_DISPLAY, ""));
        classNameTextView.setText(classSettingsPrefs.getString(ClassSettingsForTeachers.CLASS_NAME_FOR_DISPLAY, ""));
        // The class name is set but hidden, so only the subject shows in the header.
        classNameTextView.setVisibility(View.GONE);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_teacher_operations_dashboard);
        // Requires setSupportActionBar above, since the action bar title and drawer icon follow
        // the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.teacher_operations_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Exit closes the whole activity; any other item returns false so default handling
        // applies.
        if (id == R.id.action_exit) {
            finish();
            return true;
        }

        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this,
                R.id.nav_host_fragment_content_teacher_operations_dashboard);
        // At a top-level destination this opens the drawer, elsewhere it goes up the graph, and it
        // falls back to the default if neither applies.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
