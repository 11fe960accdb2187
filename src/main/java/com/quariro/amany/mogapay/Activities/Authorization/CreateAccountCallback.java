/*
 * Handles the reply to the sign-up request sent from CreateNewAcc. Every path dismisses
 * loadingHelper. Every path except Success makes createAccountButton clickable again, so the user
 * can correct the form and resubmit. A Success reply opens Login in a fresh task. Error replies
 * map two duplicate-data messages to localized strings.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.content.Intent;
import android.widget.Toast;

import app.model.credit.message.MessageResponse;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CreateAccountCallback — callback of the sign-up request
 *
 * Success → redirect to Login
 * Error   → notify user and stay on create account page
 */
class CreateAccountCallback implements Callback<MessageResponse> {

    /**
     * Owning activity, whose loading dialog and submit button this callback restores.
     */
    final CreateNewAcc activity;

    CreateAccountCallback(CreateNewAcc a) {
        activity = a;
    }

    @Override
    public void onFailure(Call<MessageResponse> call, Throwable throwable) {
        activity.loadingHelper.dismiss();
        // Made clickable again so a failed request can be submitted a second time.
        activity.createAccountButton.setClickable(true);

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
    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {

        if (response.isSuccessful() && response.body() != null) {

            activity.loadingHelper.dismiss();

            // The status comes from getResponse, not getStatus as in the login callbacks; both
            // strings are read before any branch uses them.
            String status  = response.body().getResponse();
            String message = response.body().getMessage();

            // Only the exact string Success counts as created; the button is left disabled on this
            // path because the activity is replaced.
            if (status.equals("Success")) {

                // Account created → go to Login
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.doneReqSuccess),
                        Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(activity, Login.class);
                // NEW_TASK with CLEAR_TASK discards CreateNewAcc, so Back from Login does not
                // reopen the filled form.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            } else if (status.equals("Error")) {

                activity.createAccountButton.setClickable(true);

                // The duplicate checks compare the whole server message exactly: Duplicate Phone
                // Number shows phoneExist, Duplicate NationalId Number shows nationalidExist, and
                // any other text is displayed as sent.
                if (message.equals("Duplicate Phone Number")) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.phoneExist),
                            Toast.LENGTH_SHORT).show();
                } else if (message.equals("Duplicate NationalId Number")) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.nationalidExist),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }

            } else {
                activity.createAccountButton.setClickable(true);
                // For an unrecognised status the raw status string itself is shown.
                Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
            }

        } else {
            activity.loadingHelper.dismiss();
            activity.createAccountButton.setClickable(true);
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
