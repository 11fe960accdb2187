/*
 * Handles the reply to the profile request sent by ProfileUser.fetchProfile and writes the result
 * into that activity's fields and views. A reply is read as profile data only when it is
 * successful, has a body and carries no status. A missing-token status logs the user out to Login,
 * and any other status, HTTP error or empty body shows a retry toast. The progress bar is hidden
 * on every path except the logout.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.net.ApiException;

import app.api.model.user.UserDataModel;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileFetchCallback implements Callback<UserDataModel> {
    final ProfileUser owner;

    ProfileFetchCallback(ProfileUser owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<UserDataModel> call, Throwable t) {

        owner.progressBar.setVisibility(View.GONE);

        // Transport failures map to toasts by type: a timeout means no connection, ApiException a
        // generic error, and anything else try again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner, owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(owner, owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(owner, owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<UserDataModel> call, Response<UserDataModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            // A null status makes equals throw, which routes the reply to the catch block. A
            // non-null status other than the token message hides the spinner and shows a retry
            // message.
            try {
                String st = response.body().getStatus();
                // The session is cleared before Login starts, and the flags replace the whole task
                // with Login.
                if (st.equals("tookeen not found")) {
                    owner.sessionManager.clearSession();
                    Intent login = new Intent(owner, Login.class);
                    login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.startActivity(login);

                } else {
                    owner.progressBar.setVisibility(View.GONE);
                    Toast.makeText(owner, owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
                }

            } catch (Exception ex) {
                // a response without a status carries the profile data
                owner.phone = response.body().getMobile();
                owner.email = response.body().getEmail();
                owner.name = response.body().getNameEn();
                // The fetched name replaces the session's center name that setupProfile first put
                // in nameText.
                owner.nameText.setText(owner.name);
                owner.phoneText.setText(owner.phone);
                owner.emailText.setText(owner.email);
                owner.profileLayout.setVisibility(View.GONE);
                owner.progressBar.setVisibility(View.GONE);
            }
        }
        else {
            // Reached for a non-2xx code or a null body; the spinner is hidden before the retry
            // toast.
            owner.progressBar.setVisibility(View.GONE);
            Toast.makeText(owner, owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
