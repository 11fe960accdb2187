/*
 * Handles the Retrofit reply to the deposit request made by DepositVodafoneCashPayment. Both
 * outcomes first dismiss the progress dialog and make payDepositLayout clickable again so the user
 * can retry. A failure shows a toast chosen by exception type. A reply is sorted three ways:
 * success stores the invoice and reference numbers and opens the print dialog, an invalid secret
 * key logs the user out, and every other case shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DepositVodafoneCashResponseCallback implements Callback<PayBill> {

    final DepositVodafoneCashPayment payment;

    DepositVodafoneCashResponseCallback(DepositVodafoneCashPayment payment){
        this.payment = payment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        payment.progressHelper.dismiss();
        payment.payDepositLayout.setClickable(true);
        // The checks run in order. A socket timeout shows the no-connection text, a Volley
        // ServerError shows the server-error text, and any other throwable, including other I/O
        // errors, shows the generic retry text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(payment, payment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        payment.progressHelper.dismiss();
        payment.payDepositLayout.setClickable(true);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String result = response.body().getResponse();
                String responseMessage = response.body().getMessage();
                // The comparisons are exact and case-sensitive, so a response of "success" falls
                // through to the final else, which only shows the server's message.
                if (result.equals("Success")) {
                    // Both numbers are stored on the activity before showPrintDialog is called, so
                    // they are already in place when the print flow starts.
                    payment.operationNumber = response.body().getInvoiceId();
                    payment.referenceNumber = response.body().getBillRefNumber();
                    Toast.makeText(payment, responseMessage, Toast.LENGTH_LONG).show();

                    payment.showPrintDialog();
                } else if (result.equals("Error") && responseMessage.equals("Invalied SecretKey ")) {
                    payment.sessionManager.clearSession();
                    Intent intent2 = new Intent(payment, Login.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    payment.startActivity(intent2);
                } else {
                    payment.payDepositLayout.setClickable(true);
                    Toast.makeText(payment, responseMessage, Toast.LENGTH_SHORT).show();
                }
            } else {
                payment.payDepositLayout.setClickable(true);
                Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            payment.payDepositLayout.setClickable(true);
            Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain),
                    Toast.LENGTH_LONG).show();
        }
    }
}
