/*
 * Retrofit callback for RenewART's payment call. On success it stores the invoice and reference
 * numbers, then chooses a receipt path by terminal name and printerType. Both methods dismiss
 * deviceHelper first. yesButton is re-enabled only for an unsuccessful reply or a non-Success
 * state other than the secret-key error; onFailure does not touch it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.widget.Toast;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RenewResponseCallback implements Callback<PayBill> {
    final RenewART activity;

    public void onFailure(Call<PayBill> call, Throwable th) {
        this.activity.deviceHelper.dismiss();
        // Timeouts map to notConnect, volley ServerError to err_try and anything else to
        // try_again, the same mapping as the enquiry callback.
        if (th instanceof SocketTimeoutException) {
            Toast toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG);
            toast.show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast toast2 = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG);
            toast2.show();
        } else {
            Toast toast3 = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
            toast3.show();
        }
    }

    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        this.activity.deviceHelper.dismiss();
        // A non-2xx status or a null body shows pleaseTryagain and unlocks yesButton. Otherwise
        // response.body() is read again for each field.
        if (response.isSuccessful() && response.body() != null) {
            String responseState = response.body().getResponse();
            String responseMessage = response.body().getMessage();

            if (responseState.equals("Success")) {
                Toast toast = Toast.makeText(this.activity, R.string.paiddone, Toast.LENGTH_LONG);
                toast.show();

                // Both ids are stored on RenewART before any print branch starts, including the
                // background thread below.
                this.activity.operationNumber = response.body().getInvoiceId();
                this.activity.referenceNumber = response.body().getBillRefNumber();

                // The print path depends on the terminal maker, then on the printer connection type
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // For pax devices, printLocalReceipt runs on a new thread, off the UI thread.
                    Thread thread = new Thread(new RetryRequestRunnable(this));
                    // RetryRequestRunnable runs on this new thread, so onResponse returns at once
                    // without waiting for printing.
                    thread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    // The second maker string is also checked against the lower-cased name, so the
                    // case of DeviceInfo.deviceName does not matter.
                    this.activity.sendReceiptItems();
                } else {
                    // A printerType other than "wireless" or "bluetooth" prints nothing.
                    if (this.activity.printerType.equals("wireless")) {
                        // printerType is compared case-sensitively and must be non-null here.
                        this.activity.printReceipt();
                    } else if (this.activity.printerType.equals("bluetooth")) {
                        this.activity.showBluetoothList();
                    }
                }

            } else if (responseState.equals("Error") && responseMessage.equals("Invalied SecretKey ")) {
                // Matches only the exact message text, trailing space included. The session is
                // cleared before Login starts with CLEAR_TOP, CLEAR_TASK and NEW_TASK.
                this.activity.sessionStore.clearSession();

                Intent intent = new Intent(this.activity, Login.class);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);

            } else {
                // Unlocked so the user can confirm again after reading the server message.
                this.activity.yesButton.setClickable(true);
                Toast toast = Toast.makeText(this.activity, responseMessage, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            this.activity.yesButton.setClickable(true);
            Toast toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    RenewResponseCallback(RenewART renewART) {
        this.activity = renewART;
    }
}
