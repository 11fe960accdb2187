/*
 * Handles the payment request result for the medium gas screen. Every outcome first dismisses the
 * loader. A failure becomes a toast chosen by exception type. A successful HTTP response with a
 * body is sorted by its response field: success saves the invoice and reference numbers and picks
 * a print path, an invalid-key error ends the session, and other errors show the server message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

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

/**
 * Response callback for medium-payment action.
 */
class MediumPaymentCallback implements Callback<PayBill> {

    final EnergyGasCompanyMedium medium;

    MediumPaymentCallback(EnergyGasCompanyMedium medium) {
        this.medium = medium;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        medium.loadingHelper.dismiss();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(medium, medium.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(medium, medium.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(medium, medium.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        medium.loadingHelper.dismiss();
        // If either check fails, whether from a non-success status or a null body, the generic
        // retry toast at the end is shown.
        if (response.isSuccessful() && response.body() != null) {
            String responseMessage = response.body().getResponse();
            String errorMessage = response.body().getMessage();
            if (responseMessage.equals("Success")) {
                medium.operationNumber = response.body().getInvoiceId();
                medium.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(medium, R.string.paiddone, Toast.LENGTH_LONG).show();
                // The device name is tested before printerType, case-insensitively, so a Pax or
                // morefun device never reaches the wireless or bluetooth branches; an unmatched
                // printerType prints nothing.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Pax printing is started on a separate thread so this callback returns at
                    // once.
                    Thread printThread = new Thread(new GasPrintRetryRunnable(this));
                    printThread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    medium.printReceiptList();
                } else if (medium.printerType.equals("wireless")) {
                    medium.printReceipt();
                } else if (medium.printerType.equals("bluetooth")) {
                    medium.showPairedDevices();
                }
            } else if (responseMessage.equals("Error") && errorMessage.equals("Invalied SecretKey ")) {
                // Reached only when the message equals the expected text exactly, with its
                // trailing space; the stored session is cleared before the login screen is started
                // as a new task.
                medium.sessionStore.clearSession();
                Intent loginIntent = new Intent(medium, Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                medium.startActivity(loginIntent);
            } else {
                Toast.makeText(medium, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(medium, medium.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
