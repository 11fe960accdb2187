/*
 * Fetches the current Firebase instance-ID token on each intent and stores it under "token" in the
 * private "sharedToken" preferences. When the intent marks a refresh, it first clears the
 * "token_sent" flag.
 */
package com.quariro.amany.mogapay.Notification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

public class FCMRegistrationService extends IntentService {

    SharedPreferences prefs ;


    public FCMRegistrationService()
    {
        // The string passed to super names the worker thread that IntentService runs
        // onHandleIntent on.
        super("school");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        prefs = this.getSharedPreferences("sharedToken",Context.MODE_PRIVATE);
        String token = FirebaseInstanceId.getInstance().getToken();

        Log.d("** token ********** ",token+" dd");

        if (intent.getExtras() != null && intent.getExtras().getBoolean("refreshed")) {
            prefs.edit().putBoolean("token_sent", false).apply();
        }

        // the flag is read, but saving the token does not depend on it
        prefs.getBoolean("token_sent", false);
        prefs.edit().putString("token", token).apply();
    }

}
