/*
 * Retrofit callback for the bill payment request. Both outcomes dismiss the progress dialog and
 * re-enable the pay button. A "Success" reply stores the invoice ID and bill reference on the
 * activity, shows a paid toast and hands printing to a routine chosen by device name or
 * printerType. A rejected secret key clears the session and returns to login. Other results show
 * the server message or a retry toast, and failures map to three messages by exception type.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayPaymentCallback implements Callback<PayBill> {
    final EngineersSyndicatePay pay;

    PayPaymentCallback(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        this.pay.dialogHelper.dismiss();
        // Re-enabled before any message is shown, so the user can tap pay again after a timeout or
        // error.
        this.pay.payButton.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            EngineersSyndicatePay activity = this.pay;
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            EngineersSyndicatePay activity = this.pay;
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            EngineersSyndicatePay activity = this.pay;
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        this.pay.dialogHelper.dismiss();
        this.pay.payButton.setClickable(true);
        // A 2xx reply with a null body is handled like an HTTP error.
        if (response.isSuccessful() && response.body() != null) {
            PayBill payBill = response.body();
            String status = payBill.getResponse();
            String message = payBill.getMessage();
            if (status.equals("Success")) {
                // Both numbers are stored on the activity before any print routine is started
                // below.
                this.pay.operationNumber = response.body().getInvoiceId();
                this.pay.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(this.pay, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Print the receipt with the routine matching the device maker or the configured printer type
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Only the PAX routine runs on a new worker thread, through PayPrintRunner.
                    // The other routines run on the thread where Retrofit delivers callbacks,
                    // which on Android is the main thread.
                    new Thread(new PayPrintRunner(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    this.pay.printItemizedReceipt();
                } else if (this.pay.printerType.equals("wireless")) {
                    this.pay.printReceipt();
                } else if (this.pay.printerType.equals("bluetooth")) {
                    // For bluetooth nothing is printed at this point; the flow continues in
                    // scanPairedDevices.
                    this.pay.scanPairedDevices();
                }
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                // Same exact-text check as in the enquiry callback, trailing space included. The
                // session is cleared before login opens in a fresh task.
                this.pay.userSession.clearSession();
                Intent intent = new Intent(this.pay, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.pay.startActivity(intent);
            } else {
                // The server's own message is shown as it is. The pay button was already
                // re-enabled above, so the user can retry.
                Toast.makeText(this.pay, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            EngineersSyndicatePay activity = this.pay;
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
