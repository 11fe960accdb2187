/*
 * Retrofit callback for sendPayment. It always dismisses the progress dialog and, on success,
 * stores the invoice and reference numbers on the activity for the receipt. It then prints through
 * the path chosen by device name or printer type. A secret-key error ends the session and opens
 * Login. Other errors show the server message and unlock the pay layout so the user can retry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<PayBill> {
    final UniversityExpensesPay pay;

    PaymentCallback(UniversityExpensesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        pay.printHelper.dismiss();
        pay.payLayout.setClickable(true);
        // A timeout, an ApiException, and any other throwable each map to a different message.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ApiException)
            Toast.makeText(pay, pay.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(pay, pay.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        pay.printHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String res = response.body().getResponse();
            String msg = response.body().getMessage();
            if (res.equals("Success")) {
                // These must be set before any print path below runs, since the receipt methods
                // read them from the activity.
                pay.operationNumber = response.body().getInvoiceId();
                pay.referenceNumber = response.body().getBillRefNumber();
                Toast.makeText(pay, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Device name is checked before printerType, so PAX and MoreFun devices use their
                // built-in printers whatever printerType holds. If nothing matches, no receipt is
                // printed. Only the PAX path runs on a new thread.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax"))
                    new Thread(new PrinterStartRunnable(this)).start();
                else if (DeviceInfo.deviceName.toLowerCase().contains("morefun"))
                    pay.printReceiptItems();
                else if (pay.printerType.equals("wireless"))
                    pay.printReceipt();
                else if (pay.printerType.equals("bluetooth"))
                    pay.findPairedDevices();
            } else if (res.equals("Error") && msg.equals("Invalied SecretKey ")) {
                // Clears the stored session before Login opens; the flags drop this task so Back
                // cannot return to the paid bill.
                pay.settings.clearSession();
                Intent i = new Intent(pay, Login.class);
                i.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                pay.startActivity(i);
            } else {
                Toast.makeText(pay, msg, Toast.LENGTH_SHORT).show();
                // The pay layout is unlocked only on error paths; after a successful payment it
                // stays locked so the bill is not paid twice.
                pay.payLayout.setClickable(true);
            }
        } else {
            pay.payLayout.setClickable(true);
            Toast.makeText(pay, pay.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

}
