package com.zentaria.myschool.networkUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface (written from its callers). Config.SERVER_URL is read
 * on every call, so a changed URL takes effect at the next request.
 */
public class ApiClient {

    /**
     * Connect, read and write timeouts are all timeoutSeconds.
     */
    public static Retrofit getClient(int timeoutSeconds) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(Config.SERVER_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread, as Retrofit does on a device (on a JVM host it would not).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
