/*
 * Click handler for the update button: it calls activity.downloadApk only when NetworkChecker
 * reports a connection, and otherwise shows notConnect_internet without starting anything.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * LoginClickListener — starts the APK download when a network is available
 */
class LoginClickListener implements View.OnClickListener {
    final Login activity;
    LoginClickListener(Login a) { activity = a; }

    @Override
    public void onClick(View v) {
        // The network is checked on each click, so a retry after reconnecting works without
        // reopening the screen.
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            activity.downloadApk();
        } else {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
