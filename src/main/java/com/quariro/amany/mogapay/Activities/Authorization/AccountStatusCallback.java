/*
 * Handles the server's answer to the account check that Login sends. It sorts the answer three
 * ways: a transport failure, a parsed reply with status Success, and any other reply. On Success,
 * isDirectLogin chooses between two paths. One saves a full session and reopens Login. The other
 * stores the pending verification fields and opens SendCode. Both paths write through
 * activity.sessionManager, so the next screen reads what this callback stored. The callback only
 * dismisses activity.loadingHelper, so the activity must create the progress dialog before it
 * queues the call.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.content.Intent;
import android.widget.Toast;

import app.model.auth.ModelLogin;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AccountStatusCallback — Retrofit callback of the login request
 *
 * After the response:
 *   - registered == true  → navigate to Login.java
 *   - registered == false → navigate to SendCode.java
 *
 * Session writes performed here:
 *   - userId, secretKey, centerName → sessionManager.saveSession()
 *   - deviceId                      → sessionManager.setDeviceId()
 *   - codeSent                      → sessionManager.setCodeSent("No")
 *   - centerId (sent by SendCode)   → sessionManager.setPendingCenterId()
 */
class AccountStatusCallback implements Callback<ModelLogin> {

    /**
     * Activity that started the request; it supplies toasts, resources, the session manager and
     * navigation.
     */
    final Login activity;

    AccountStatusCallback(Login a) { activity = a; }

    @Override
    public void onFailure(Call<ModelLogin> call, Throwable throwable) {
        // Dismissed first on every failure, so the progress dialog does not outlive the request.
        activity.loadingHelper.dismiss();

        // A SocketTimeoutException shows notConnect, a Volley ServerError shows err_try, and every
        // other throwable falls through to try_again.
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
    public void onResponse(Call<ModelLogin> call, Response<ModelLogin> response) {

        if (response.isSuccessful() && response.body() != null) {

            // Dismissed once here for every parsed reply, before the status is inspected.
            activity.loadingHelper.dismiss();
            ModelLogin body = response.body();
            String status   = body.getStatus();

            // Status matching is exact and case-sensitive, so for example "success" falls to the
            // final else and shows pleaseTryagain.
            if (status.equals("Success")) {

                if (body.isDirectLogin()) {
                    // ── Registered user ───────────────────────────────────────
                    String secretKey  = body.getSecretKey();
                    // The center id from the reply is stored as the session's user id.
                    String userId     = body.getCenterId();
                    String centerName = body.getName();

                    // Saved before startActivity so the new Login instance already finds the
                    // session when it starts; the fourth argument is passed as the literal shown.
                    activity.sessionManager.saveSession(userId, secretKey, centerName, "NoNeed");
                    // Go to Login
                    Intent intent = new Intent(activity, Login.class);
                    // CLEAR_TASK together with NEW_TASK drops the current Login and every screen
                    // under it, so Back does not return to the state before the session existed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);

                } else {
                    // ── Guest / new user ──────────────────────────────────────
                    String deviceId = body.getIpRecord();
                    String secret   = body.getSecretKey();

                    // These four writes prepare the session for SendCode: codeSent is reset to No,
                    // the device id is taken from getIpRecord, the secret key is stored, and the
                    // center id is kept as pending rather than saved as the user id.
                    activity.sessionManager.setCodeSent("No");
                    activity.sessionManager.setDeviceId(deviceId);
                    activity.sessionManager.setSecretKey(secret);
                    activity.sessionManager.setPendingCenterId(body.getCenterId());

                    // Navigate to SendCode
                    Intent intent = new Intent(activity, SendCode.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                }

            } else if (status.equals("Error")) {
                String errMsg = body.getMessage();

                // Two known server messages map to localized strings; any other message text is
                // shown to the user verbatim.
                if (errMsg.equals("Account Not Found")) {
                    Toast.makeText(activity, R.string.usernotfound, Toast.LENGTH_LONG).show();
                } else if (errMsg.equals("Suspended Account")) {
                    Toast.makeText(activity, R.string.user_bloked, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                }

            } else {
                activity.loadingHelper.dismiss();
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.pleaseTryagain),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            activity.loadingHelper.dismiss();
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
