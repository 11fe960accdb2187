/*
 * Handles the reply to the bill enquiry started from SmartMeterCharging. Every outcome first
 * dismisses the progress dialog. A "Success" reply copies the bill value, service cost,
 * commission, total and credit flag into the activity's fields, then opens its confirm dialog. An
 * "Error" reply with the exact secret-key message clears the user session and restarts at Login.
 * Any other reply shows the server's message, and an HTTP failure or an empty body shows a generic
 * retry text.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChargeCallback implements Callback<ModelEnquiry> {
    final SmartMeterCharging charging;

    ChargeCallback(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // Dismissed before branching, so the progress dialog never stays up after a failed call.
        charging.messageHelper.dismiss();

        // Timeouts get the no-connection text; the two remaining branches choose between generic
        // retry messages.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(charging, charging.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(charging, charging.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(charging, charging.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        charging.messageHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry enquiry = response.body();
            final String responseStr = enquiry.getResponse();
            final String message = enquiry.getMessage();
            // The comparisons are exact and case-sensitive. A reply such as "success", or an
            // "Error" with any other message, falls through to the message toast.
            if (responseStr.equals("Success")) {
                // The values are stored on the activity before showConfirmDialog is called, so
                // they are already in place when the dialog opens.
                charging.billValue = enquiry.getAmountInServiceProvider();
                charging.serviceCost = enquiry.getServiceCost();
                charging.commission = enquiry.getCommission();
                charging.totalCost = enquiry.getEndUserPay();
                charging.hasEnoughCredit = enquiry.isBalancePayable();
                charging.showConfirmDialog();
            } else if (responseStr.equals("Error") && message.equals("Invalied SecretKey ")) {
                charging.userSession.clearSession();
                Intent intent = new Intent(charging, Login.class);
                // Clearing the task and starting a new one means back navigation cannot return to
                // the charging screen after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                charging.startActivity(intent);
            } else {
                Toast.makeText(charging, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(charging, charging.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
