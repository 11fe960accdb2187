/*
 * Handles the enquiry reply for BusinessManDaahlia and writes its results straight into that
 * activity's fields. Both callbacks first make enquiryLayout clickable again and dismiss
 * printerErrorHelper, so the screen is usable again whatever the outcome. A reply whose response
 * is "Success" fills the charge, cost, fee, total, credit flag and item list, then opens the
 * confirm dialog. An "Error" reply with the exact message "Invalied SecretKey " ends the session,
 * and any other reply shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BusinessManDaahliaCallback implements Callback<ModelEnquiry> {

    final BusinessManDaahlia activity;

    BusinessManDaahliaCallback(BusinessManDaahlia activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        activity.enquiryLayout.setClickable(true);
        activity.printerErrorHelper.dismiss();

        // Failures never touch the activity's amount fields, so values from an earlier successful
        // enquiry stay in place.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity,activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity,activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(activity,activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {

        activity.enquiryLayout.setClickable(true);
        activity.printerErrorHelper.dismiss();

        if (response.isSuccessful() && response.body()!=null) {

            ModelEnquiry enquiryResponse = response.body();

            String responseCode = enquiryResponse.getResponse();
            String submitMessage = enquiryResponse.getMessage();

            // Codes are compared exactly and case-sensitively; a code such as "success" falls
            // through to the last branch and shows the server message.
            if (responseCode.equals("Success")) {

                // All of these fields are assigned before showConfirmDialog is called.
                activity.chargeValue = enquiryResponse.getAmountInServiceProvider();
                activity.serviceCost =   enquiryResponse.getServiceCost();
                activity.feeAmount = enquiryResponse.getCommission();
                activity.totalCost = enquiryResponse.getEndUserPay();
                activity.hasEnoughCredit =enquiryResponse.isBalancePayable();
                activity.selectedItems = new ArrayList<>();
                activity.selectedItems = enquiryResponse.getDynamicList();
                activity.showConfirmDialog();

            } else  if(responseCode.equals("Error") && submitMessage.equals("Invalied SecretKey ")) {

                // Clearing the session first, then starting Login with CLEAR_TASK and NEW_TASK,
                // leaves Login as the only activity in a fresh task, so Back cannot return here.
                activity.sessionStore.clearSession();

                Intent logIn = new Intent(activity, Login.class);
                logIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(logIn);
            }
            else {
                Toast.makeText(activity, submitMessage,
                        Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Covers HTTP error statuses and an empty body alike; neither changes the stored
            // values.
            Toast.makeText(activity,activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
