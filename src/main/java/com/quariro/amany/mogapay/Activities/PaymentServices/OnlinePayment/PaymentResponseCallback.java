/*
 * Retrofit callback for the payment request sent by PaymentOnlinePayment. Every outcome first
 * dismisses progress and makes the pay button clickable again. On success it stores the invoice
 * and reference numbers on the screen. It then prints the receipt by the route that fits the
 * device: a pax device prints on a new thread, a morefun device prints a list, and any other
 * device uses the configured printer type. An error reply either logs the user out or shows the
 * server's message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentResponseCallback implements Callback<PayBill> {

    final PaymentOnlinePayment payment;

    PaymentResponseCallback(PaymentOnlinePayment payment) {
        this.payment = payment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        Log.e("** err pay", t.toString());
        payment.dialogHelper.dismiss();
        // The button is made clickable again here because OnlinePaymentSubmitListener disabled it
        // before sending.
        payment.payOnlineLayout.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect)
                    , Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(payment, payment.getResources()
                    .getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(payment, payment.getResources()
                    .getString(R.string.try_again), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        payment.dialogHelper.dismiss();
        payment.payOnlineLayout.setClickable(true);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String actionResult = response.body().getResponse();
                // A response other than "Success" or "Error" shows nothing.
                if (actionResult.equals("Success")) {

                    //----Call to print receipt if connected printer-----//
                    payment.operationNumber = response.body().getInvoiceId();
                    // The receipt printing that follows reads these two fields, so they are set
                    // before any print call.
                    payment.referenceNumber = response.body().getBillRefNumber();
                    payment.dialogHelper.dismiss();

                    Toast.makeText(payment, R.string.paiddone
                            , Toast.LENGTH_LONG).show();
                    // deviceName is lowercased first, so "PAX" and "pax" both match.
                    if (DeviceInfo.deviceName.toLowerCase().contains("pax"))
                        new Thread(new PaymentRetryRunnable(this)).start();
                    else {
                        if (DeviceInfo.deviceName.toLowerCase().contains("morefun"))
                            payment.printReceiptList();
                        else {
                            // When printerType is neither "wireless" nor "bluetooth", no receipt
                            // is printed.
                            if (payment.printerType.equals("wireless"))
                                payment.printReceipt();
                            else if (payment.printerType.equals("bluetooth")) {
                                // This only searches paired devices. Printing starts later, when
                                // DeviceSelectListener handles the device the user picks.
                                payment.searchPairedDevices();
                            }
                        }
                    }

                } else if (actionResult.equals("Error")) {
                    String message = response.body().getMessage();
                    // The match is exact, including the trailing space. Any other error message is
                    // shown as-is in a toast.
                    if (message.equals("Invalied SecretKey ")) {
                        payment.sessionHelper.clearSession();
                        Intent intent = new Intent(payment, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        payment.startActivity(intent);
                    } else {
                        Toast.makeText(payment, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else {
                // A successful status with an empty body gets the same retry toast as an
                // unsuccessful status.
                Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain)
                        , Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain)
                    , Toast.LENGTH_LONG).show();
        }
    }
}
