/*
 * Downloads the school's notification targeting options (classes, grade levels and departments)
 * and stores them locally as NotificationSettings lists. The constructor prepares the loader, API
 * service, preferences and DatabaseHelper. fetchSettings then shows the loader and enqueues one
 * request for the school name stored in preferences. Every response or failure hides the loader.
 * The optional callback gets onSuccess only after all three lists are parsed and saved, and
 * onFailed otherwise.
 */
package com.zentaria.myschool.others;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.Notifications.NotificationSettings;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.views.LoadingProgressDialogue;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchNotificationSettings {
    private Context context;
    LoadingProgressDialogue loadingProgressDialogue;
    private ApiInterface apiService;
    private SharedPreferences userPrefs;
    private Call<ResponseBody> call;
    /**
     * Optional listener. Every call site checks it for null, so passing null simply runs the fetch
     * and save without reporting.
     */
    NotificationSettingsCallback notificationSettingsCallback;
    DatabaseHelper databaseHelper;

    public FetchNotificationSettings(final Context context,NotificationSettingsCallback notificationSettingsCallback) {
        this.context = context;
        this.notificationSettingsCallback = notificationSettingsCallback;
        loadingProgressDialogue = new LoadingProgressDialogue();
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        userPrefs = context.getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        databaseHelper = new DatabaseHelper(context);
    }

    public interface NotificationSettingsCallback {
        void onSuccess();

        void onFailed();
    }

    public void fetchSettings() {
        showLoader();
        // The school name falls back to an empty string when none is stored. The call field is
        // replaced on each fetchSettings call.
        call = apiService.fetchNotificationSettings(userPrefs.getString(UserDetails.SCHOOL_NAME, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                Log.d("response_settings", response.toString());
                // Only status 200 is parsed. Any other code, including other 2xx codes, goes to
                // onFailed without touching the database.
                if (response.code() == 200) {
                    try {
                        JSONObject responseObject = new JSONObject(response.body().string());
                        // All three lists are built in memory first, so a missing key or bad value
                        // in any array throws before saveNotificationSettings is reached.
                        ArrayList<NotificationSettings> classItems = new ArrayList<>();
                        ArrayList<NotificationSettings> gradeLevels = new ArrayList<>();
                        ArrayList<NotificationSettings> departments = new ArrayList<>();
                        JSONArray jsonArray = responseObject.getJSONArray("ClassIds");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String Id = jsonObject.getString("ClassID");
                            // The class ID string serves as both id and title, and every entry
                            // starts unselected.
                            String title = jsonObject.getString("ClassID");
                            // getInt turns the numeric grade into text; for example, GradeLevel 5
                            // becomes "5".
                            String gradeLevel = String.valueOf(jsonObject.getInt("GradeLevel"));
                            classItems.add(new NotificationSettings(Id,title,false,gradeLevel));
                        }
                        JSONArray gradeLevelsArray = responseObject.getJSONArray("GradeLevels");
                        for (int i = 0; i < gradeLevelsArray.length(); i++) {
                            String gradeLevel = String.valueOf(gradeLevelsArray.getInt(i));
                            // A grade level is just a number, so the same string fills both of the
                            // first two arguments and the last one stays empty.
                            gradeLevels.add(new NotificationSettings(gradeLevel,gradeLevel,false,""));
                        }
                        JSONArray departmentsArray = responseObject.getJSONArray("DepartmentIds");
                        for (int i = 0; i < departmentsArray.length(); i++) {
                            JSONObject jsonObject = departmentsArray.getJSONObject(i);
                            String title = jsonObject.getString("DepartmentName");
                            // Department ids arrive as integers and are kept as strings; for
                            // example, Id 7 becomes "7".
                            String Id = String.valueOf(jsonObject.getInt("Id"));
                            departments.add(new NotificationSettings(title,Id,false,""));
                        }
                        // The callback runs only after saveNotificationSettings returns.
                        databaseHelper.saveNotificationSettings(classItems,gradeLevels,departments);
                        if (notificationSettingsCallback != null){
                            notificationSettingsCallback.onSuccess();
                        }
                    } catch (JSONException | IOException e) {
                        if (notificationSettingsCallback != null){
                            notificationSettingsCallback.onFailed();
                        }
                        Log.e("response_settings", "parse failed", e);
                    }
                } else if (notificationSettingsCallback != null) {
                    notificationSettingsCallback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors and cancelled calls end here, with the loader hidden before
                // failure is reported.
                hideLoader();
                if (notificationSettingsCallback != null){
                    notificationSettingsCallback.onFailed();
                }
            }
        });
    }

    private void showLoader() {
        loadingProgressDialogue.showDialogContext(context);
    }

    private void hideLoader() {
        loadingProgressDialogue.dismissDialogueContext();
    }
}
