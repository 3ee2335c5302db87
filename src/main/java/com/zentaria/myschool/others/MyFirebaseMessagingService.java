/*
 * Turns each incoming push message into a system notification that opens NotificationDetails for
 * the announcementId in the message data. A back stack is built from the activity's declared
 * parents, and the notification channel is created on every message. Nothing is shown when the
 * message has no notification part or notification permission is not granted.
 */
package com.zentaria.myschool.others;

import android.Manifest;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.NotificationDetails;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    SharedPreferences userPrefs;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // announcementId may be absent from the data map, in which case the extra is null.
        final Map<String, String> data = remoteMessage.getData();
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        Intent intent = new Intent(this, NotificationDetails.class);
        intent.putExtra("announcementId", data.get("announcementId"));
        intent.putExtra("isFromNotification",true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the parent activities declared in the manifest, so Back from the details screen
        // returns into the app.
        stackBuilder.addNextIntentWithParentStack(intent);

        // Android 12 and later require an explicit mutability flag on a PendingIntent. The request
        // code is always 0, so FLAG_UPDATE_CURRENT puts this push's extras into the pending intent.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Data-only messages carry no notification part and are only logged.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();

            // On Android 8 and later the notification is dropped unless a channel with this id
            // exists, so the channel is created below before the notify.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_school_android_channel_id")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // Creating a channel that already exists does not add a second one, so this runs on
            // every message without piling up channels.
            notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder("my_school_android_channel_id", NotificationManagerCompat.IMPORTANCE_HIGH).setName("My School").build());
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                Log.d("permission_denied", "permission_denied");
                return;
            }
            // The fixed id 0 makes each new notification replace one still shown from an earlier
            // push.
            notificationManager.notify(0, builder.build());
        } else {
            Log.d("remote_message", "null");
        }
    }
}
