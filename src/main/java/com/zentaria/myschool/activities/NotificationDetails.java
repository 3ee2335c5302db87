/*
 * Shows one announcement in three chained network steps. getUserId sends the stored user id and
 * role to get a numeric id. In its callback, fetchNotificationDetails loads the title, message and
 * time for that id and the announcement id. After showing them, markNotificationRead is called.
 * Each step starts from the previous step's success callback, all steps reuse the shared call
 * field, and the loading dialog shown in getUserId stays up until markNotificationRead answers or
 * any step fails. Failures swap the main layout for an information layout whose retry button
 * restarts the chain from getUserId.
 */
package com.zentaria.myschool.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.Notifications.FetchUserIdModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDetails extends AppCompatActivity {
    ConstraintLayout mainLayout;
    LoadingProgressDialogue loadingProgressDialogue;
    ImageView informationLayoutImage;
    LinearLayout informationLayout;
    androidx.appcompat.widget.AppCompatTextView informationLayoutTopText;
    androidx.appcompat.widget.AppCompatTextView informationLayoutBottomText;
    androidx.appcompat.widget.AppCompatButton informationLayoutRetryButton;
    ApiInterface apiService;
    Gson gson;
    /**
     * Reassigned by each step of the request chain, so it holds only the most recent request.
     */
    Call<ResponseBody> call;
    SharedPreferences userPrefs;
    /**
     * Read in onCreate and read again later by the retry button when it is clicked.
     */
    Bundle intentExtras;
    TextView titleTV;
    TextView bodyTV;
    TextView dateTimeTV;
    /**
     * Set only from the launching intent; the id passed to markNotificationRead comes from the
     * details response instead.
     */
    String notificationId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        gson = new Gson();

        mainLayout = findViewById(R.id.main_layout);
        loadingProgressDialogue = new LoadingProgressDialogue();

        Toolbar materialToolbar = findViewById(R.id.toolbar_notification_details);
        setSupportActionBar(materialToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Details");

        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
        // Retry reruns the whole chain only when the launching intent carried announcementId;
        // otherwise the click does nothing. intentExtras is assigned further down, but it is only
        // read at click time.
        informationLayoutRetryButton.setOnClickListener(v -> {
            if(intentExtras != null && intentExtras.containsKey("announcementId")){getUserId(intentExtras.getString("announcementId"));}
        });

        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        loadingProgressDialogue = new LoadingProgressDialogue();
        titleTV = findViewById(R.id.title_tv_notification_details);
        bodyTV = findViewById(R.id.notification_body_tv_notification_details);
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        dateTimeTV = findViewById(R.id.date_and_time_tv_notification_details);

        // With no extras, or extras without announcementId, no request is made and the layouts
        // stay as the XML defines them.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            if(intentExtras.containsKey("announcementId")){
                String announcementId = intentExtras.getString("announcementId");
                getUserId(announcementId);
            }
            if(intentExtras.containsKey("notificationId")){
                notificationId = intentExtras.getString("notificationId");
            }
        }
    }

    /**
     * First step of the chain: it shows the loading dialog and posts the stored user id and role
     * as JSON. Missing preferences are sent as empty strings.
     */
    public void getUserId(String announcementId) {
        // Show loading dialog
        loadingProgressDialogue.showDialog(NotificationDetails.this);

        // Create FetchUserId model with user ID and role
        FetchUserIdModel fetchUserIdModel = new FetchUserIdModel(
                userPrefs.getString(UserDetails.USER_ID, ""),
                userPrefs.getString(UserDetails.USER_ROLE, "")
        );

        try {
            // Convert model to JSON and create request body
            JSONObject jsonObject = new JSONObject(gson.toJson(fetchUserIdModel));
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()
            );

            // Create API call
            call = apiService.getUserId(
                    userPrefs.getString(UserDetails.SCHOOL_NAME, ""),
                    body
            );

            // Make asynchronous call
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // isSuccessful accepts any 2xx, but only exactly 200 continues; for example a
                    // 204 takes the error branch below.
                    if (response.isSuccessful()) {
                        // HTTP 200 OK
                        if (response.code() == 200) {
                            try {
                                ResponseBody responseBody = response.body();
                                if (responseBody != null) {
                                    // The body is a bare number that may carry a fraction. It is
                                    // truncated to an int, so "42.0" becomes "42". A non-numeric
                                    // body throws NumberFormatException, which is handled below
                                    // like a read failure.
                                    String userId = String.valueOf((int) Double.parseDouble(responseBody.string()));
                                    fetchNotificationDetails(announcementId, userId);
                                } else {
                                    loadingProgressDialogue.dismissDialogueContext();
                                    displayError("Something went wrong.", "Could not fetch messages at the moment.");
                                }
                            } catch (IOException | NumberFormatException e) {
                                loadingProgressDialogue.dismissDialogueContext();
                                displayError("Something went wrong.", "Could not fetch messages at the moment.");
                                e.printStackTrace();
                            }
                        } else {
                            loadingProgressDialogue.dismissDialogue(NotificationDetails.this);
                            displayError("Something went wrong.", "Could not fetch messages at the moment.");
                        }
                    } else {
                        loadingProgressDialogue.dismissDialogue(NotificationDetails.this);
                        displayError("Something went wrong.", "Could not fetch messages at the moment.");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadingProgressDialogue.dismissDialogue(NotificationDetails.this);
                    // The connectivity check picks the screen: with a connection the throwable's
                    // text is shown as the error detail, without one the no-internet screen is
                    // shown.
                    if (Utils.isConnected(NotificationDetails.this)) {
                        displayError("Something went wrong.", t.toString());
                    } else {
                        displayNoInternet();
                    }
                }
            });

        } catch (org.json.JSONException e) {
            Log.d("crashed_with_exception", "crashed_with_exception");
            throw new RuntimeException(e);
        }
    }

    /**
     * Second step: it requests details by school name, numeric user id and announcement id. On
     * success it shows the data and starts the third step, leaving the dialog open for it to
     * dismiss.
     */
    private void fetchNotificationDetails(String announcementId, String userId) {
        Log.d("fetch_details_announcement_id", announcementId);
        call = apiService.fetchNotificationDetails(
                userPrefs.getString(UserDetails.SCHOOL_NAME, ""),
                userId,
                announcementId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("responseFetch", response.toString());
                if(response.isSuccessful()){
                    try {
                        // All four keys are required, and NotificationId must be numeric. Any
                        // missing key, malformed JSON or read failure shows the error layout.
                        JSONObject responseJsonObject = new JSONObject(response.body().string());
                        Log.d("responseFetchDetails", responseJsonObject.toString());
                        String title = responseJsonObject.getString("Title");
                        String message = responseJsonObject.getString("Message");
                        String receivedAt = responseJsonObject.getString("ReceivedAt");
                        String notificationId = String.valueOf(responseJsonObject.getInt("NotificationId"));
                        displayData(title, message, receivedAt);
                        // Data is shown before marking starts, so the content stays visible even
                        // if marking fails; the loading dialog is dismissed only when the mark
                        // request returns.
                        markNotificationRead(notificationId);
                    } catch (JSONException | IOException e) {
                        loadingProgressDialogue.dismissDialogue(NotificationDetails.this);
                        displayError("Something went wrong.", "Could not fetch messages at the moment.");
                    }
                } else {
                    loadingProgressDialogue.dismissDialogue(NotificationDetails.this);
                    displayError("No internet connection", "Please check your connection and try again.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(NotificationDetails.this);
                if(Utils.isConnected(NotificationDetails.this)){
                    displayError("Something went wrong", t.toString());
                } else {
                    displayNoInternet();
                }
            }
        });
    }

    /**
     * Third step: it marks the notification read by school name and id. The outcome is only logged
     * and never changes the screen, and the loading dialog is dismissed in both callbacks.
     */
    private void markNotificationRead(String notificationId) {
        call = apiService.markNotificationRead(
                userPrefs.getString(UserDetails.SCHOOL_NAME, ""),
                notificationId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("responseMarkRead", response.toString());
                loadingProgressDialogue.dismissDialogue(NotificationDetails.this);
                if(response.isSuccessful()){
                    Log.d("marked_as_read", "success");
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(NotificationDetails.this);
                Log.d("mark_as_read_failed", "mark_as_read_failed");
            }
        });
    }

    private void displayData(String title, String body, String dateAndTime) {
        // The input has no zone and is read in device-default settings. For example,
        // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss" with the T replaced by a space. Text
        // after the seconds is ignored. A value that cannot be parsed is shown as received.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            Date date = inputFormat.parse(dateAndTime);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String dateTimeString = outputFormat.format(date);
            dateTimeTV.setText(dateTimeString);
        } catch (ParseException e) {
            dateTimeTV.setText(dateAndTime);
        }

        // Hides the information layout in case an earlier failure showed it before a retry
        // succeeded.
        informationLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        titleTV.setText(title);
        bodyTV.setText(body);
    }

    /**
     * Hides the main content and shows the information layout with the error image. The retry
     * button in that layout stays active.
     */
    private void displayError(String topText, String bottomText) {
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        mainLayout.setVisibility(View.GONE);
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
    }

    /**
     * Uses the same information layout as displayError, with fixed text and the no_internet image.
     */
    private void displayNoInternet() {
        informationLayoutTopText.setText("No internet connection");
        informationLayoutBottomText.setText("Please check your connection and try again.");
        mainLayout.setVisibility(View.GONE);
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow goes through onBackPressed, so it follows the same
        // isFromNotification branching as the system back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        // With isFromNotification true, back clears the whole task and starts Splash as its new
        // root instead of returning. Without the extra, normal back handling applies.
        if(getIntent().getBooleanExtra("isFromNotification", false)){
            intent = new Intent(this, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * These lifecycle overrides only log the transition and change no state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("NotificationDetailsLogger", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("NotificationDetailsLogger", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("NotificationDetailsLogger", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("NotificationDetailsLogger", "onStop");
    }
}
