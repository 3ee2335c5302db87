package com.zentaria.myschool.activities.Principal;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zentaria.myschool.R;

/**
 * Shows the grades of the student the principal picked in StudentsList (written from its caller).
 * StudentsList stores that student in userPrefs, where the GradesFragment that its layout holds reads it.
 */
public class StudentGradesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_grades);

        Toolbar toolbar = findViewById(R.id.toolbar_student_grades);
        toolbar.setTitle(R.string.menu_student_grades);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
