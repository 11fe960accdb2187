/*
 * Turns the Retrofit reply to a FinancialTransaction payment into the next screen state. Done
 * stores the invoice and reference numbers, then prints through one path picked by device name or
 * printerType. Any other reply re-enables yesButton and shows a message, usually closing
 * confirmDialog. An Error carrying the secret-key literal instead clears the session and restarts
 * at Login.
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

class FinancialTransactionPaymentCallback implements Callback<PayBill> {
    final FinancialTransaction activity;

    FinancialTransactionPaymentCallback(FinancialTransaction activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        this.activity.dialogHelper.dismiss();
        if (!response.isSuccessful() || response.body() == null) {
            this.activity.yesButton.setClickable(true);
            // A failed HTTP status or an empty body is treated like an ordinary error: the button
            // comes back and the confirmation closes.
            this.activity.confirmDialog.dismiss();
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        String result = response.body().getResponse();
        String errMsg = response.body().getMessage();
        if (result.equals("Done")) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.paiddone), Toast.LENGTH_LONG).show();
            this.activity.operationNumber = response.body().getInvoiceId();
            this.activity.referenceNumber = response.body().getBillRefNumber();
            // Print the receipt on the device's own printer or on the chosen external one
            if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                // On PAX devices the print call runs on a new thread, keeping the UI thread free;
                // the other paths are called directly on the callback's thread.
                new Thread(new FinancialTransactionRefreshRunnable(this)).start();
            } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                this.activity.printManagerReceipt();
            } else if (this.activity.printerType.equals("wireless")) {
                this.activity.printServiceReceipt();
            } else if (this.activity.printerType.equals("bluetooth")) {
                // If neither the device checks nor printerType match, nothing prints and yesButton
                // stays disabled.
                this.activity.showPairedDevices();
            }
        } else if (!result.equals("Error")) {
            this.activity.yesButton.setClickable(true);
            this.activity.confirmDialog.dismiss();
            Toast.makeText(this.activity, errMsg, Toast.LENGTH_LONG).show();
        } else if (errMsg.equals("Invalied SecretKey")) {
            this.activity.userSession.clearSession();
            Intent intentLogin = new Intent(this.activity, Login.class);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intentLogin);
        } else if (errMsg.equals("NotEnoughtCreditMsg")) {
            this.activity.yesButton.setClickable(true);
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notenough_credit), Toast.LENGTH_LONG).show();
        } else {
            this.activity.yesButton.setClickable(true);
            this.activity.confirmDialog.dismiss();
            Toast.makeText(this.activity, errMsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        this.activity.yesButton.setClickable(true);
        this.activity.confirmDialog.dismiss();
        this.activity.dialogHelper.dismiss();
        // instanceof matches subclasses too, so any SocketTimeoutException subtype gets
        // notConnect.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
