/*
 * Handles the reply to the payment request; every outcome first dismisses the progress dialog. A
 * "Success" reply stores the invoice id and bill reference on SmartMeterCharging, shows a paid
 * toast and starts a receipt. The device name picks the print path first: PAX devices print on a
 * background thread via ConnectRunnable, and morefun devices print a list receipt. Otherwise the
 * activity's printer type chooses wireless or bluetooth. The secret-key error reply logs the user
 * out to Login, other replies toast the server message, and failures or empty bodies toast generic
 * text.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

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

class PaymentResultCallback implements Callback<PayBill> {
    final SmartMeterCharging charging;

    PaymentResultCallback(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        charging.messageHelper.dismiss();
        // Same error mapping as the enquiry callback: timeout, then ServerError, then a catch-all.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(charging, charging.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(charging, charging.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(charging, charging.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        charging.messageHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            final String responseStr = response.body().getResponse();
            final String message = response.body().getMessage();
            if (responseStr.equals("Success")) {
                // Saved on the activity before any printing branch runs.
                charging.operationNumber = response.body().getInvoiceId();
                charging.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(charging, R.string.paiddone, Toast.LENGTH_LONG).show();

                // Device-name checks are case-insensitive substring matches and take priority over
                // printerType. If nothing matches and printerType is neither value, no receipt is
                // printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // printPaxReceipt therefore runs on a worker thread, not the UI thread.
                    new Thread(new ConnectRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    charging.printListReceipt();
                } else if (charging.printerType.equals("wireless")) {
                    charging.printReceipt();
                } else if (charging.printerType.equals("bluetooth")) {
                    // For bluetooth, this branch only starts the paired-device lookup and does not
                    // print directly.
                    charging.findPairedDevices();
                }

            } else if (responseStr.equals("Error") && message.equals("Invalied SecretKey ")) {
                charging.userSession.clearSession();
                Intent intent = new Intent(charging, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                charging.startActivity(intent);
            } else {
                Toast.makeText(charging, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(charging, charging.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }
}
