/*
 * Marks all of the current user's notifications as read in two chained requests. getUserId posts
 * the stored user id and role as JSON to resolve the server's user id. On a numeric reply, it
 * passes that id to markRead, which sends the mark-all-read request for the stored school. The
 * loader shown in getUserId stays up across both requests and is dismissed on each ending path,
 * where the optional callback receives onSuccess or onFailed. markRead can also be called directly
 * with a known id, but then no loader is shown first.
 */
package com.zentaria.myschool.others;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zentaria.myschool.model.Notifications.FetchUserIdModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarkAllNotificationsRead {
    ApiInterface apiService;
    /**
     * Holds whichever request was enqueued last; markRead overwrites the getUserId call.
     */
    Call<ResponseBody> call;
    SharedPreferences userPrefs;
    Gson gson;
    LoadingProgressDialogue loadingProgressDialogue;
    Context context;
    MarkAllNotificationsReadCallBack callBack;

    public MarkAllNotificationsRead(Context context, MarkAllNotificationsReadCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        loadingProgressDialogue = new LoadingProgressDialogue();
        userPrefs = context.getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public interface MarkAllNotificationsReadCallBack {
        void onSuccess();

        void onFailed();
    }

    //get user id first
    public void getUserId() {
        loadingProgressDialogue.showDialogContext(context);
        // Missing preference values are sent as empty strings rather than left out.
        FetchUserIdModel fetchUserIdModel = new FetchUserIdModel(userPrefs.getString(UserDetails.USER_ID, ""), userPrefs.getString(UserDetails.USER_ROLE, ""));
        JSONObject jsonObject;
        try {
            // Gson serializes the model, and the text is reparsed into a JSONObject before being
            // sent as a UTF-8 JSON request body.
            jsonObject = new JSONObject(gson.toJson(fetchUserIdModel));
            Log.d("object", jsonObject.toString());
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            call = apiService.getUserId(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), requestBody);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.d("responseGetUserId", response + "");
                    if (response.isSuccessful()) {
                        // A 2xx status other than 200 is still treated as failure.
                        if (response.code() == 200) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                try {
                                    // The body must be a bare number, which is truncated to an
                                    // int: "42", "42.0" and "42.9" all give "42". Non-numeric text
                                    // throws NumberFormatException and reports onFailed.
                                    double parsedUserId = Double.parseDouble(responseBody.string());
                                    String userId = String.valueOf((int) parsedUserId);
                                    // The loader is not dismissed here; markRead's callbacks
                                    // dismiss it when the second request finishes.
                                    markRead(userId);
                                } catch (IOException | NumberFormatException e) {
                                    loadingProgressDialogue.dismissDialogueContext();
                                    if (callBack != null) {
                                        callBack.onFailed();
                                    }
                                    e.printStackTrace();
                                }
                            } else {
                                loadingProgressDialogue.dismissDialogueContext();
                                if (callBack != null) {
                                    callBack.onFailed();
                                }
                            }
                        } else {
                            loadingProgressDialogue.dismissDialogueContext();
                            if (callBack != null) {
                                callBack.onFailed();
                            }
                        }
                    } else {
                        loadingProgressDialogue.dismissDialogueContext();
                        if (callBack != null) {
                            callBack.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("failureGetUserId", t.toString());
                    loadingProgressDialogue.dismissDialogueContext();
                    if (callBack != null) {
                        callBack.onFailed();
                    }
                }
            });
        } catch (JSONException e) {
            // A serialization error is rethrown unchecked instead of reaching the callback.
            throw new RuntimeException(e);
        }
    }

    //mark as read
    public void markRead(String user_id) {
        userPrefs = context.getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        // user_id is passed unchanged, and the school name falls back to an empty string when none
        // is stored.
        call = apiService.markAllNotificationsRead(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), user_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, so every response, successful or not, closes the loader opened
                // in getUserId.
                loadingProgressDialogue.dismissDialogueContext();
                if (response.isSuccessful()) {
                    // As in getUserId, only status 200 counts as success.
                    if (response.code() == 200) {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFailed();
                        }
                    }
                } else {
                    loadingProgressDialogue.dismissDialogueContext();
                    if (callBack != null) {
                        callBack.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("failureGetUserId", t.toString());
                // Network failures and cancellations report onFailed after the loader is
                // dismissed.
                loadingProgressDialogue.dismissDialogueContext();
                if (callBack != null) {
                    callBack.onFailed();
                }
            }
        });
    }
}
