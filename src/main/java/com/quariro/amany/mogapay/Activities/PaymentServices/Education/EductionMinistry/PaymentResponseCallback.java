/*
 * Retrofit callback for the bill-payment request. It closes the progress indicator, then branches
 * on the body's response string. On "Success" it stores the invoice id and bill reference on the
 * activity and picks one print path. The error message shown below sends the user back to login.
 * Any other result re-enables the pay button and reports the problem in a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.api.net.ApiException;
import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentResponseCallback implements Callback<PayBill> {
    final PayExpenses2 expenses;

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        // Dismissed first, so the progress indicator closes on every outcome, including an
        // unsuccessful or empty response.
        this.expenses.messageHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            // The status and message are matched as exact strings. The session check needs the
            // message to match character for character, including the trailing space.
            String status = response.body().getResponse();
            String message = response.body().getMessage();
            if (status.equals("Success")) {
                Toast.makeText(this.expenses, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Both values are stored on the activity before any print path starts.
                this.expenses.operationId = response.body().getInvoiceId();
                this.expenses.referenceNumber = response.body().getBillRefNumber();
                // Pick the print path for this terminal
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // The pax print runs on a new background thread rather than the callback
                    // thread.
                    new Thread(new DeferredStartRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    this.expenses.printReceiptList();
                } else if (this.expenses.printerType.equals("wireless")) {
                    this.expenses.printReceiptText();
                } else if (this.expenses.printerType.equals("bluetooth")) {
                    this.expenses.findPairedPrinters();
                }
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                // Session is no longer valid: clear it and go back to login
                this.expenses.sessionHelper.clearSession();
                Intent intent = new Intent(this.expenses, Login.class);
                // These flags clear the existing task, so back does not return to the payment
                // screen after the session is dropped.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.expenses.startActivity(intent);
            } else {
                // The pay button is re-enabled so the user can retry after a rejected payment.
                this.expenses.pay.setClickable(true);
                Toast.makeText(this.expenses, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.expenses.pay.setClickable(true);
            PayExpenses2 payExpenses2 = this.expenses;
            Toast.makeText(payExpenses2, payExpenses2.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        this.expenses.messageHelper.dismiss();
        // On a transport failure the button is re-enabled. The toast then depends on the cause: a
        // timeout shows notConnect, an ApiException shows err_try, and anything else shows
        // try_again.
        this.expenses.pay.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            PayExpenses2 payExpenses2 = this.expenses;
            Toast.makeText(payExpenses2, payExpenses2.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            PayExpenses2 payExpenses2 = this.expenses;
            Toast.makeText(payExpenses2, payExpenses2.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            PayExpenses2 payExpenses2 = this.expenses;
            Toast.makeText(payExpenses2, payExpenses2.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    PaymentResponseCallback(PayExpenses2 payExpenses2) {
        this.expenses = payExpenses2;
    }
}
