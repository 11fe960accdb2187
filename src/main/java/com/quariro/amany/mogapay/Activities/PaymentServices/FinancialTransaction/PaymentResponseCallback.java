/*
 * Handles the server reply to a bill payment started from BusinessManDaahlia, reading and writing
 * that activity's fields directly. Every outcome first dismisses printerErrorHelper. On success it
 * stores the invoice id and bill reference, then prints a receipt by a path chosen first by device
 * name and then by printerType. An invalid secret key logs the user out, and other errors show a
 * message and re-enable yesButton so the user can retry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import com.android.volley.ServerError;
import app.payment.receipt.DeviceInfo;
import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentResponseCallback implements Callback<PayBill> {

    final BusinessManDaahlia activity;

    PaymentResponseCallback(BusinessManDaahlia activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        activity.printerErrorHelper.dismiss();
        activity.yesButton.setClickable(true);
        Log.e("** t", t.toString());
        // A timeout gets the no-connection message; any other failure gets one of two generic
        // retry messages.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        activity.printerErrorHelper.dismiss();
        // A non-2xx status or an empty body falls through to the final else and is treated as a
        // retryable failure.
        if (response.isSuccessful() && response.body() != null) {
            String reponseCode = response.body().getResponse();
            String message = response.body().getMessage();
            if (reponseCode.equals("Success")) {
                activity.operationNumber = response.body().getInvoiceId();
                activity.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(activity, R.string.paiddone, Toast.LENGTH_LONG).show();

                // Device name wins over printerType: PAX and MoreFun terminals use their own path,
                // and if nothing matches no receipt is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // PAX printing starts on a new thread, so this callback returns without
                    // waiting for the print to finish.
                    Thread thread = new Thread(new PaxPaymentRunnable(this));
                    thread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun"))
                    activity.printReceiptList();
                else if (activity.printerType.equals("wireless"))
                    activity.printReceipt();
                else if (activity.printerType.equals("bluetooth"))
                    activity.showPairedDevices();
            } else if (reponseCode.equals("Error") && message.equals("Invalied SecretKey ")) {
                // Only an Error whose message matches that exact text, trailing space included,
                // ends the session: the session store is cleared and Login becomes the root of a
                // new task.
                activity.sessionStore.clearSession();
                Intent logoutUser = new Intent(activity, Login.class);
                logoutUser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(logoutUser);

            } else {
                // yesButton is re-enabled only on the retryable paths, here, in the
                // unsuccessful-response branch and in onFailure; it stays disabled after success
                // or logout.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.yesButton.setClickable(true);
            }
        } else {
            activity.yesButton.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
