/*
 * Sends an announcement as a push notification to a chosen audience. The constructor stores the
 * audience label, title, message and target class, grade and department lists.
 * setupNotificationNow maps the label to an audience value, builds an AnnouncementBody and
 * NotificationFilters, and wraps them in one NotificationPayload. It serializes the payload with
 * Gson and posts it for the school stored in preferences. The loader is shown first and hidden on
 * response or failure, and the optional callback is told whether the post succeeded.
 */
package com.zentaria.myschool.others;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zentaria.myschool.model.Notifications.NotificationPayload;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushNotification {
    /**
     * These initial empty lists are always replaced by the constructor, which keeps references to
     * the caller's own lists, so later changes by the caller show up here.
     */
    ArrayList<String> classIds = new ArrayList<>();
    ArrayList<String> gradeLevels;
    ArrayList<String> departments = new ArrayList<>();
    private final SharedPreferences userPrefs;
    private final LoadingProgressDialogue loadingProgressDialogue;
    private final String announcementType;
    private final Context context;
    private final ApiInterface apiService;
    private final PushNotificationCallback pushNotificationCallback;
    private final String message;
    Call<ResponseBody> call;
    Gson gson;
    String title;

    public PushNotification(Context context, PushNotificationCallback pushNotificationCallback,
                            String announcementType, String title, String message,
                            ArrayList<String> classIds, ArrayList<String> gradeLevels, ArrayList<String> departments) {
        this.context = context;
        this.pushNotificationCallback = pushNotificationCallback;
        this.announcementType = announcementType;
        this.message = message;
        this.title = title;
        this.classIds = classIds;
        this.gradeLevels = gradeLevels;
        this.departments = departments;
        loadingProgressDialogue = new LoadingProgressDialogue();
        userPrefs = context.getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        gson = new Gson();
    }

    public interface PushNotificationCallback {
        void onPushNotificationSuccess();

        void onPushNotificationFailed();
    }

    public void setupNotificationNow() {
        showLoader();
        NotificationPayload.AnnouncementBody announcementBody;
        NotificationPayload.NotificationFilters filters;
        String audience = "";
        // A label outside these four leaves the audience as an empty string. "Entire School" maps
        // to "Entire school" with a lower-case s.
        switch (announcementType) {
            case ("Students"):
                audience = "student";
                break;
            case ("Parents"):
                audience = "parent";
                break;
            case ("Teachers"):
                audience = "teacher";
                break;
            case ("Entire School"):
                audience = "Entire school";
                break;
        }

        // Initialize AnnouncementBody
        ArrayList<NotificationPayload.AnnouncementBody.Attachment> attachments = new ArrayList<>();
        // The sender role is lower-cased from preferences and the user id is passed as the stored
        // string. The literal "Admin" and an empty attachment list complete the body.
        announcementBody = new NotificationPayload.AnnouncementBody(-1, -1,
                userPrefs.getString(UserDetails.USER_ROLE, "").toLowerCase(),
                userPrefs.getString(UserDetails.USER_ID, ""),
                message,
                "Admin", attachments);

        Log.d("CombinedNotificationPayload", message.toString());

        // Convert departments to ArrayList<Integer>
        ArrayList<Integer> departmentIds = new ArrayList<>();
        try {
            // Parsing stops at the first non-numeric id and keeps only the ids before it; for
            // example, ["3", "x", "5"] becomes [3].
            for (String deptId : departments) {
                departmentIds.add(Integer.parseInt(deptId));
            }
        } catch (NumberFormatException e) {

        }

        // Initialize NotificationFilters with converted data
        filters = new NotificationPayload.NotificationFilters(audience, title, message,
                classIds, gradeLevels, departmentIds);

        // Create the combined payload
        NotificationPayload combinedPayload = new NotificationPayload(announcementBody, filters);

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(gson.toJson(combinedPayload));
            Log.d("CombinedNotificationPayload", jsonObject.toString());
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The school name falls back to an empty string when none is stored.
            call = apiService.sendCombinedNotification(
                    userPrefs.getString(UserDetails.SCHOOL_NAME, ""), requestBody);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoader();
                    Log.d("sendCombinedNotification", response.toString());
                    // Any 2xx status counts as success here, unlike the fixed 200 check in
                    // FetchNotificationSettings and MarkAllNotificationsRead.
                    if (response.isSuccessful()) {
                        if (pushNotificationCallback != null) {
                            pushNotificationCallback.onPushNotificationSuccess();
                        }

                    } else {
                        if (pushNotificationCallback != null) {
                            pushNotificationCallback.onPushNotificationFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoader();
                    // Network errors and cancellations land here.
                    Log.d("sendCombinedNotification", "Failed: " + t.getMessage());
                    if (pushNotificationCallback != null) {
                        pushNotificationCallback.onPushNotificationFailed();
                    }
                }
            });
        } catch (JSONException e) {
            // The loader is hidden before the unchecked rethrow, so it does not stay on screen.
            hideLoader();
            throw new RuntimeException(e);
        }
    }

    private void showLoader() {
        loadingProgressDialogue.showDialogContext(context);
    }

    private void hideLoader() {
        loadingProgressDialogue.dismissDialogueContext();
    }
}
