/*
 * Handles the plain-text reply to CreditTransfer's pay request. A "Done" body continues with
 * confirmTransfer while confirmDialog stays up and payButton stays locked. A "tookeen not found"
 * body clears the session and goes to Login, and any other body is shown as insufficient credit.
 * Failed calls and non-2xx replies dismiss the dialog and unlock payButton for a retry.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreditTransferCallback implements Callback<String> {
    final CreditTransfer activity;

    CreditTransferCallback(CreditTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.confirmDialog.dismiss();
        activity.payButton.setClickable(true);
        // The throwable's type chooses among the timeout, Volley ServerError and generic retry
        // messages.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().equals("Done")) {
                activity.confirmTransfer();
            } else if (response.body().equals("tookeen not found")) {
                activity.session.clearSession();
                // Login starts on an emptied task after the session is cleared, so Back cannot
                // reach this screen.
                Intent intent = new Intent(activity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.confirmDialog.dismiss();
            } else {
                // In the insufficient-credit case payButton is hidden rather than unlocked, and a
                // lasting status line takes its place, so this screen offers no further attempt.
                Toast.makeText(activity, R.string.no_enough_credit, Toast.LENGTH_SHORT).show();
                activity.statusText.setVisibility(View.VISIBLE);
                activity.payButton.setVisibility(View.GONE);
                activity.statusText.setText(activity.getResources().getString(R.string.no_enough_credit));
                activity.confirmDialog.dismiss();
            }

        } else {
            activity.confirmDialog.dismiss();
            activity.payButton.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
