package com.zentaria.myschool.activities.Principal;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zentaria.myschool.R;

/**
 * Shows the charts of the student the principal picked in StudentsList (written from its caller).
 * StudentsList stores that student in userPrefs, where the ChartsFragment that its layout holds reads it.
 */
public class StudentChartsActivityPrincipalModule extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_charts_principal_module);

        Toolbar toolbar = findViewById(R.id.toolbar_student_charts);
        toolbar.setTitle(R.string.menu_student_charts);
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
