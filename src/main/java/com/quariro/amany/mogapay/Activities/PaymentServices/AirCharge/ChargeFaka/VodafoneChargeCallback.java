/*
 * Handles the server's PayBill reply to a Vodafone charge request. Every outcome first dismisses
 * the activity's bluetoothHelper progress dialog. If the status is "Success", it stores the
 * invoice id and bill reference on the activity and opens the confirm dialog. An error with the
 * exact message "Invalied SecretKey " ends the session and opens Login. Any other reply or failure
 * makes yesButton clickable again so the user can retry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VodafoneChargeCallback implements Callback<PayBill> {
    final ChargeVodafoneMard activity;

    VodafoneChargeCallback(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        activity.bluetoothHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String Message = response.body().getMessage();
            // The comparison is exact and case-sensitive, so a status such as "success" falls
            // through to the final else.
            if (status.equals("Success")) {
                // operationNumber and referenceNumber are set before showConfirmDialog runs.
                activity.operationNumber = response.body().getInvoiceId();
                activity.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(activity, Message, Toast.LENGTH_LONG).show();
                activity.showConfirmDialog();
            } else if (status.equals("Error") && Message.equals("Invalied SecretKey ")) {
                // The session key was rejected: clear it and sign in again
                activity.settingsHelper.clearSession();
                Intent in = new Intent(activity, Login.class);
                // NEW_TASK with CLEAR_TASK makes Login the root of a new task, so Back cannot
                // reach screens from the old session.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(in);
            } else {
                activity.yesButton.setClickable(true);

                Toast.makeText(activity, Message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx response or an empty body also unlocks yesButton and shows the generic
            // retry string.
            activity.yesButton.setClickable(true);

            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        activity.bluetoothHelper.dismiss();
        activity.yesButton.setClickable(true);

        // Timeouts, ServerError and any other Throwable each map to their own string resource;
        // only the first matching branch runs.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
