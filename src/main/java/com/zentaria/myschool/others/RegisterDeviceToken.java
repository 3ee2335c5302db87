/*
 * Registers this device for push notifications in two chained network calls. getUserId sends the
 * stored user id and role, reads a numeric id from the reply, and passes it with the device token
 * to registerANewDevice. That method posts the id, the token, the platform and the device's
 * ANDROID_ID. Both requests carry the stored school name and run asynchronously through Retrofit.
 * One loading spinner is shown at the start of getUserId and dismissed on each exit path of either
 * step. The callback gets onDeviceRegisterSuccess only when the second request returns 200, and
 * onFailed on every other outcome.
 */
package com.zentaria.myschool.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.zentaria.myschool.model.Notifications.FetchUserIdModel;
import com.zentaria.myschool.model.Notifications.RegisterDevice;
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

public class RegisterDeviceToken {

    Context context;
    /**
     * May be null. Every path checks it before calling, so a null callback only skips the
     * notification, and the spinner is still dismissed.
     */
    private RegisterDeviceCallback registerDeviceCallback;
    LoadingProgressDialogue loadingProgressDialogue;
    SharedPreferences userPrefs;
    Gson gson;
    ApiInterface apiService;
    /**
     * Holds whichever request was enqueued last, so registerANewDevice overwrites the reference
     * set by getUserId.
     */
    Call<ResponseBody> call;

    public interface RegisterDeviceCallback {
        void onDeviceRegisterSuccess();
        void onFailed();
    }

    public RegisterDeviceToken(Context context, RegisterDeviceCallback registerDeviceCallback) {
        this.context = context;
        this.registerDeviceCallback = registerDeviceCallback;

        loadingProgressDialogue = new LoadingProgressDialogue();
        // Only the prefs handle is taken here. The stored values are read when each request is
        // built, so values written after construction are still picked up.
        userPrefs = context.getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        gson = new Gson();
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
    }

    /**
     * Returns at once, and the result arrives later through the callback. A user id or role
     * missing from prefs is sent as an empty string.
     */
    public void getUserId(String deviceToken){
        loadingProgressDialogue.showDialogContext(context);

        FetchUserIdModel fetchUserIdModel = new FetchUserIdModel(userPrefs.getString(UserDetails.USER_ID, ""),
                userPrefs.getString(UserDetails.USER_ROLE, ""));

        try {
            // Gson turns the model into JSON, which is reparsed as a JSONObject whose text becomes
            // the body. A JSONException is rethrown unchecked.
            JSONObject jsonObjectGetId = new JSONObject(gson.toJson(fetchUserIdModel));

            Log.d("object", jsonObjectGetId.toString());

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObjectGetId.toString());

            call = apiService.getUserId(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), body);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Log.d("responseGetUserId", "" + response);

                    if (response.isSuccessful()){
                        // isSuccessful accepts any 2xx, but only exactly 200 goes on. A 201 or 204
                        // reply lands in the else branch and reports failure.
                        if (response.code() == 200){
                            try {
                                // Reading string() consumes the body and may throw IOException,
                                // which the catch below turns into onFailed.
                                ResponseBody id = response.body();

                                if (id != null){
                                    // The body is parsed as a double and truncated toward zero, so
                                    // "42.0" sends "42" and "7.9" sends "7". A body that is not a
                                    // number is reported as a failure.
                                    String userId = String.valueOf((int) Double.parseDouble(id.string()));

                                    // The spinner is not dismissed on this path, because
                                    // registerANewDevice closes it when the second request ends.
                                    registerANewDevice(deviceToken, userId);
                                }
                                else {
                                    loadingProgressDialogue.dismissDialogueContext();
                                    if (registerDeviceCallback != null){
                                        registerDeviceCallback.onFailed();
                                    }
                                }

                            } catch (IOException | NumberFormatException e) {
                                loadingProgressDialogue.dismissDialogueContext();
                                if (registerDeviceCallback != null){
                                    registerDeviceCallback.onFailed();
                                }
                                e.printStackTrace();
                            }
                        }
                        else {
                            loadingProgressDialogue.dismissDialogueContext();
                            if (registerDeviceCallback != null){
                                registerDeviceCallback.onFailed();
                            }
                        }
                    }
                    else {
                        loadingProgressDialogue.dismissDialogueContext();
                        if (registerDeviceCallback != null){
                            registerDeviceCallback.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("failureGetUserId", t.toString());
                    loadingProgressDialogue.dismissDialogueContext();
                    if (registerDeviceCallback != null){
                        registerDeviceCallback.onFailed();
                    }
                }
            });

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Continues the chain started by getUserId and closes the spinner on every exit. Calling it
     * directly therefore needs a dialog already shown on loadingProgressDialogue.
     */
    public void registerANewDevice(String deviceToken, String userId){
        @SuppressLint("HardwareIds") String androidId =
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The platform is always the literal Android, and the ANDROID_ID read above identifies the
        // device alongside the push token.
        RegisterDevice registerDevice = new RegisterDevice(userId, deviceToken, "Android", androidId);

        try {
            JSONObject jsonObjectRegister = new JSONObject(gson.toJson(registerDevice));

            Log.d("jsonObjectRegister", jsonObjectRegister.toString());

            RequestBody body = RequestBody.create(
                    okhttp3.MediaType.parse("application/json; charset=utf-8"),
                    jsonObjectRegister.toString());

            call = apiService.registerDeviceToken(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), body);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before the null check so the spinner closes even when no callback
                    // was given.
                    loadingProgressDialogue.dismissDialogueContext();
                    if (registerDeviceCallback != null){

                        Log.d("responseRegisterDevice", response.toString());

                        loadingProgressDialogue.dismissDialogueContext();
                        // Status alone decides the outcome here. Exactly 200 is success, and any
                        // other code, other 2xx included, reports failure.
                        if (response.code() == 200){
                            registerDeviceCallback.onDeviceRegisterSuccess();
                        } else {
                            registerDeviceCallback.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadingProgressDialogue.dismissDialogueContext();
                    if (registerDeviceCallback != null){
                        registerDeviceCallback.onFailed();
                    }
                }
            });

        } catch (JSONException e) {
            // The spinner is closed before the exception propagates, since no network callback
            // will run to close it.
            loadingProgressDialogue.dismissDialogueContext();
            throw new RuntimeException(e);
        }
    }
}
