/*
 * Shows one student's grades for a class and school year as a list of terms, using the school name
 * and student id from shared preferences and the class id and year from the fragment arguments.
 * onCreate must run first to fill those fields, because onCreateView starts the network request
 * through fetchGradesData right after it wires the views. The response body is parsed by hand into
 * nested models: terms hold term comments and subjects, and subjects hold teacher comments and
 * graded items. One information layout serves as the empty, error and offline state. A successful
 * parse hands termsList to StudentGradesAdapter, whose callback opens a bottom sheet with that
 * term's comments.
 */
package com.zentaria.myschool.activities.Student.ui.grades;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Student.StudentGradesAdapter;
import com.zentaria.myschool.adapters.Student.TermCommentsAdapter;
import com.zentaria.myschool.model.StudentModel.StudentTermModel;
import com.zentaria.myschool.model.StudentModel.SubjectDetailsModel;
import com.zentaria.myschool.model.StudentModel.SubjectsModel;
import com.zentaria.myschool.model.StudentModel.TeacherCommentsModel;
import com.zentaria.myschool.model.StudentModel.TermCommentsModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradesTermDataFragment extends Fragment {

    public static final String ARG_CLASS_YEAR = "classYear";
    public static final String ARG_CLASS_ID = "classId";

    /**
     * Stores both values in the arguments bundle, which the framework keeps when it recreates the
     * fragment, and onCreate reads them back under the same keys. A fragment made with the bare
     * constructor leaves classId and classYear null.
     */
    public static GradesTermDataFragment newInstance(String classId, String classYear) {

        Bundle args = new Bundle();
        args.putString(ARG_CLASS_ID, classId);
        args.putString(ARG_CLASS_YEAR, classYear);
        GradesTermDataFragment fragment = new GradesTermDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled in onCreate. The two values read from preferences default to an empty string when
     * absent, while the two from the arguments stay null if no bundle was set.
     */
    private String schoolName, studentId, classId, classYear;

    LoadingProgressDialogue loadingProgressDialogue;
    LinearLayout informationLayout;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    ImageView informationLayoutImage;
    AppCompatButton informationLayoutRetryButton;

    RecyclerView termGradesRV;
    LinearLayoutManager linearLayoutManager;

    private StudentGradesAdapter gradesAdapter;

    public ApiInterface apiService;
    public Call<ResponseBody> call;
    /**
     * Flat list of every term from every grade entry in the response. It is cleared at the start
     * of each fetch and shared as the same object with the grades adapter and the comments bottom
     * sheet.
     */
    private ArrayList<StudentTermModel> termsList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);

        if (getArguments() != null) {
            classId = getArguments().getString(ARG_CLASS_ID);
            classYear = getArguments().getString(ARG_CLASS_YEAR);
        }

        studentId = preferences.getString(UserDetails.NEEDED_STUDENT_ID_FOR_STATS, "");
        schoolName = preferences.getString(UserDetails.SCHOOL_NAME, "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_grades_term_data_fragment, container, false);

        loadingProgressDialogue = new LoadingProgressDialogue();
        informationLayout = root.findViewById(R.id.layout_information);
        informationLayoutImage = root.findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = root.findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = root.findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = root.findViewById(R.id.information_layout_retry_button);

        // When offline, retry does nothing and leaves the current message on screen; when
        // connected it reruns the whole fetch.
        informationLayoutRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isConnected(getActivity())) {

                    return;
                }
                fetchGradesData();
            }
        });

        termGradesRV = root.findViewById(R.id.term_grades_rv);
        termGradesRV.setNestedScrollingEnabled(true);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        termGradesRV.setLayoutManager(linearLayoutManager);


        // now fetch the grades data

        fetchGradesData();

        return root;

    }

    /**
     * Opens a bottom sheet with the comments of the term at position pos in termsList; the adapter
     * passes pos back through the method reference given in displayData. pos must be a valid index
     * into termsList as it stands now, so the list must not have been cleared by a newer fetch
     * since the adapter drew it.
     */
    public void showCommentsBottomSheet(int pos) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());

        dialog.setContentView(R.layout.term_comments_bottom_sheet);

        ArrayList<TermCommentsModel> comments = termsList.get(pos).getTermComments();

        RecyclerView recyclerView = dialog.findViewById(R.id.term_comments_rv_bottom_sheet);

        // These are lookups inside the sheet's own layout and hide the fragment fields of the same
        // names, so the empty message below changes only the sheet.
        LinearLayout informationLayout = dialog.findViewById(R.id.layout_information);
        ImageView informationLayoutImage = dialog.findViewById(R.id.information_layout_top_image);
        AppCompatTextView informationLayoutTopText = dialog.findViewById(R.id.information_layout_top_text);
        AppCompatTextView informationLayoutBottomText = dialog.findViewById(R.id.information_layout_bottom_text);
        AppCompatButton informationLayoutRetryButton = dialog.findViewById(R.id.information_layout_retry_button);

        recyclerView.setNestedScrollingEnabled(true);
        // A RecyclerView needs its own layout manager, so a new one is made; this reassigns the
        // linearLayoutManager field, while termGradesRV keeps the instance it was given earlier.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Asks the parent not to intercept this gesture and passes each event straight to the
        // list, so drags scroll the comments instead of moving the sheet; returning true marks
        // every touch as handled.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                v.onTouchEvent(event);
                return true;
            }
        });

        // An empty comments list shows the sheet's own no-data message and hides retry, since
        // nothing can be reloaded from here.
        if (comments.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            informationLayout.setVisibility(View.VISIBLE);

            informationLayoutImage.setImageResource(R.drawable.no_data);
            informationLayoutTopText.setText("No Comments Found.");
            informationLayoutBottomText.setText("No comments added for this term.");
            informationLayoutRetryButton.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            informationLayout.setVisibility(View.GONE);

            TermCommentsAdapter commentsAdapter = new TermCommentsAdapter(getActivity(), comments);
            recyclerView.setAdapter(commentsAdapter);
        }
        dialog.show();
    }

    /**
     * Checks the connection, clears termsList, shows the loading dialog and sends one asynchronous
     * request. The Retrofit callback then either fills termsList and calls displayData, or
     * switches the information layout to the empty, error or offline state.
     */
    public void fetchGradesData() {
        Log.d("inside_fetch_grades", "inside_fetch_grades");
        if (!Utils.isConnected(getActivity())) {
            displayNoInternet("No Internet Connection.", "Please check your connection and try again.");
            return;
        }

        // Clearing before the request lets a retry start from nothing instead of adding duplicate
        // terms to the previous result.
        termsList.clear();
        // schoolName and studentId come from preferences with an empty default, so they are never
        // null here; classId and classYear may be null, and String.valueOf logs that as the text
        // null.
        Log.d("stat_schoolName", schoolName);
        Log.d("stat_studentId", studentId);
        Log.d("stat_classId", String.valueOf(classId));
        Log.d("stat_classYear", String.valueOf(classYear));

        loadingProgressDialogue.showDialog(getActivity());

        // A new service and Call are built on every fetch, and the Call is kept in the public call
        // field.
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        call = apiService.fetchStudentTermData(schoolName, studentId, classId, classYear);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Log.d("response_india", response.toString());

                // The loading dialog is dismissed before parsing begins, so it is gone whichever
                // branch follows.
                loadingProgressDialogue.dismissDialogue(getActivity());
                if (response.isSuccessful()) {
                    try {
                        // parse the grades response here

                        JSONObject mainObject = new JSONObject(response.body().string());

                        Log.d("responseStudentGrades", mainObject.toString());

                        // Each element of grades has its own terms array, and all of them are
                        // added in order to one flat termsList; for example, two grade entries
                        // with three terms each give six rows.
                        JSONArray gradesArray = mainObject.getJSONArray("grades");

                        // here, each grade has terms array, add it to model

                        for (int i = 0; i < gradesArray.length(); i++) {

                            JSONArray termsArray = gradesArray.getJSONObject(i).getJSONArray("terms");

                            // now, loop through each term, and create model for the parent

                            for (int j = 0; j < termsArray.length(); j++) {

                                JSONObject termObject = termsArray.getJSONObject(j);

                                String termName = termObject.getString("term_name");
                                String schoolYear = termObject.getString("school_year");
                                // getDouble throws JSONException when the key is missing or its
                                // value cannot be read as a number, and that ends the whole parse.
                                Double finalGrade = termObject.getDouble("final_grade");

                                ArrayList<SubjectsModel> subjectsList = new ArrayList<>();

                                // get the comments array

                                JSONArray commentsArray = termObject.getJSONArray("Comments");

                                // term comments
                                ArrayList<TermCommentsModel> termComments = new ArrayList<>();
                                termComments.clear();

                                if (commentsArray.length() > 0) {
                                    // now loop through the comments array, and add each comment to the comments model
                                    for (int k = 0; k < commentsArray.length(); k++) {

                                        JSONObject commentObject = commentsArray.getJSONObject(k);
                                        String comment = commentObject.getString("comment");
                                        String commentType = commentObject.getString("comment_type");

                                        termComments.add(new TermCommentsModel(comment, commentType));
                                    }
                                }

                                // we have got the term name, school year, term comments, now we need to loop through the subjects array within term
                                // loop through term object, get subject data

                                JSONArray subjectsArray = termObject.getJSONArray("subject");
                                // subjectsNo is the array length, taken before the loop, so it
                                // equals the number of SubjectsModel entries built below when
                                // every subject parses.
                                int subjectsNo = subjectsArray.length();

                                for (int l = 0; l < subjectsArray.length(); l++) {

                                    JSONObject subjectObject = subjectsArray.getJSONObject(l);

                                    String subjectName = subjectObject.getString("name");
                                    String teacherName = subjectObject.getString("teacher_name");
                                    Double subjectFinalGrade = subjectObject.getDouble("final_grade");
                                    String finalGradeLetter = subjectObject.getString("final_grade_letter");

                                    // we need to loop through teacher comments and add to TeacherCommentsModel;

                                    JSONArray teacherComments = subjectObject.getJSONArray("teacher_comments");

                                    ArrayList<TeacherCommentsModel> teacherCommentsList = new ArrayList<>();

                                    teacherCommentsList.clear();

                                    for (int x = 0; x < teacherComments.length(); x++) {
                                        JSONObject commentObject = teacherComments.getJSONObject(x);

                                        String code = commentObject.getString("code");
                                        String description = commentObject.getString("description");

                                        teacherCommentsList.add(new TeacherCommentsModel(code, description));

                                    }

                                    // now we have teacher name,grade letter,subject name, subject grade, subject teacher comments. we need to loop
                                    // through subject term grades to get grade details

                                    JSONArray subjectTermGrades = subjectObject.getJSONArray("term_grades");

                                    ArrayList<SubjectDetailsModel> subjectDetails = new ArrayList<>();
                                    subjectDetails.clear();

                                    for (int m = 0; m < subjectTermGrades.length(); m++) {
                                        JSONObject termGradeObject = subjectTermGrades.getJSONObject(m);

                                        String category = termGradeObject.getString("category");
                                        String component = termGradeObject.getString("component");
                                        Double factor = termGradeObject.getDouble("factor");
                                        String name = termGradeObject.getString("name");
                                        Double percentScore = termGradeObject.getDouble("percent_score");
                                        // getString also accepts numbers and turns them into text,
                                        // so raw_score is kept as whatever form the server sends,
                                        // while factor and percent_score must be numeric.
                                        String rawScore = termGradeObject.getString("raw_score");
                                        String testTeacherName = termGradeObject.getString("teacher_name");
                                        String testDate = termGradeObject.getString("test_date");
                                        String title = termGradeObject.getString("title");

                                        subjectDetails.add(new SubjectDetailsModel(category,
                                                component, factor, name, percentScore,
                                                rawScore, testTeacherName, testDate, title));

                                    }

                                    // Each subject gets a new six-character random string as its
                                    // last constructor argument.
                                    subjectsList.add(new SubjectsModel(teacherName, finalGradeLetter, subjectName, subjectFinalGrade,
                                            teacherCommentsList, subjectDetails, getRandomString()));
                                }
                                // now add the data to the main model
                                termsList.add(new StudentTermModel(termName, schoolYear, subjectsNo, finalGrade, termComments, subjectsList));
                            }
                        }

                        // check array size here

                        Log.d("termsListSize", termsList.size() + "");
                        // An empty result, whether grades is empty or every entry has an empty
                        // terms array, shows the no-data state with retry hidden and attaches no
                        // adapter.
                        if (termsList.size() == 0) {
                            displayEmpty("No Grade Data Available For this Class.",
                                    "No grades data is added yet for this class.");
                            return;
                        }

                        // display the recycler view
                        displayData();

                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), "inside", Toast.LENGTH_SHORT).show();
                        // A JSONException ends the whole response. Terms added before the failure
                        // stay in termsList until the next fetch clears it, but displayData is
                        // never called, so only the error message with the exception text is
                        // shown.
                        loadingProgressDialogue.dismissDialogue(getActivity());
                        displayError("Something Went Wrong.", e.getMessage());
                        Log.d("exception_grades", e.getMessage());

                        e.printStackTrace();
                    } catch (IOException e) {
                        loadingProgressDialogue.dismissDialogue(getActivity());
                        displayError("Something Went Wrong.", e.getMessage());
                        Log.d("exception_grades", e.getMessage());

                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx status reaches this branch, which shows a generic message without
                    // reading the body.
                    displayError("Something Went Wrong.", "Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers requests that produced no response at all. The connection is
                // checked again here to choose between the generic error and the offline message.
                loadingProgressDialogue.dismissDialogue(getActivity());
                if (Utils.isConnected(getActivity())) {

                    displayError("Something Went Wrong.",
                            "Please check your connection and try again.");
                } else {

                    displayNoInternet("No Internet Connection.",
                            "Please check your connection and try again.");
                }

            }
        });
    }

    /**
     * Thirty-six characters: ten digits followed by the 26 lower-case letters in keyboard order.
     */
    private static final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm";

    /**
     * Draws six independent indices with nextInt(36), each from 0 to 35, so every position holds
     * one of the allowed characters; for example, indices 0, 10, 35, 3, 20 and 9 give "0qm3a9".
     */
    private static String getRandomString() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(6);
        for (int i = 0; i < 6; i++)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        return sb.toString();
    }

    /**
     * The three display methods share the fragment's information layout and differ in the image
     * shown. Only displayEmpty hides the retry button; the other two leave its visibility as the
     * layout or an earlier call set it.
     */
    public void displayEmpty(String topMsgString, String bottomMsgString) {
        informationLayout.setVisibility(View.VISIBLE);

        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topMsgString);
        informationLayoutBottomText.setText(bottomMsgString);
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    public void displayError(String topMsgString, String bottomMsgString) {
        informationLayout.setVisibility(View.VISIBLE);

        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topMsgString);
        informationLayoutBottomText.setText(bottomMsgString);
    }

    public void displayNoInternet(String topMsgString, String bottomMsgString) {
        informationLayout.setVisibility(View.VISIBLE);

        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topMsgString);
        informationLayoutBottomText.setText(bottomMsgString);
    }

    /**
     * Hides the information layout and attaches a new adapter over termsList after each successful
     * fetch. The adapter gets the same list object, so a later clear changes what it holds.
     */
    public void displayData() {
        informationLayout.setVisibility(View.GONE);

        gradesAdapter = new StudentGradesAdapter(getActivity(), termsList, this::showCommentsBottomSheet);
        termGradesRV.setAdapter(gradesAdapter);

        termGradesRV.setVisibility(View.VISIBLE);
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
