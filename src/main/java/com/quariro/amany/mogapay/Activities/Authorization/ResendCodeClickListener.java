/*
 * Starts a resend of the verification code. With a network, it disables resendButton, puts a new
 * progress dialog in activity.loadingHelper and calls activity.resendCode. ResendCodeCallback
 * later re-enables the button and dismisses that dialog.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * ResendCodeClickListener — handles the "Resend Code" button
 * Requests the code again
 */
class ResendCodeClickListener implements View.OnClickListener {
    final SendCode activity;
    ResendCodeClickListener(SendCode a) { activity = a; }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // Disabled before the request so repeated taps cannot queue duplicate resends.
            activity.resendButton.setClickable(false);
            // The dialog is assigned before resendCode because the callback dismisses whatever
            // activity.loadingHelper holds.
            activity.loadingHelper = new DialogHelper(activity);
            activity.loadingHelper.showProgress(false);
            activity.resendCode();
        } else {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
