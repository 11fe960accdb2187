/*
 * Handles the reply to code verification sent by SendCodeClickListener. A Success reply passes the
 * center id, secret key, name and the code held in activity.enteredCode to saveUserData, then
 * opens Home in a new task. Every other outcome re-enables sendButton and shows a message, which
 * leaves the user on SendCode to try again.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.content.Intent;
import android.widget.Toast;

import app.model.auth.ModelConfirmCode;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VerifyCodeCallback — callback of the code verification request
 *
 * Success → saves session → navigate to Home
 * Error   → notify user and stay on SendCode page
 */
class VerifyCodeCallback implements Callback<ModelConfirmCode> {

    /**
     * SendCode activity whose dialog, button, stored code and save method this callback uses.
     */
    final SendCode activity;

    VerifyCodeCallback(SendCode a) { activity = a; }

    @Override
    public void onFailure(Call<ModelConfirmCode> call, Throwable throwable) {
        // Both the dialog and the confirm button are restored so the user can retry.
        activity.loadingHelper.dismiss();
        activity.sendButton.setClickable(true);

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
    public void onResponse(Call<ModelConfirmCode> call, Response<ModelConfirmCode> response) {

        // Dismissed before any check, so every reply path, parsed or not, closes the dialog.
        activity.loadingHelper.dismiss();

        if (response.isSuccessful() && response.body() != null) {

            String status = response.body().getStatus();

            if (status.equals("Success")) {

                // Save session fields
                String secretKey  = response.body().getSecretKey();
                String centerName = response.body().getName();
                // The center id is used as the user id, as in AccountStatusCallback.
                String userId     = response.body().getCenterId();

                // Navigate to Home
                activity.saveUserData(userId, secretKey, centerName, activity.enteredCode);
                // saveUserData has already run, so Home finds the session written; enteredCode
                // must be set by SendCodeClickListener before verifyCode is called.
                Intent intent = new Intent(activity, Home.class);
                // CLEAR_TASK with NEW_TASK removes the authorization screens, so Back from Home
                // cannot return to SendCode.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            } else if (status.equals("Error")) {
                // Error replies re-enable the button; the two known messages get localized text
                // and any other is shown as received.
                activity.sendButton.setClickable(true);

                // Show server-side error message
                String errMsg = response.body().getMessage();

                if (errMsg.equals("Account Not Found")) {
                    Toast.makeText(activity, R.string.usernotfound, Toast.LENGTH_LONG).show();
                } else if (errMsg.equals("Suspended Account")) {
                    Toast.makeText(activity, R.string.user_bloked, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                }

            } else {
                activity.sendButton.setClickable(true);
                // Unknown statuses show the raw status text.
                Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
            }

        } else {
            activity.sendButton.setClickable(true);
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
