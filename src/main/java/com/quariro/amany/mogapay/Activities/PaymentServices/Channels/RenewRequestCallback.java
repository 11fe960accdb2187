/*
 * Retrofit callback for RenewART's subscription enquiry. A "Success" reply copies the quoted
 * amounts into RenewART and opens showConfirmDialog. Both methods dismiss deviceHelper first, so
 * PayClickListener must have created it. enquiryButton is re-enabled after a failure, an
 * unsuccessful status and any non-Success state other than the secret-key error. It is not
 * re-enabled on success, where the confirm dialog takes over, or on that error, which sends the
 * user to Login.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RenewRequestCallback implements Callback<ModelEnquiry> {
    final RenewART activity;

    public void onFailure(Call<ModelEnquiry> call, Throwable th) {
        this.activity.deviceHelper.dismiss();
        this.activity.enquiryButton.setClickable(true);
        // Timeouts show notConnect, com.android.volley.ServerError failures show err_try, and anything else shows
        // try_again.
        if (th instanceof SocketTimeoutException) {
            Toast toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG);
            toast.show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast toast2 = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG);
            toast2.show();
        } else {
            Toast toast3 = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
            toast3.show();
        }
    }

    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        this.activity.deviceHelper.dismiss();

        // Only a 2xx status with a parsed body is inspected. Anything else ends in the generic
        // pleaseTryagain Toast below.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry result = response.body();
            String responseState = result.getResponse();
            String responseMessage = result.getMessage();

            // The state string must be non-null and equal "Success" exactly, case included.
            if (responseState.equals("Success")) {
                // All five quote values are stored on RenewART before showConfirmDialog is called,
                // so they are in place when it runs.
                this.activity.billAmount = result.getAmountInServiceProvider();
                this.activity.serviceCost = result.getServiceCost();
                this.activity.commission = result.getCommission();
                this.activity.totalCost = result.getEndUserPay();
                this.activity.hasEnoughCredit = result.isBalancePayable();

                this.activity.showConfirmDialog();

            } else if (responseState.equals("Error") && responseMessage.equals("Invalied SecretKey ")) {
                // Reached only when the message matches the literal text exactly, trailing space
                // included. The session is cleared, then Login starts with NEW_TASK and
                // CLEAR_TASK, which drops this task.
                this.activity.sessionStore.clearSession();
                Intent intent = new Intent(this.activity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
            } else {
                // Any other state, including Error with a different message, unlocks the button
                // and shows the server's message text.
                this.activity.enquiryButton.setClickable(true);
                Toast toast = Toast.makeText(this.activity, responseMessage, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            this.activity.enquiryButton.setClickable(true);
            Toast toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    RenewRequestCallback(RenewART renewART) {
        this.activity = renewART;
    }
}
