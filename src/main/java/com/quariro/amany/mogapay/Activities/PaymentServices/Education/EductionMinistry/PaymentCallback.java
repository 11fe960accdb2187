/*
 * Handles the reply to a PayExpenses payment request and updates that activity's fields directly.
 * The progress dialog is dismissed on every reply. 'Success' stores the bill number in
 * paymentNumber, shows a toast and starts printing by device name or printerType. An 'Error'
 * carrying the invalid-key text clears the session and opens Login in a fresh task. Any other
 * result, a failed HTTP status, an empty body or a thrown error makes payExpensesLayout clickable
 * again and explains the outcome in a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.widget.Toast;

import app.model.bill.BillResponse;
import app.payment.receipt.DeviceInfo;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<BillResponse> {
    final PayExpenses expenses;

    PaymentCallback(PayExpenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void onFailure(Call<BillResponse> call, Throwable t) {
        expenses.progressHelper.dismiss();
        // The layout becomes clickable again so the user can retry. Only the toast text depends on
        // the error: a socket timeout, a Volley ServerError, or anything else.
        expenses.payExpensesLayout.setClickable(true);
        if (t instanceof SocketTimeoutException)
            Toast.makeText(expenses, expenses.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof com.android.volley.ServerError)
            Toast.makeText(expenses, expenses.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(expenses, expenses.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<BillResponse> call, Response<BillResponse> response) {
        expenses.progressHelper.dismiss();
        // isSuccessful covers HTTP 200 to 299 only. Anything else, or a body that is null, falls
        // to the generic network message at the end.
        if (response.isSuccessful() && response.body() != null) {
            String res = response.body().getResponse();
            String msg = response.body().getMessage();
            // res is compared before msg is read. The invalid-key check needs both the 'Error'
            // response and the exact message, trailing space included.
            if (res.equals("Success")) {
                // Saved on the activity before any print route runs.
                expenses.paymentNumber = response.body().getBillNumber();
                Toast.makeText(expenses, R.string.paiddone
                        , Toast.LENGTH_LONG).show();
                // The device name is checked before printerType, ignoring case. A device that matches
                // none of the four cases prints no receipt. On PAX, printReceipt runs on its
                // own thread.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    Thread thread = new Thread(new RetryPaymentRunnable(this));
                    thread.start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    expenses.buildReceiptPreview();
                } else if (expenses.printerType.equals("wireless")) {
                    expenses.printReceiptText();
                } else if (expenses.printerType.equals("bluetooth")) {
                    expenses.findPairedDevices();

                }

            } else if (res.equals("Error") && msg.equals("Invalied SecretKey ")) {
                // The session is cleared before Login starts. NEW_TASK with CLEAR_TASK removes the
                // current task, so the user cannot navigate back into it.
                expenses.userSession.clearSession();
                Intent intent = new Intent(expenses, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                expenses.startActivity(intent);
            } else {
                // Only paths that keep the user on this screen re-enable payExpensesLayout. On
                // success or an expired key it stays unclickable.
                expenses.payExpensesLayout.setClickable(true);
                Toast.makeText(expenses, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            expenses.payExpensesLayout.setClickable(true);
            Toast.makeText(expenses, expenses.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
