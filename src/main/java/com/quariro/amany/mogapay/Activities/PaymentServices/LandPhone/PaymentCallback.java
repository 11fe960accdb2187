/*
 * Handles the Retrofit result of a land-phone bill payment started by
 * LandPhoneBillPay.requestBillPayment. Both callbacks first dismiss the loading dialog and
 * re-enable the pay button. On "Success" it stores the invoice id and bill reference on pay, shows
 * a toast and picks one receipt route from the device name or the configured printer type. An
 * "Error" with the exact secret-key message clears the session and restarts at Login, and any
 * other answer shows the server's message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBillWithTransaction;
import app.payment.receipt.DeviceInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<PayBillWithTransaction> {

    final LandPhoneBillPay pay;

    PaymentCallback(LandPhoneBillPay pay) {
        this.pay = pay;
    }

    @Override
    public void onFailure(Call<PayBillWithTransaction> call, Throwable t) {
        pay.loadingDialog.dismiss();
        pay.payBillLayout.setClickable(true);
        // Timeouts and ServerError get their own texts, and every other throwable shows the
        // generic retry text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(pay, pay.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(pay, pay.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBillWithTransaction> call, Response<PayBillWithTransaction> response) {
        pay.loadingDialog.dismiss();
        pay.payBillLayout.setClickable(true);
        if (response.isSuccessful() && response.body() != null) {
            String resCode = response.body().getResponse();
            String msg = response.body().getMessage();

            if (resCode.equals("Success")) {
                // Both values are set before any print route below is taken.
                pay.operationNumber = response.body().getInvoiceId();
                pay.referenceNumber = response.body().getBillRefNumber();

                Toast.makeText(pay, R.string.paiddone, Toast.LENGTH_LONG).show();

                // The print route is chosen by device name first (PAX, then MoreFun,
                // case-insensitive), then by printerType. If none match, nothing prints.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // For a deviceName such as "PAX A920", the lowered name contains "pax", so
                    // printing runs on a new thread and printerType is never checked; the other
                    // routes run on this callback's own thread.
                    new Thread(new PaxPrintRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    pay.printReceiptLines();
                } else if (pay.printerType.equals("wireless")) {
                    pay.printReceipt();
                } else if (pay.printerType.equals("bluetooth")) {
                    // The Bluetooth route only lists paired devices here; printing starts after
                    // the user picks one in DeviceSelectListener.
                    pay.findPairedDevices();
                }


            } else if (resCode.equals("Error") && msg.equals("Invalied SecretKey ")) {

                // The flags replace the whole task, so after re-login the user cannot go Back into
                // this payment screen.
                pay.userSession.clearSession();
                Intent intent = new Intent(pay, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(intent);

            } else {
                Toast.makeText(pay, msg, Toast.LENGTH_SHORT).show();
                pay.loadingDialog.dismiss();
                pay.payBillLayout.setClickable(true);
            }

        } else {
            pay.loadingDialog.dismiss();
            pay.payBillLayout.setClickable(true);
            Toast.makeText(pay, pay.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

}
