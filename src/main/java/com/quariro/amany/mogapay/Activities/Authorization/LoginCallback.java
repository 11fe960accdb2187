/*
 * Handles the version check that Login runs before signing in. A reply with status Done carries a
 * version number. A value of 2 continues by calling activity.performLogin with the three input
 * fields and the stored PIN and device id. Any other number stops the flow and reveals
 * updateButtonLayout. The loading dialog is not dismissed on the continue path, so it stays open
 * across the follow-up login request.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.view.View;
import android.widget.Toast;

import app.model.auth.ModelVersion;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LoginCallback — callback of the app version check
 *
 * checker != 2 → update needed, block login, show updateButtonLayout
 * checker == 2 → app is up to date, proceed to login API
 */
class LoginCallback implements Callback<ModelVersion> {

    /**
     * Login activity whose fields, session and layout this callback reads and updates.
     */
    final Login activity;

    LoginCallback(Login a) { activity = a; }

    @Override
    public void onFailure(Call<ModelVersion> call, Throwable throwable) {
        // Any transport failure ends the flow here and shows one of three messages chosen by
        // exception type.
        activity.loadingHelper.dismiss();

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
    public void onResponse(Call<ModelVersion> call, Response<ModelVersion> response) {

        if (response.isSuccessful() && response.body() != null) {

            String status = response.body().getResponse();

            if (status.equals("Done")) {

                // The version arrives as a string and is parsed: "2" gives 2 and continues, "3"
                // gives 3 and requires an update; a non-numeric value makes parseInt throw
                // NumberFormatException.
                int checker = Integer.parseInt(response.body().getVersion());

                if (checker == 2) {
                    // ── No update needed — proceed with login ──
                    String pin      = activity.sessionManager.getPin();
                    // PIN and device id come from the session, not from the screen, so they must
                    // have been stored earlier.
                    String deviceId = activity.sessionManager.getDeviceId();

                    // Field values are read when the reply arrives, so whatever the inputs hold at
                    // that moment is sent.
                    activity.performLogin(
                            activity.emailInput.getText().toString(),
                            activity.passwordInput.getText().toString(),
                            activity.idInput.getText().toString(),
                            pin,
                            deviceId);

                } else {
                    // ── Update required ───────────────────────────────────────
                    activity.loadingHelper.dismiss();

                    // No further request follows on this path, which is why the dialog was just
                    // dismissed.
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.update_now),
                            Toast.LENGTH_SHORT).show();

                    // Show update button for user to download APK
                    activity.updateButtonLayout.setVisibility(View.VISIBLE);
                }

            } else if (status.equals("Error")) {
                activity.loadingHelper.dismiss();
                // An Error reply shows the server's message text unchanged.
                Toast.makeText(activity,
                        response.body().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            activity.loadingHelper.dismiss();
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
