/*
 * Lists the teacher's outcome reports from a JSON array kept in the user's shared preferences.
 * onCreate sets the toolbar, opens the preferences and binds the information panel. It then sets
 * up a vertical list and calls fetchOutComesData. That method rebuilds outComesList from the
 * stored JSON with Gson and chooses displayData, which puts a fresh adapter over the list, or
 * displayEmpty when the list is empty. The preferences must be opened and the views bound before
 * fetchOutComesData runs.
 */
package com.zentaria.myschool.activities.Teacher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Teacher.OutcomesListAdapter;
import com.zentaria.myschool.model.TeacherModel.OutcomesListModel;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OutComesActivity extends AppCompatActivity {

    private SharedPreferences userPrefs;

    //UI
    RecyclerView outComesListRV;
    LinearLayoutManager linearLayoutManager;
    public OutcomesListAdapter outComesListAdapter;
    /**
     * Public and replaced on each fetch. An adapter built earlier keeps the instance it was given.
     */
    public ArrayList<OutcomesListModel> outComesList = new ArrayList<>();
    public LoadingProgressDialogue loadingProgressDialogue;
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_comes);

        Toolbar toolbar = findViewById(R.id.toolbar_outcomes_list);
        setSupportActionBar(toolbar);

        //Enable ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Outcome Reports");

        //UserPrefs
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);

        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
        informationLayoutRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        outComesListRV = findViewById(R.id.outcomes_list_rv);
        loadingProgressDialogue = new LoadingProgressDialogue();

        outComesListRV.setHasFixedSize(true);
        outComesListRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(this);
        outComesListRV.setLayoutManager(linearLayoutManager);
        // Loads data at once during creation.
        fetchOutComesData();
    }

    public void fetchOutComesData(){

        // Clearing empties the old list instance, including inside any adapter still holding it,
        // before a new list is assigned below.
        outComesList.clear();
        // An empty string is the default when no outcomes have been stored.
        String outcomes = userPrefs.getString(UserDetails.TEACHER_OUTCOMES, "");
        Type listType = new TypeToken<List<OutcomesListModel>>() {}.getType();
        outComesList = new Gson().fromJson(outcomes, listType);
        // Gson yields null for empty input, so the missing case becomes an empty list and leads to
        // displayEmpty.
        if (outComesList == null) {
            outComesList = new ArrayList<>();
        }
        int totalSubjects = outComesList.size();

        if(totalSubjects > 0){
            displayData();
        }else{
            displayEmpty("No Outcomes Data Found.", "No teacher outcomes data found on the server.");
        }
    }

    public void displayEmpty(String topText, String bottomText){

        informationLayout.setVisibility(View.VISIBLE);
        // The empty state offers no retry.
        informationLayoutRetryButton.setVisibility(View.GONE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    /**
     * Unlike displayEmpty, this leaves the retry button's visibility unchanged.
     */
    public void displayError(String topText, String bottomText){

        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    /**
     * Also leaves the retry button's visibility as it was.
     */
    public void displayNoInternet(String topText, String bottomText){

        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    public void displayData(){

        informationLayout.setVisibility(View.GONE);
        // A new adapter is made each time, over whatever outComesList currently refers to.
        outComesListAdapter = new OutcomesListAdapter(this, outComesList);
        outComesListRV.setAdapter(outComesListAdapter);
        // Makes the list visible again in case it was hidden.
        outComesListRV.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            // The home arrow goes back; other items return false and are left unconsumed.
            this.onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

}
