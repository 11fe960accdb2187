/*
 * Handles the confirm button on SendCode. With a network and a non-empty code, it disables
 * sendButton, shows the existing progress dialog, stores the code and calls activity.verifyCode.
 * VerifyCodeCallback handles the reply.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * SendCodeClickListener — handles CONFIRM button
 * Sends the entered code for verification
 */
class SendCodeClickListener implements View.OnClickListener {
    final SendCode activity;
    SendCodeClickListener(SendCode a) { activity = a; }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {

            // Only an empty field is rejected; any non-empty text is sent as the code.
            if (activity.codeInput.getText().toString().isEmpty()) {
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.fill_all_f),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Disabled until VerifyCodeCallback re-enables it on a failed outcome, so only one
                // code is in flight at a time.
                activity.sendButton.setClickable(false);
                // Unlike the resend path, this reuses activity.loadingHelper instead of creating a
                // new dialog, so the activity must already have set it.
                activity.loadingHelper.showProgress(false);
                // The entered code is kept in activity.enteredCode, which VerifyCodeCallback later
                // passes to saveUserData.
                activity.enteredCode = activity.codeInput.getText().toString();
                activity.verifyCode();
            }

        } else {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
