/*
 * Handles the payment reply for KhalesServicePayment: a "Success" reply stores the invoice id and
 * bill reference, shows the server's message and asks whether to print. bluetoothHelper is
 * dismissed on every outcome. Reply codes are matched exactly, so any code other than "Success",
 * or "Error" with the message "Invalied SecretKey ", shows the server's message.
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

class KhalesServicePaymentCallback implements Callback<PayBill> {

    final KhalesServicePayment activity;

    KhalesServicePaymentCallback(KhalesServicePayment activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {

        activity.bluetoothHelper.dismiss();
        activity.payDeposit.setClickable(true);

        // onFailure restores payDeposit before the toast whatever the failure; the toast text
        // depends on whether t is a socket timeout, a Volley ServerError or anything else.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity,activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity,activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(activity,activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        activity.bluetoothHelper.dismiss();
        // payDeposit stays unclickable, as PaymentClickListener left it; only the branches that
        // allow a retry make it clickable again.

        if (response.isSuccessful() && response.body()!=null) {

            String responseCode = response.body().getResponse();
            String submitMessage = response.body().getMessage();

            if(responseCode.equals("Success")){

                // Both numbers are stored before showPrintConfirmDialog is called, so they are set
                // by the time the print choice is made.
                activity.operationNumber = response.body().getInvoiceId();
                activity.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(activity,submitMessage, Toast.LENGTH_LONG).show();
                activity.showPrintConfirmDialog();

            } else  if(responseCode.equals("Error") && submitMessage.equals("Invalied SecretKey ")) {

                activity.settingsStore.clearSession();

                Intent logIn = new Intent(activity, Login.class);
                logIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TASK with NEW_TASK makes Login the root of a new task, so Back cannot
                // return to the payment screen.
                activity.startActivity(logIn);
            } else {

                activity.payDeposit.setClickable(true);
                Toast.makeText(activity, submitMessage,
                        Toast.LENGTH_SHORT).show();
            }
        }
        else {

            activity.payDeposit.setClickable(true);
            Toast.makeText(activity,activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }
}
