/*
 * Handles the reply to the bill payment sent from InternetBillsPay. Failures and unsuccessful
 * replies make payBillLayout clickable again and show a toast. A "Success" result stores the
 * invoice id and bill reference on the activity, then prints a receipt by device name or printer
 * type. An invalid secret key clears the session and goes to Login, and other errors show the
 * server message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.payment.receipt.DeviceInfo;
import payment.bill.PayBillWithTransaction;

import java.net.SocketTimeoutException;

import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentResultCallback implements Callback<PayBillWithTransaction> {
    final InternetBillsPay activity;

    PaymentResultCallback(InternetBillsPay activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PayBillWithTransaction> call, Throwable t) {
        // Unlocks the pay layout that ConfirmPaymentListener locked, so the payment can be
        // retried.
        this.activity.payBillLayout.setClickable(true);
        this.activity.dialogHelper.dismiss();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect) , Toast.LENGTH_LONG).show();

        } else if (t instanceof ServerError) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try) , Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again) , Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBillWithTransaction> call, Response<PayBillWithTransaction> response) {
        this.activity.dialogHelper.dismiss();
        if(response.isSuccessful() && response.body() != null) {
            // getResponse must not be null, because equals is called on it below.
            String result = response.body().getResponse();
            String message = response.body().getMessage();
            if(result.equals("Success")) {
                // Both values are set before any print path below starts, so they already hold
                // this payment's values by then.
                this.activity.operationNumber = response.body().getInvoiceId();
                this.activity.referenceNumber = response.body().getBillRefNumber();
                // On success this callback leaves payBillLayout unclickable, so this screen cannot
                // send the same payment again.
                Toast.makeText(this.activity, R.string.paiddone, Toast.LENGTH_LONG).show() ;

                // Checks run in order: PAX device name, then MoreFun, then printerType "wireless" or
                // "bluetooth". The first match wins, and with no match nothing is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")){
                    // PAX devices print on a background thread
                    new Thread(new PaxRetryRunnable(this)).start();
                }

                else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")){
                    // Retrofit on Android delivers this callback on the main thread, so MoreFun
                    // printing starts there.
                    this.activity.sendReceiptToPrinter();
                }

                else if (this.activity.printerType.equals("wireless")){
                    // The printerType comparisons are exact and case-sensitive, so "Wireless"
                    // would match neither branch.
                    this.activity.printReceipt();
                }

                else if (this.activity.printerType.equals("bluetooth")){
                    // For bluetooth, the paired devices are shown instead of printing at once.
                    this.activity.showPairedDevices();
                }

            } else {
                // The match is exact, including the trailing space, so any other wording shows the
                // server message instead.
                if (result.equals("Error") && message.equals("Invalied SecretKey ")) {
                    // if error while sign key and it's not valid so we should login again
                    this.activity.userSession.clearSession();
                    Intent intent = new Intent(this.activity, Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                } else {
                    this.activity.payBillLayout.setClickable(true);
                    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            // An HTTP error or an empty body leaves the payment state unknown here, so the button
            // is unlocked and a generic toast is shown.
            this.activity.payBillLayout.setClickable(true);
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
