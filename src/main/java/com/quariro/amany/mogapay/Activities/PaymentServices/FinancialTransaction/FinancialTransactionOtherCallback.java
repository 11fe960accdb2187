/*
 * Handles the bill-payment reply for FinancialTransactionOther and, on success, records the
 * invoice and reference numbers and prints a receipt. Both callbacks dismiss printerDialogs first.
 * yesButton is made clickable again after a transport failure, an HTTP failure and a non-success
 * reply, but not after a successful payment, so the button stays blocked once a payment goes
 * through. The "Invalied SecretKey " error clears sessionPrefs and restarts at Login.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FinancialTransactionOtherCallback implements Callback<PayBill> {

    final FinancialTransactionOther activity;

    FinancialTransactionOtherCallback(FinancialTransactionOther activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        activity.printerDialogs.dismiss();
        activity.yesButton.setClickable(true);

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
        activity.printerDialogs.dismiss();

        if (response.isSuccessful() && response.body() != null) {

            String responseCode = response.body().getResponse();
            String submitMessage = response.body().getMessage();

            // Matching is exact, so only "Success" records the numbers and prints.
            if (responseCode.equals("Success")) {

                // Both numbers are stored before any print path below starts, so they are already
                // set when printing runs.
                activity.operationNumber = response.body().getInvoiceId();
                activity.referenceNumber = response.body().getBillRefNumber();

                Toast.makeText(activity, R.string.paiddone, Toast.LENGTH_LONG).show();

                // deviceName is lower-cased for each check, so "PAX" and "Pax" match too; a name
                // containing both "pax" and "morefun" takes the PAX path because it is tested
                // first.
                String deviceName = DeviceInfo.deviceName ;

                // Print according to the terminal model, otherwise the configured printer connection.
                if(deviceName.toLowerCase().contains("pax")) {
                    // printPaxReceipt runs on a new background thread through InitViewsRunnable,
                    // while the other paths print on the thread that delivered this callback.
                    new Thread(new InitViewsRunnable(this)).start();

                } else if(deviceName.toLowerCase().contains("morefun")){
                    activity.printReceiptList();

                } else{
                    // printerType is matched exactly and case-sensitively. Any value other than these
                    // two prints nothing, even though the payment has already succeeded.
                    if(activity.printerType.equals("wireless")){
                        activity.printReceipt();

                    } else if(activity.printerType.equals("bluetooth") ){
                        activity.searchPairedDevices();
                    }
                }


            } else if (responseCode.equals("Error") && submitMessage.equals("Invalied SecretKey ")) {

                activity.sessionPrefs.clearSession();

                Intent logIn = new Intent(activity, Login.class);
                logIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(logIn);
            }
            else {
                Toast.makeText(activity, submitMessage,Toast.LENGTH_SHORT).show();
                activity.yesButton.setClickable(true);

            }
        }
        else {

            // An HTTP error or an empty body is treated as retryable: the button comes back and a
            // generic toast is shown.
            activity.yesButton.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }
}
