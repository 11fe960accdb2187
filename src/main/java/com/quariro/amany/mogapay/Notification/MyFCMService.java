/*
 * Receives Firebase data messages, parses the JSON under the "message" key into an AddressDetails
 * with Gson, saves it as a notification row for the session user, and posts a system notification
 * that opens NotificationDescription. onMessageReceived must call initServices before
 * processMessage, because processMessage reads the gson, database and userId fields that
 * initServices sets and the json field set just before it. These fields are rebuilt on every
 * message, so only the database row outlives a message.
 */
package com.quariro.amany.mogapay.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import app.model.AddressDetails;
import app.payment.receipt.UserSession;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quariro.amany.mogapay.Activities.SystemServices.Notification.NotificationDescription;
import com.quariro.amany.mogapay.R;

public class MyFCMService extends FirebaseMessagingService {

    private String json ;
    private String userId;
    private NotificationDatabaseHelper database;
    private Gson gson ;


    /**
     * Gson returns null for a null payload, such as a message with no "message" entry; in that
     * case nothing is saved or shown.
     */
    private void processMessage() {

        AddressDetails adc = gson.fromJson(json,AddressDetails.class);
        if (adc == null) {
            return;
        }
        String notificationTitle,notificationDesc;
        notificationTitle = adc.getAddress();
        notificationDesc = adc.getDescription();
        // The address becomes the title and the description the body, and the row is written
        // before the notification is posted.
        database.saveNotification(userId,notificationTitle,notificationDesc);
        showNotification(notificationTitle,notificationDesc);
    }


    private void initServices(){

        gson = new Gson();
        database = new NotificationDatabaseHelper(this);
        // Each stored notification is keyed by the session user id.
        userId = new UserSession(this).getUserId();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        initServices();

        json = remoteMessage.getData().get("message");
        processMessage();
    }

    private void showNotification(String title,String body) {
        Intent intent = new Intent(this, NotificationDescription.class);
        intent.putExtra("titleNotification", title);
        intent.putExtra("descNotification", body);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and notification id 0 are fixed. With FLAG_UPDATE_CURRENT, each new
        // message overwrites the extras of the previous pending intent, and notify replaces the
        // earlier notification instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The body argument goes only into the intent extras; the visible text line is the app
        // name.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this,"Default")
                        .setSmallIcon(R.drawable.moga_orange)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setContentText(getResources().getString(R.string.app_name))
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O every notification needs a channel, so the "Default" channel named in the
        // builder is created here; creating it again on later messages is allowed.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel("Default","Default channel",NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0 , notificationBuilder.build());
    }

}
