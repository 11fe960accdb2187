/*
 * Retrofit callback for the Etisalat charge request that writes the PayBill outcome back into
 * ChargeEtisalatMard through its fields. Both paths first dismiss the activity's progressHelper.
 * Failure paths make confirmButton clickable again so the user can retry. A successful payment
 * stores the invoice and reference numbers and moves on to askPrintReceipt.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.api.net.ApiException;
import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Etisalat 充值请求回调
 */
class ChargeResponseCallback implements Callback<PayBill> {

    final ChargeEtisalatMard activity;

    /**
     * 创建回调
     */
    ChargeResponseCallback(ChargeEtisalatMard activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        activity.progressHelper.dismiss();
        // Re-enabling the button lets the user resubmit after a network-level failure.
        activity.confirmButton.setClickable(true);
        // Timeouts, ApiException and all other throwables each map to a different string resource.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ApiException)
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        activity.progressHelper.dismiss();
        // An HTTP error status or an empty body falls to the last else branch, which shows a
        // generic retry message.
        if (response.isSuccessful() && response.body() != null) {
            String result = response.body().getResponse();   // Success or error
            String message = response.body().getMessage();
            if (result.equals("Success")) {   // Success payment
                // Both numbers are stored before askPrintReceipt runs, so they are in place for
                // the receipt step.
                activity.operationNumber = response.body().getInvoiceId();
                activity.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                activity.askPrintReceipt();   // Ask to print receipt
            } else if (result.equals("Error") && message.equals("Invalied SecretKey ")) {   // Invalid token
                activity.session.clearSession(); // Clear session
                Intent intent = new Intent(activity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {   // Failed
                // Any other response value, or an Error carrying a different message, shows the
                // server message and allows another attempt.
                activity.confirmButton.setClickable(true);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.confirmButton.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
