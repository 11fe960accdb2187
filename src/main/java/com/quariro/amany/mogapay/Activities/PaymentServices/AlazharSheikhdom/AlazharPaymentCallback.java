/*
 * Handles the reply to a bill payment sent by AlazharPayment, and reads and writes that activity's
 * fields. Every outcome dismisses the progress dialog and makes payLayout clickable again. A
 * Success reply stores the invoice id and bill reference on the activity, then prints by the route
 * the device supports: a background thread on PAX devices, printSlip on morefun devices, or the
 * configured printerType otherwise. An Error with the secret-key message clears settings and
 * returns to Login. Other replies show the server message or a retry toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.payment.receipt.DeviceInfo;
import payment.bill.PayBill;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlazharPaymentCallback implements Callback<PayBill> {
    final AlazharPayment payment;

    AlazharPaymentCallback(AlazharPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        payment.progress.dismiss();
        payment.payLayout.setClickable(true);
        if (t instanceof SocketTimeoutException)
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(payment, payment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(payment, payment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        payment.progress.dismiss();
        // This runs before the outcome is checked, so the pay button can be pressed again even
        // after a successful payment.
        payment.payLayout.setClickable(true);
        if (response.isSuccessful() && response.body() != null) {
            String res = response.body().getResponse();
            String message = response.body().getMessage();
            if (res.equals("Success")) {
                // Both values are stored on the activity before any print route runs, so they are
                // already set when printing starts.
                payment.operationNumber = response.body().getInvoiceId();
                payment.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(payment, R.string.paiddone, Toast.LENGTH_LONG).show();
                //check if pax
                if (DeviceInfo.deviceName.toLowerCase().contains("pax"))
                    new Thread(new PaxPrintRunnable(this)).start();
                else if (DeviceInfo.deviceName.toLowerCase().contains("morefun"))
                    payment.printSlip();
                else {
                    // Devices matching neither name print by printerType; any value other than
                    // wireless or bluetooth prints nothing.
                    if (payment.printerType.equals("wireless"))
                        payment.printReceipt();
                    else if (payment.printerType.equals("bluetooth"))
                        payment.scanPairedDevices();
                }
            } else if (res.equals("Error") && message.equals("Invalied SecretKey ")) {
                //to logout
                payment.settings.clearSession();
                Intent login = new Intent(payment, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payment.startActivity(login);
            } else {
                // The server's message is shown unchanged.
                Toast.makeText(payment, message, Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
