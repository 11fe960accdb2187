/*
 * Handles the enquiry response that prices a charge before the user confirms it. Both outcomes
 * first dismiss progressHelper and make enquiryLayout clickable again. A "Success" body copies the
 * provider amount, service cost, commission, end-user total and the isBalancePayable flag into
 * ChargeEtisalatMard and opens the confirm dialog. An "Error" with the invalid-key message clears
 * the session and restarts at Login. Any other message is shown as a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EtisalatTransactionCallback implements Callback<ModelEnquiry> {

    final ChargeEtisalatMard activity;

    EtisalatTransactionCallback(ChargeEtisalatMard chargeEtisalatMard){
        activity=chargeEtisalatMard;
    }

    public void onFailure(Call<ModelEnquiry> call, Throwable th) {
        activity.progressHelper.dismiss();
        activity.enquiryLayout.setClickable(true);
        // As in the list callbacks, a timeout is checked first, then ServerError, and any other
        // Throwable gets the generic retry message.
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        activity.progressHelper.dismiss();
        activity.enquiryLayout.setClickable(true);
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry body = response.body();
            String status = body.getResponse();
            String message = body.getMessage();
            if (status.equals("Success")) {
                // All five values are stored before showConfirmDialog is called, so they are
                // already set when the dialog opens.
                activity.chargeValue = body.getAmountInServiceProvider();
                activity.serviceCost = body.getServiceCost();
                activity.commission = body.getCommission();
                activity.totalCost = body.getEndUserPay();
                activity.hasCredit = body.isBalancePayable();
                activity.showConfirmDialog();
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                activity.session.clearSession();
                Intent intent = new Intent(activity, Login.class);
                // Login becomes the only activity in a new task, so after the session is cleared
                // Back cannot return to the payment screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx status or an empty body gets the generic retry message; the server text is
            // not shown.
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
