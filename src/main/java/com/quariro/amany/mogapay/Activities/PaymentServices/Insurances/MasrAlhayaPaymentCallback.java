/*
 * Handles the reply to the insurance payment. Every path dismisses the progress dialog, and every
 * path that leaves the user on this screen re-enables the pay button for a retry. A successful
 * payment stores the invoice id and picks one receipt route. An exact secret-key error signs the
 * agent out, and any other reply shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.widget.Toast;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;
import com.android.volley.ServerError;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MasrAlhayaPaymentCallback implements Callback<PayBill> {

    final PayMasrAlhayaInsurances activity;

    MasrAlhayaPaymentCallback(PayMasrAlhayaInsurances activity2) {
        this.activity = activity2;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        this.activity.helper.dismiss();
        this.activity.payButton.setClickable(true);
        // The exception type only chooses which string resource is shown.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        String response_paybill;
        String message;
        this.activity.helper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            response_paybill = response.body().getResponse();
            message = response.body().getMessage();
            if (response_paybill.equals("Success")) {
                Toast.makeText(this.activity, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Saved on the activity before any print route runs.
                this.activity.operationNumber = response.body().getInvoiceId();
                // The receipt path is picked by device name first, then by printerType. If nothing
                // matches, no receipt is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // PaymentRunnable is given this callback and runs on a new thread, off the
                    // main thread.
                    new Thread(new PaymentRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    this.activity.printReceiptList();
                } else if (this.activity.printerType.equals("wireless")) {
                    this.activity.printPaymentReceipt();
                } else if (this.activity.printerType.equals("bluetooth")) {
                    this.activity.showPairedDevices();
                }
            } else if (!response_paybill.equals("Error") || !message.equals("Invalied SecretKey ")) {
                this.activity.payButton.setClickable(true);
                Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
            } else {
                // The session is cleared before Login starts, and the task-clearing flags leave no
                // screen of the old session to return to.
                this.activity.prefrences.clearSession();
                Intent I = new Intent(this.activity, Login.class);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | 
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(I);
            }
        } else {
            this.activity.payButton.setClickable(true);
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
