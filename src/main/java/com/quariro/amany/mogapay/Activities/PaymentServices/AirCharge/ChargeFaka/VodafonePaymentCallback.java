/*
 * Handles the ModelEnquiry reply for a Vodafone top-up. On "Success" it copies the provider
 * amount, service cost, commission, end-user total and balance-payable flag into the activity,
 * then opens the payment dialog. If the secret key is rejected, it clears the session and opens
 * Login. Other replies and failures show a toast. Both callbacks first dismiss the progress dialog
 * and make enquiryLayout clickable again.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VodafonePaymentCallback implements Callback<ModelEnquiry> {
    final ChargeVodafoneMard activity;

    VodafonePaymentCallback(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        activity.bluetoothHelper.dismiss();
        // enquiryLayout is re-enabled on every response, success included, so the enquiry can be
        // tapped again.
        activity.enquiryLayout.setClickable(true);

        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry modelEnquiry = response.body();
            String status = modelEnquiry.getResponse();
            String Message = modelEnquiry.getMessage();
            if (status.equals("Success")) {
                // All five values are assigned before showPaymentDialog is called, so they are
                // current when it opens.
                activity.chargeValue = modelEnquiry.getAmountInServiceProvider();
                activity.serviceCost = modelEnquiry.getServiceCost();
                activity.commission = modelEnquiry.getCommission();
                activity.totalCost = modelEnquiry.getEndUserPay();
                activity.hasCredit = modelEnquiry.isBalancePayable();
                activity.showPaymentDialog();
            } else if (status.equals("Error") && Message.equals("Invalied SecretKey ")) {
                // The session key was rejected: clear it and sign in again
                activity.settingsHelper.clearSession();
                Intent in = new Intent(activity, Login.class);
                // Unlike the charge callback, CLEAR_TOP is not set here; NEW_TASK with CLEAR_TASK
                // still makes Login the root of a new task.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(in);
            } else {
                // For example, status "Error" with any message other than the secret-key text
                // lands here and shows that server message.
                Toast.makeText(activity, Message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        activity.bluetoothHelper.dismiss();
        activity.enquiryLayout.setClickable(true);

        // The failure type chooses the message: timeout, ServerError, or a generic retry string
        // for anything else.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
