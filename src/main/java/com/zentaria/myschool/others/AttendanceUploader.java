/*
 * Sends locally stored teacher clock-in and clock-out records to the server and reports the
 * outcome through UploadCallback. Each upload shows a loading dialog, builds a fresh ApiInterface
 * implementation and enqueues the request. When the response arrives it dismisses the dialog,
 * notifies the callback and, on a 2xx status, clears the matching rows through DatabaseHelper.
 * Before a clock-in upload, encodeImageToBase64 replaces each record's image path with the Base64
 * contents of that file. A non-2xx status and a network failure both end in onUploadFailure, and
 * the local records stay in place.
 */
package com.zentaria.myschool.others;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.zentaria.myschool.database.DatabaseHelper;
import com.zentaria.myschool.model.AttendanceModel.ClockInModel;
import com.zentaria.myschool.model.AttendanceModel.ClockOutModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.views.LoadingProgressDialogue;

import java.io.FileInputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceUploader {

    /**
     * These fields are reassigned on every upload; the enqueued callbacks read
     * loadingProgressDialogue and databaseHelper when the response arrives, not when the request
     * starts.
     */
    Context context;
    ApiInterface apiService;
    DatabaseHelper databaseHelper;
    Call<ResponseBody> call;
    SharedPreferences userPrefs;
    LoadingProgressDialogue loadingProgressDialogue;
    /**
     * May be null; every notification checks for null first, so an uploader without a callback
     * still sends its request.
     */
    private UploadCallback uploadCallback;

    public AttendanceUploader(Context context, UploadCallback uploadCallback) {
        this.context = context;
        this.uploadCallback = uploadCallback;
    }

    public void uploadClockedInRecords(ArrayList<ClockInModel> clockInModelArrayList, String sn) {
        Log.d("clocked_in_records", "" + clockInModelArrayList.size());
        loadingProgressDialogue = new LoadingProgressDialogue();
        loadingProgressDialogue.showDialogContext(context);
        databaseHelper = new DatabaseHelper(context);
        // Changes the caller's list in place: after this loop each getImageBlob holds Base64 text
        // or an empty string instead of a file path.
        for (int i = 0; i < clockInModelArrayList.size(); i++) {
            String imgBase64 = encodeImageToBase64(clockInModelArrayList.get(i).getImageBlob());
            // A photo that can't be read is sent as no image, not as its file path.
            clockInModelArrayList.get(i).setImageBlob(imgBase64 != null ? imgBase64 : "");
        }
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        call = apiService.uploadClockInPayload(sn, clockInModelArrayList);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogueContext();
                Log.d("response_upload_clock", response.toString());
                // Retrofit's isSuccessful means a 2xx status; any other status counts as a
                // failure, and the stored records are kept.
                if (response.isSuccessful())
                {
                    if (uploadCallback!= null)
                    {
                        uploadCallback.onUploadSuccess();
                        // The stored clock-in rows are deleted after onUploadSuccess returns,
                        // inside the same null check on the callback.
                        databaseHelper.deleteClockedInRecords();
                    }
                }
                else if (uploadCallback != null)
                {
                    uploadCallback.onUploadFailure();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogueContext();
                if (uploadCallback!= null)
                {
                    uploadCallback.onUploadFailure();
                }
            }
        });
    }

    /**
     * Reads the whole file at the given path into memory, using an array sized by available(), and
     * returns it as Base64 with Base64.DEFAULT line breaks. Any exception, such as a missing file
     * or a null path, yields null.
     */
    public String encodeImageToBase64(String mCurrentPhotoPath) {

        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(mCurrentPhotoPath);
            byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            fileInputStream.close();
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same flow as the clock-in upload, but without any image conversion.
     */
    public void uploadClockedOutRecords(ArrayList<ClockOutModel> clockOutModelArrayList, String sn) {
        Log.d("clocked_out_records", "" + clockOutModelArrayList.size());
        loadingProgressDialogue = new LoadingProgressDialogue();
        loadingProgressDialogue.showDialogContext(context);
        databaseHelper = new DatabaseHelper(context);
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        call = apiService.uploadClockedOutRecords(sn, clockOutModelArrayList);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogueContext();
                Log.d("response_upload_clock", response.toString());
                if (response.isSuccessful())
                {
                    if (uploadCallback!= null)
                    {
                        uploadCallback.onUploadSuccess();
                    }
                    // Unlike the clock-in path, the stored clock-out rows are deleted on any 2xx
                    // response, whether or not a callback was supplied.
                    databaseHelper.deleteClockedOutRecords();
                }
                else if (uploadCallback != null)
                {
                    uploadCallback.onUploadFailure();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogueContext();
                if (uploadCallback!= null)
                {
                    uploadCallback.onUploadFailure();
                }

            }
        });

    }

    public interface UploadCallback {
        void onUploadSuccess();

        void onUploadFailure();
    }
}
