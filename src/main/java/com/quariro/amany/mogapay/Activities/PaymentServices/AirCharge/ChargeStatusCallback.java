/*
 * Retrofit callback for the payment request made from AirChargeTotal. Every outcome first
 * dismisses errorHandler's progress. A Success response stores the invoice and bill reference
 * numbers and moves on to showPrintPrompt, and a rejected secret key clears the session and
 * returns to Login. All other outcomes make yesButton clickable again and show a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.widget.Toast;

import payment.bill.PayBill;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChargeStatusCallback implements Callback<PayBill> {
    final AirChargeTotal total;

    ChargeStatusCallback(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        total.errorHandler.dismiss();
        total.yesButton.setClickable(true);
        // Failures are told apart only by the throwable's type: a socket timeout shows notConnect,
        // a Volley ServerError shows err_try, and anything else shows try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(total, total.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(total, total.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(total, total.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        total.errorHandler.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String res = response.body().getResponse();
            String message = response.body().getMessage();
            if (res.equals("Success")) {
                // operationNumber and referenceNumber are set before showPrintPrompt runs, so they
                // hold this payment's values when the prompt appears.
                total.operationNumber = response.body().getInvoiceId();
                total.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(total, message, Toast.LENGTH_LONG).show();
                total.showPrintPrompt();
            } else if (res.equals("Error") && message.equals("Invalied SecretKey ")) {
                total.sessionStore.clearSession();
                Intent intent = new Intent(total, Login.class);
                // NEW_TASK is added to the clearing flags so Login starts in a fresh task.
                // yesButton stays unclickable on this path.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                total.startActivity(intent);
            } else {
                total.yesButton.setClickable(true);
                Toast.makeText(total, message, Toast.LENGTH_SHORT).show();

            }
        } else {
            total.yesButton.setClickable(true);
            Toast.makeText(total, total.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }
}
