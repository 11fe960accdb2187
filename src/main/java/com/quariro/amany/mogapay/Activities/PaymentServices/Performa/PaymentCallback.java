/*
 * Retrofit callback for the payment request sent by PerformaPay. A reply of "Done" shows a success
 * toast and starts receipt printing by one of several routes. An error reply whose message exactly
 * equals the expected secret-key string clears the session and opens Login. Any other reply, HTTP
 * error or transport failure dismisses the loading dialog, re-enables the pay button and shows a
 * toast. It reads and changes loadingDialog, payButton, printerType and sessionHelper, which it
 * shares with PerformaPay.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import payment.bill.PayBill;

import app.payment.receipt.DeviceInfo;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class that handles callbacks from sendPaymentRequest.
 */
class PaymentCallback implements Callback<PayBill> {
    final PerformaPay pay;

    PaymentCallback(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The button is re-enabled so the user can retry. The toast depends on the failure type: a
        // timeout gives notConnect, an ApiException gives err_try, and anything else gives
        // try_again.
        pay.payButton.setClickable(true);
        pay.loadingDialog.dismiss();
        if (t instanceof SocketTimeoutException)
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if(t instanceof ApiException){
            Toast.makeText(pay, pay.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(pay, pay.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
        }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        // An HTTP error status or an empty body falls to the final else. If the body's response
        // field is null, the equals call below throws a NullPointerException.
        if (response.isSuccessful() && response.body() != null) {

            String resp = response.body().getResponse();
            String message = response.body().getMessage();
            if (resp.equals("Done")) {
                Toast.makeText(pay, R.string.paiddone, Toast.LENGTH_LONG).show();
                // The print route is chosen in order: a device name containing pax, then morefun
                // (both case-insensitive), then a printerType of exactly wireless or bluetooth. If
                // none match, no receipt prints.
                if(DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    //////////////////Pax Device Printing////////////////////////////
                    Thread thread = new Thread(new PaxPrintRunnable(this));
                    // Pax printing runs on a new background thread through PaxPrintRunnable, which
                    // calls pay.printPaxReceipt; the other print routes are called directly here.
                    thread.start();
                }
                else if(DeviceInfo.deviceName.toLowerCase().contains("morefun")){
                    //////////////////////More fun Device Printing///////////////////////
                    pay.printListReceipt();
                }
                else if (pay.printerType.equals("wireless")) {
                    //////////////////Wireless Print ///////////////////
                    pay.printReceipt();
                }else if(pay.printerType.equals("bluetooth")){
                    /////////////////Bluetooth Print////////////////////
                    pay.scanPairedDevices();
                }
            } else if (resp.equals("Error") && message.equals("Invalied SecretKey ")) {
                // The message must equal the literal exactly, trailing space included. On a match
                // the stored session is cleared and Login opens as a new task with the old stack
                // cleared.
                pay.sessionHelper.clearSession();
                Intent intent = new Intent(pay, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(intent);
            }else {
                // Any other reply shows the server's own message and restores the screen for
                // another attempt.
                Toast.makeText(pay, message, Toast.LENGTH_SHORT).show();
                pay.loadingDialog.dismiss();
                pay.payButton.setClickable(true);

            }
        }else {
            // Gets the same recovery as a failed call, with a generic pleaseTryagain toast.
            pay.loadingDialog.dismiss();
            pay.payButton.setClickable(true);
            Toast.makeText(pay, pay.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }

    }
}
