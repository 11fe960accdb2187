/*
 * Handles the reply to the resend-code request sent from SendCode. Every path makes resendButton
 * clickable again and dismisses the progress dialog that ResendCodeClickListener created. On
 * Success it refreshes the session. It sets codeSent back to No, stores the device id SendCode
 * holds, and saves the new secret key from the reply.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.widget.Toast;

import app.model.auth.ModelResendCode;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bound to one SendCode instance, whose button, dialog and session it updates.
 */
class ResendCodeCallback implements Callback<ModelResendCode> {

    final SendCode activity;

    ResendCodeCallback(SendCode a) { activity = a; }

    @Override
    public void onFailure(Call<ModelResendCode> call, Throwable throwable) {
        activity.loadingHelper.dismiss();
        // Re-enabled because ResendCodeClickListener disabled it before the call.
        activity.resendButton.setClickable(true);

        if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.notConnect),
                    Toast.LENGTH_LONG).show();
        } else if (throwable instanceof ServerError) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.err_try),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.try_again),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelResendCode> call, Response<ModelResendCode> response) {

        // Only a successful HTTP code with a body is parsed below.
        if (response.isSuccessful() && response.body() != null) {

            String status = response.body().getStatus();
            // Button and dialog are restored before the status is inspected, so every parsed reply
            // leaves the screen usable.
            activity.resendButton.setClickable(true);
            activity.loadingHelper.dismiss();

            if (status.equals("Success")) {
                String newSecret = response.body().getSecretKey();
                activity.sessionManager.setCodeSent("No");
                // The device id comes from the activity's own field, not from the reply.
                activity.sessionManager.setDeviceId(activity.deviceId);
                activity.sessionManager.setSecretKey(newSecret);
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.doneSend),
                        Toast.LENGTH_LONG).show();

            } else if (status.equals("Error")) {
                String errMsg = response.body().getMessage();

                // Account Not Found and Suspended Account map to localized strings; other messages
                // are shown as received, here with LENGTH_LONG.
                if (errMsg.equals("Account Not Found")) {
                    Toast.makeText(activity, R.string.usernotfound, Toast.LENGTH_LONG).show();
                } else if (errMsg.equals("Suspended Account")) {
                    Toast.makeText(activity, R.string.user_bloked, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, errMsg, Toast.LENGTH_LONG).show();
                }

            } else {
                // Unrecognised statuses show the raw status text.
                Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
            }

        } else {
            activity.resendButton.setClickable(true);
            activity.loadingHelper.dismiss();
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
