/*
 * Retrofit callback for an installment payment request. Both outcomes first dismiss the progress
 * dialog and unlock the pay layout. A "Success" reply stores the invoice id and bill reference on
 * the activity and then picks a print path. A rejected secret key clears the merchant session and
 * restarts at Login, and other replies or failures end in a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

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

class PaymentCallback implements Callback<PayBill> {

    final InstallmentsPayment payment;

    PaymentCallback(InstallmentsPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        payment.loadingHelper.dismiss();
        payment.payLayout.setClickable(true);

        // The failure type only picks which string resource the toast shows; no retry is made
        // here.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(payment, payment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        payment.loadingHelper.dismiss();
        payment.payLayout.setClickable(true);

        // A non-2xx reply or an empty body falls through to the generic try-again toast.
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String message = response.body().getMessage();

            if (status.equals("Success")) {
                Toast.makeText(payment, R.string.paiddone, Toast.LENGTH_LONG).show();

                // These values are set on the activity before printing begins, so every print path
                // below starts only after they are in place.
                payment.operationId = response.body().getInvoiceId();
                payment.referenceNumber = response.body().getBillRefNumber();

                // The device name is checked first, ignoring case: PAX prints on a new thread and
                // MoreFun prints inline. Only other devices fall back to printerType. A printerType
                // other than "wireless" or "bluetooth" prints nothing.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // The PAX print runs on a new thread through RetryPrintRunnable, so this
                    // callback returns without waiting for it.
                    Thread thread = new Thread(new RetryPrintRunnable(this));
                    thread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    payment.printReceiptLines();
                } else if (payment.printerType.equals("wireless")) {
                    payment.printReceipt();
                } else if (payment.printerType.equals("bluetooth")) {
                    payment.showPairedDevices();
                }
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                payment.merchantInfo.clearSession();

                Intent revalidation = new Intent(payment, Login.class);
                revalidation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payment.startActivity(revalidation);
            } else {
                // Any other status shows the server's message as it was received.
                Toast.makeText(payment, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
