/*
 * Retrofit callback for SendSignal's enquiry. Both methods dismiss loader first, then a "Success"
 * reply copies the quote into SendSignal and opens showConfirmDialog. The secret-key error clears
 * the session and goes to Login. Every other outcome unlocks sendButton and shows a Toast, so the
 * user can send again.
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

class SendSignalCallback implements Callback<ModelEnquiry> {
    final SendSignal activity;

    public void onFailure(Call<ModelEnquiry> call, Throwable th) {
        this.activity.loader.dismiss();
        this.activity.sendButton.setClickable(true);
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
        this.activity.loader.dismiss();
        // Only a 2xx status with a parsed body is inspected. Anything else shows pleaseTryagain.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry modelEnquiry = response.body();
            String responseState = modelEnquiry.getResponse();
            String responseMessage = modelEnquiry.getMessage();

            // The state must be non-null and equal "Success" exactly.
            if (responseState.equals("Success")) {
                // Stored before showConfirmDialog, which puts these values into the dialog and
                // reads hasEnoughCredit to decide whether confirmButton stays visible.
                this.activity.billAmount = modelEnquiry.getAmountInServiceProvider();
                this.activity.serviceCost = modelEnquiry.getServiceCost();
                this.activity.commission = modelEnquiry.getCommission();
                this.activity.totalCost = modelEnquiry.getEndUserPay();
                this.activity.hasEnoughCredit = modelEnquiry.isBalancePayable();

                this.activity.showConfirmDialog();
            } else if (responseState.equals("Error") && responseMessage.equals("Invalied SecretKey ")) {
                // Reached only for this exact message text, trailing space included. The session
                // is cleared before Login starts in a new, cleared task.
                this.activity.session.clearSession();
                Intent intent = new Intent(this.activity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
            } else {
                this.activity.sendButton.setClickable(true);
                // The server's message is shown as is. The card field keeps its text, so the user
                // can edit it and resend.
                Toast toast = Toast.makeText(this.activity, responseMessage, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            this.activity.sendButton.setClickable(true);
            Toast toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * sendRequest builds this with the SendSignal whose loader and sendButton it updates.
     */
    SendSignalCallback(SendSignal activity)
      {
          super();
          this.activity = activity;
      }
}
