/*
 * Receives the result of the bill payment request. On every outcome it dismisses progress and
 * re-enables the pay button. On "Success" it stores the invoice id and the bill reference on the
 * activity, then picks a print route from the device name or the activity's printerType. An
 * "Error" with the exact secret-key message clears the session and restarts at Login. Any other
 * reply or failure only shows a toast, so the user stays on the payment screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.content.Intent;
import android.widget.Toast;

import app.payment.receipt.DeviceInfo;
import com.android.volley.ServerError;
import payment.bill.PayBill;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BTechPaymentCallback implements Callback<PayBill> {
    final BTechBillPayment payment;

    BTechPaymentCallback(BTechBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onResponse(Call<PayBill> call,
                           Response<PayBill> response) {
        payment.progressHelper.dismiss();
        // Re-enabled before the body is checked, so the button can be tapped again after success,
        // error and empty replies alike.
        payment.payButton.setClickable(true);
        if (response.isSuccessful() && response.body() != null) {
            String response1 = response.body().getResponse();
            String message = response.body().getMessage();
            if (response1.equals("Success")) {
                Toast.makeText(payment, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Both values are saved on the activity before any print route is chosen, so they
                // are already set when printing starts.
                payment.operationNumber = response.body().getInvoiceId();
                payment.referenceNumber = response.body().getBillRefNumber();

                // The first match wins: device name is checked before printerType. If nothing
                // matches, no receipt is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax"))
                    new Thread(new BTechPaxPrintRunnable(this)).start();
                else if (DeviceInfo.deviceName.toLowerCase().contains("morefun"))
                    payment.printReceiptList();
                else if (payment.printerType.equals("wireless"))
                    payment.printReceipt();
                else if (payment.printerType.equals("bluetooth"))
                    payment.findPairedPrinters();
            } else if (response1.equals("Error") && message.equals("Invalied SecretKey ")) {
                payment.session.clearSession();
                Intent intent = new Intent(payment, Login.class);
                // These three flags open Login in a new task and discard the whole current stack,
                // including this payment screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                payment.startActivity(intent);
            } else {
                // This branch covers any other reply, including an "Error" with a different
                // message, and shows the server's message unchanged.
                Toast.makeText(payment, message, Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        payment.progressHelper.dismiss();
        payment.payButton.setClickable(true);
        // Transport failures map to three toasts: one for a timeout, one for a Volley ServerError,
        // and one for everything else.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(payment, payment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(payment, payment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
}
