/*
 * Handles the Retrofit reply to an ActiveOrangeMoney payment request. A body whose response is
 * Done stores the invoice and reference numbers on the activity. It then starts one print path,
 * chosen by device name and, failing that, by printerType. Other replies re-enable activeLayout
 * and show the server message, except one Error case that clears the session and opens Login.
 * Transport failures pick a toast by exception type.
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

class ActiveOrangeMoneyPaymentCallback implements Callback<PayBill> {
    final ActiveOrangeMoney activity;

    ActiveOrangeMoneyPaymentCallback(ActiveOrangeMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        // Dismissed first on every response, so no branch below has to close it again.
        this.activity.dialogHelper.dismiss();
        if (!response.isSuccessful() || response.body() == null) {
            this.activity.activeLayout.setClickable(true);
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        // Assumes the body carries a response string, since the branch choice below calls equals
        // on it.
        String result = response.body().getResponse();
        String errMsg = response.body().getMessage();
        if (result.equals("Done")) {
            Toast.makeText(this.activity, R.string.paiddone, Toast.LENGTH_LONG).show();
            // Stored before any print path starts, so printing runs after the activity already
            // holds the new numbers.
            this.activity.operationNumber = response.body().getInvoiceId();
            this.activity.referenceNumber = response.body().getBillRefNumber();
            // Print the receipt on the device's own printer or on the chosen external one
            if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                // Names are lowercased first, so PAX in any case takes this branch, and it wins
                // over the morefun and printerType checks.
                new Thread(new RefreshRunnable(this)).start();
            } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                this.activity.printWithManager();
            } else if (this.activity.printerType.equals("wireless")) {
                this.activity.printWithService();
            } else if (this.activity.printerType.equals("bluetooth")) {
                this.activity.showPairedDevices();
            }
        } else if (!result.equals("Error") || !errMsg.equals("Invalied SecretKey ")) {
            this.activity.activeLayout.setClickable(true);
            Toast.makeText(this.activity, errMsg, Toast.LENGTH_SHORT).show();
        } else {
            // activeLayout is not re-enabled here, because the task-clearing flags leave no
            // earlier screen behind Login.
            this.activity.userSession.clearSession();
            Intent intentLogin = new Intent(this.activity, Login.class);
            // Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK = 0x04000000 (CLEAR_TOP) | 0x00008000 (CLEAR_TASK), with NEW_TASK.
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intentLogin);
        }
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        this.activity.activeLayout.setClickable(true);
        this.activity.dialogHelper.dismiss();
        // instanceof also matches subclasses; any throwable not matched below gets the try_again
        // toast.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
