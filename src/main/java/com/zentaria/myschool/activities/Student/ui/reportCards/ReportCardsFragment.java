/*
 * Shows the student's report cards as a three-column grid built from a JSON list kept in the
 * user's shared preferences, or an information panel when that list is empty. onCreateView binds
 * the views, sets the grid layout and opens the preferences, then calls fetchData. fetchData turns
 * the stored JSON into contentsList with Gson and picks displayData or displayEmpty. displayData
 * gives the adapter the list and onReportCardClicked, so a tapped PDF entry is opened through a
 * system app chooser.
 */
package com.zentaria.myschool.activities.Student.ui.reportCards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Student.StudentReportCardsAdapter;
import com.zentaria.myschool.model.StudentModel.StudentContentsModel;
import com.zentaria.myschool.others.UserDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReportCardsFragment extends Fragment {

    //UserPrefs
    private SharedPreferences userPrefs;
    //UI
    RecyclerView contentsRV;
    LinearLayoutManager linearLayoutManager;
    ArrayList<StudentContentsModel> contentsList = new ArrayList<>();
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;
    //Adapter
    private StudentReportCardsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_student_report_cards, container, false);

        contentsRV = root.findViewById(R.id.report_cards_rv);
        informationLayout = root.findViewById(R.id.layout_information);
        informationLayoutImage = root.findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = root.findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = root.findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = root.findViewById(R.id.information_layout_retry_button);
        informationLayoutRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        contentsRV.setHasFixedSize(true);
        contentsRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Items are laid out three per row.
        contentsRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Must be set before fetchData below, which reads from these preferences.
        userPrefs = getActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);

        fetchData();

        return root;
    }

    /**
     * position indexes contentsList, the same list instance handed to the adapter in displayData,
     * so the two must stay in step.
     */
    public void onReportCardClicked(int position){

        String fileType = contentsList.get(position).getContentType();

        // Only the PDF content type is handled; a tap on an entry of any other type does nothing.
        switch (fileType){
            case "application/pdf":
                //let the user pick an app to open the pdf link
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The entry's file handler is appended to a fixed base address to build the URL,
                // and the PDF MIME type limits the offered apps to those that declare they can
                // view it.
                intent.setDataAndType(Uri.parse("https://portal.example/"+contentsList.get(position).getFileURLHandler()), "application/pdf");
                Intent chooser = Intent.createChooser(intent, "Choose an option to proceed");
                // The chooser is started as a new task.
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
                break;
        }

    }

    public void fetchData(){

        // An empty string is the default when nothing has been stored yet.
        String contents = userPrefs.getString(UserDetails.CONTENTS, "");
        Type listType = new TypeToken<List<StudentContentsModel>>() {}.getType();
        contentsList = new Gson().fromJson(contents, listType);
        // Gson returns null for empty input, so a missing preference ends up as an empty list
        // rather than null.
        if (contentsList == null) {
            contentsList = new ArrayList<>();
        }
        int totalContents = contentsList.size();

        if(totalContents > 0){
            displayData();
        }else{
            displayEmpty("No Report Cards Found.", "No report cards are added here yet.");
        }
    }

    public void displayEmpty(String topText, String bottomText){

        // The grid is hidden so that only the information panel is visible in the empty state.
        contentsRV.setVisibility(View.GONE);
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        // The empty state offers no retry.
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    public void displayData(){

        informationLayout.setVisibility(View.GONE);
        // The method reference lets the adapter report the tapped position back to
        // onReportCardClicked.
        adapter = new StudentReportCardsAdapter(getActivity(), contentsList, this::onReportCardClicked);
        contentsRV.setAdapter(adapter);
        contentsRV.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
