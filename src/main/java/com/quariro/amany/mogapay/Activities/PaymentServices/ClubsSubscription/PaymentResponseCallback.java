/*
 * Retrofit callback for a ClubsSubscriptionPay payment request. Both outcomes first dismiss
 * printerHelper and make payLayout clickable again. A successful reply stores the invoice and bill
 * reference numbers on the activity and starts the printing path for the device or printer type;
 * an invalid secret key clears the session and returns to Login; other replies and failures show a
 * toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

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

class PaymentResponseCallback implements Callback<PayBill> {
    final ClubsSubscriptionPay activity;

    PaymentResponseCallback(ClubsSubscriptionPay activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        Toast toast;
        this.activity.printerHelper.dismiss();
        this.activity.payLayout.setClickable(true);
        // A non-2xx status or an empty body ends here with the generic retry toast, before status
        // or message are read.
        if (!response.isSuccessful() || response.body() == null) {
            toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        String status = response.body().getResponse();
        String message = response.body().getMessage();
        if (status.equals("Success")) {
            // Saved on the activity before any print path below starts.
            this.activity.operationNumber = response.body().getInvoiceId();
            this.activity.referenceNumber = response.body().getBillRefNumber();
            Toast.makeText(this.activity, R.string.paiddone, Toast.LENGTH_LONG).show();
            // Pick the print path for the device or printer type
            if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                new Thread(new DeferredRefreshRunnable(this)).start();
            } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                this.activity.printReceiptLines();
            } else if (this.activity.printerType.equals("wireless")) {
                this.activity.printReceipt();
            } else if (this.activity.printerType.equals("bluetooth")) {
                this.activity.showPairedDevices();
            }
        } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
            this.activity.settings.clearSession();
            Intent intent = new Intent(this.activity, Login.class);
            // With the session cleared, CLEAR_TASK and NEW_TASK leave Login as the only activity
            // in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        Toast toast;
        this.activity.printerHelper.dismiss();
        this.activity.payLayout.setClickable(true);
        // Timeouts get notConnect, a com.android.volley.ServerError throwable gets err_try, and anything else gets
        // try_again.
        if (t instanceof SocketTimeoutException) {
            toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG);
        } else if (t instanceof com.android.volley.ServerError) {
            toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
