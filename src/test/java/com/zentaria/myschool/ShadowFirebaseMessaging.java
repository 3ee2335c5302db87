package com.zentaria.myschool;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Plays FCM's part: hands the app a device token, as Play services would. */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult("token-from-fcm");
    }
}
