/*
 * Shows a student's grade charts as tabs in a view pager. onCreateView binds the views, reads the
 * school name and student id from shared preferences, and starts fetchChartsData. The Retrofit
 * callback parses an "overview" array and a "subjects" array into the two public lists, then shows
 * either the chart layout or an information panel for the empty, error and no-internet cases. Each
 * call to displayData rebuilds the pager: it removes the chart child fragments left from a
 * previous load, then adds one overview tab if there is overview data, followed by one tab per
 * subject. Each tab receives its data as a Gson JSON string. The two lists are shared between the
 * callback and setupViewPager, so they are filled before the pager is built.
 */
package com.zentaria.myschool.activities.Student.ui.charts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.StudentModel.ChartOverViewModel;
import com.zentaria.myschool.model.StudentModel.ChartSubjectsGradeModel;
import com.zentaria.myschool.model.StudentModel.ChartSubjectsModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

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


public class ChartsFragment extends Fragment {

    public ApiInterface apiService;
    /**
     * Holds the most recent request; every fetch overwrites it with a new call.
     */
    public Call<ResponseBody> call;
    RecyclerView termGradesRV;
    ConstraintLayout mainLayout;
    LoadingProgressDialogue loadingProgressDialogue;
    /**
     * Cleared and refilled on each successful response, then read by setupViewPager to build the
     * overview tab.
     */
    public ArrayList<ChartOverViewModel> overViewChartsData = new ArrayList<>();
    /**
     * One entry per subject, in server order, each holding that subject's own list of grade
     * entries.
     */
    public ArrayList<ChartSubjectsModel> chartSubjectsData = new ArrayList<>();
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText;
    AppCompatTextView informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;
    private SharedPreferences userPrefs;
    private String studentId;
    private String schoolName;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_charts, container, false);
        mainLayout = view.findViewById(R.id.charts_data_layout);
        informationLayout = view.findViewById(R.id.layout_information);
        informationLayoutImage = view.findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = view.findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = view.findViewById(R.id.information_layout_bottom_text);

        informationLayoutRetryButton = view.findViewById(R.id.information_layout_retry_button);
        informationLayoutRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline the tap is ignored, and whatever information screen is already
                // shown stays as it is.
                if (!Utils.isConnected(getActivity())) {
                    return;
                }
                fetchChartsData();
            }
        });
        viewPager = view.findViewById(R.id.viewpager_student_charts_fragments);


        // initialize shared preferences to get user details
        userPrefs = getActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);

        // get user details
        studentId = userPrefs.getString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS, "");
        // Missing keys fall back to the default, and both values go into the request unchecked.
        schoolName = userPrefs.getString(UserDetails.SCHOOL_NAME, "");

        TabLayout tabLayout = view.findViewById(R.id.tabs_student_grade_charts);
        // No adapter is attached yet; the tabs are filled when setupViewPager sets the adapter,
        // because TabLayout follows adapter changes on a pager it was set up with.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to three pages on each side of the current one alive, so swiping between nearby
        // charts does not recreate them.
        viewPager.setOffscreenPageLimit(3);


        // Must exist before fetchChartsData runs, since that method shows it at once.
        loadingProgressDialogue = new LoadingProgressDialogue();
        fetchChartsData();
        return view;
    }

    /**
     * Loads overview and per-subject grades for the stored school and student. When offline it
     * shows the no-internet screen and sends no request. Parsed results replace the contents of
     * overViewChartsData and chartSubjectsData.
     */
    public void fetchChartsData() {
        if (!Utils.isConnected(getActivity())) {
            displayNoInternet("No Internet Connection", "Please check your connection and try again.");
            return;
        }
        // Both onResponse and onFailure dismiss the dialog, so every request that gets a callback
        // closes it.
        loadingProgressDialogue.showDialog(getActivity());


        // A new service and call are created on every fetch, so a retry never reuses the previous
        // call object.
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        call = apiService.fetchStudentChartsData(schoolName, studentId);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, so the dialog closes whatever the outcome of parsing.
                loadingProgressDialogue.dismissDialogue(getActivity());
                if (response.isSuccessful()) {
                    try {
                        // Both lists are emptied before parsing. If parsing throws partway
                        // through, they keep only the entries read so far, and the error screen is
                        // shown instead of the pager.
                        overViewChartsData.clear();
                        chartSubjectsData.clear();
                        // Reads the whole body as one string; a read failure lands in the
                        // IOException branch. The JSON must contain both "overview" and "subjects"
                        // arrays, because a missing key throws JSONException.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Log.d("responseChartsData", jsonObject.toString());

                        JSONArray jsonArrayOverView = jsonObject.getJSONArray("overview");
                        // loop through the overview array to get the grades
                        for (int i = 0; i < jsonArrayOverView.length(); i++) {

                            // class_id, class_year, final_grade
                            JSONObject gradeData = jsonArrayOverView.getJSONObject(i);
                            String classId = gradeData.getString("class_id");
                            String classYear = gradeData.getString("class_year");
                            // org.json's getDouble also accepts a numeric string such as "85.5"
                            // and throws JSONException for anything that is not a number.
                            Double finalGrade = gradeData.getDouble("final_grade");

                            overViewChartsData.add(new ChartOverViewModel(classId, classYear, finalGrade));
                        }

                        JSONArray jsonArraySubjects = jsonObject.getJSONArray("subjects");
                        // loop through the subjects array to get the grades
                        for (int i = 0; i < jsonArraySubjects.length(); i++) {

                            // grades array
                            ArrayList<ChartSubjectsGradeModel> gradesList = new ArrayList<>();

                            // A fresh gradesList is made for each subject, so no subject shares
                            // its list with another.
                            JSONObject gradeData = jsonArraySubjects.getJSONObject(i);
                            String subjectName = gradeData.getString("subject_name");

                            // loop through grades array
                            JSONArray jsonArrayGrades = gradeData.getJSONArray("grades");
                            for (int j = 0; j < jsonArrayGrades.length(); j++) {
                                JSONObject gradesData = jsonArrayGrades.getJSONObject(j);

                                // class_id, class_year, final_grade
                                String classId = gradesData.getString("class_id");
                                String classYear = gradesData.getString("class_year");
                                Double finalGrade = gradesData.getDouble("final_grade");

                                gradesList.add(new ChartSubjectsGradeModel(classId, classYear, finalGrade));
                            }
                            // The subject is added even when its "grades" array is empty.
                            chartSubjectsData.add(new ChartSubjectsModel(subjectName, gradesList));

                        }

                        // display data

                        if (overViewChartsData.size() == 0 && chartSubjectsData.size() == 0) {
                            displayEmpty("No Chart Data Found.", "No chart data found for the student.");
                        } else {
                            displayData();
                        }

                    } catch (JSONException e) {
                        // The parser's exception message becomes the bottom text the user sees.
                        displayError("Something Went Wrong.", e.getMessage());
                        e.printStackTrace();
                    } catch (IOException e) {
                        displayError("Something Went Wrong.", e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // Covers any non-2xx HTTP status; the body is not read.
                    displayError("Something Went Wrong.", "Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(getActivity());

                // Connectivity is checked again after the failure to choose between the error
                // screen and the no-internet screen.
                if (Utils.isConnected(getActivity())) {
                    displayError("Something Went Wrong.", "Please check your connection and try again.");
                } else {
                    displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
                }
            }
        });
    }

    /**
     * Only this screen sets the retry button's visibility. The error and no-internet screens leave
     * it as it was last set, so after an empty result it stays hidden on those screens too.
     */
    public void displayEmpty(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }

    public void displayError(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        mainLayout.setVisibility(View.GONE);
    }

    public void displayNoInternet(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Called after every successful non-empty load, so the pager is rebuilt from the current lists
     * each time.
     */
    public void displayData() {
        informationLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

        setupViewPager();
        viewPager.setVisibility(View.VISIBLE);
    }

    public void setupViewPager() {

        // Removes chart fragments from an earlier load before a new adapter is attached.
        // commitAllowingStateLoss lets the removal go through even after the fragment's state has
        // been saved.
        clearExistingFragments();

        // setup views
        ChartsFragment.ViewPagerAdapter viewPagerAdapter = new ChartsFragment.ViewPagerAdapter(getChildFragmentManager());

        // adding the overview charts
        if (overViewChartsData.size() > 0) {
            // The overview tab gets its JSON as the first argument, with "Overview" as the other
            // two arguments.
            viewPagerAdapter.addFragment(ChartDataDisplayFragment.newInstance(new Gson().toJson(overViewChartsData), "Overview", "Overview"), "Overview");
        }

        // adding the subjects charts
        if (chartSubjectsData.size() > 0) {
            for (int i = 0; i < chartSubjectsData.size(); i++) {
                ArrayList<ChartSubjectsGradeModel> gradesList = new ArrayList<>();

                gradesList.clear();
                gradesList = chartSubjectsData.get(i).getGradesList();
                // Subject tabs pass "param" first, the subject's grades JSON second and "Charts"
                // third. The tab title is the subject name, and the tabs follow the overview in
                // server order.
                viewPagerAdapter.addFragment(ChartDataDisplayFragment.newInstance("param", new Gson().toJson(gradesList), "Charts"), chartSubjectsData.get(i).getSubjectName());
            }
        }

        // Attaching the adapter makes the linked TabLayout rebuild its tabs from getPageTitle.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Only ChartDataDisplayFragment children are removed; any other child fragment stays. All
     * removals go into one transaction.
     */
    private void clearExistingFragments() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment instanceof ChartDataDisplayFragment) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();

        }
    }

    // setting up view pager
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * fragmentsList and titlesList are parallel lists that addFragment always appends to
         * together, so index i in one matches index i in the other for getItem and getPageTitle.
         */
        private final ArrayList<Fragment> fragmentsList = new ArrayList<>();
        private final ArrayList<String> titlesList = new ArrayList<>();


        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        void addFragment(Fragment fragment, String title) {
            fragmentsList.add(fragment);
            titlesList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager rather than creating a new one.
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titlesList.get(position);
        }
    }

}
