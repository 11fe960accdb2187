/*
 * Handles the reply to the password-update request sent by ProfileUser.submitPasswordChange. Both
 * outcomes first dismiss loadingDialog, which PasswordSubmitListener creates just before the call,
 * so any path that sends this request must create the dialog first. A transport failure becomes
 * one of three toasts chosen by exception type. A successful body is routed by its status string:
 * a missing-token reply and a completed update both clear the session and restart the task at
 * Login.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;

import app.api.model.user.StatusModel;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PasswordChangeCallback implements Callback<StatusModel> {
    final ProfileUser owner;

    PasswordChangeCallback(ProfileUser owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {
        owner.loadingDialog.dismiss();

        // SocketTimeoutException is shown as no connection, the app's ApiException as a generic
        // error, and any other throwable as try again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner, owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(owner, owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(owner, owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        owner.loadingDialog.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getStatus();
            // Unlike the update branch, this one clears the session and opens Login without first
            // dismissing the password dialog.
            if (status.equals("tookeen not found")) {
                owner.sessionManager.clearSession();
                Intent login = new Intent(owner, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(login);

            } else if (status.equals("updated")) {
                Toast.makeText(owner, "Done change password", Toast.LENGTH_LONG).show();
                owner.passwordDialog.dismiss();
                owner.sessionManager.clearSession();
                Intent login = new Intent(owner, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(login);

            } else {
                // Any other status text is shown word for word, and the password dialog stays open
                // for another attempt.
                Toast.makeText(owner, status, Toast.LENGTH_SHORT).show();

            }
        }
        else {
            // Reached for a non-2xx code or an empty body, before any status is read.
            Toast.makeText(owner, owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
