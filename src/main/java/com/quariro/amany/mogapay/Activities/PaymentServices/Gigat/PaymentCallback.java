/*
 * Handles the pay-bill reply for AddGigatPay. On "Success" it stores the invoice id and bill
 * reference on the activity and chooses a printing path, first by DeviceInfo.deviceName, then by
 * printerType. An exact secret-key error clears the session and sends the user to Login. Other
 * errors and failed calls re-enable payButton and show a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import app.payment.receipt.DeviceInfo;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<PayBill> {
        final AddGigatPay pay;

        PaymentCallback(AddGigatPay pay){
            this.pay=pay;
        }

        @Override
        public void onFailure(Call<PayBill> call, Throwable t) {
            // payButton is re-enabled here and on error replies, but not after a successful
            // payment.
            pay.payButton.setClickable(true);
            pay.progressDialog.dismiss();
            // The same three-way choice of failure message as the enquiry callbacks: timeout, then
            // ServerError, then everything else.
            if (t instanceof SocketTimeoutException) {
                Toast.makeText(pay, pay.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
            } else if (t instanceof ServerError) {
                Toast.makeText(pay, pay.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(pay, pay.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onResponse(Call<PayBill> call, Response<PayBill> response) {
            pay.progressDialog.dismiss();
            if (response.isSuccessful() && response.body() != null) {
                String serverResponse = response.body().getResponse();
                String message = response.body().getMessage();
                if (serverResponse.equals("Success")) {
                    Toast.makeText(pay, R.string.paiddone, Toast.LENGTH_LONG).show();
                    // These values are set before any print path runs, so they hold this payment's
                    // values when printing starts.
                    pay.operationNumber = response.body().getInvoiceId();
                    pay.referenceNumber=response.body().getBillRefNumber();
                    // The match is case-insensitive, and "pax" is checked before "morefun", so a
                    // name containing both takes the PAX path.
                    if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                        // PAX printing runs on a new worker thread through PaymentRunnable, not on
                        // the thread delivering this callback.
                        new Thread(new PaymentRunnable(this)).start();
                    } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                        pay.printReceiptList();
                    } else {
                        // Any printerType other than "wireless" or "bluetooth" prints nothing,
                        // and the button stays disabled.
                        if (pay.printerType.equals("wireless")) {
                            pay.printReceipt();
                        } else if (pay.printerType.equals("bluetooth")) {
                            pay.scanPrinters();
                        }
                    }
                } else {
                    // The same exact-message check as the enquiry screen, trailing space included;
                    // other error text goes to the toast.
                    if (serverResponse.equals("Error") && message.equals("Invalied SecretKey ")) {
                        pay.session.clearSession();
                        Intent intent = new Intent(pay, Login.class);
                        // These flags start Login in a fresh task with the back stack cleared, so
                        // Back cannot return to the pay screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        pay.startActivity(intent);
                    } else {
                        pay.payButton.setClickable(true);
                        Toast.makeText(pay, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                pay.payButton.setClickable(true);
                Toast.makeText(pay, pay.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            }
        }
    }
