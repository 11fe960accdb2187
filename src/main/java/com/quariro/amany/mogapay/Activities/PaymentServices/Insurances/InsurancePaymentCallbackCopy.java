/*
 * Handles the PayBill reply to an insurance payment for the PayInsurances activity it was built
 * with. onFailure and onResponse both dismiss helper first. A "Success" body saves the invoice id
 * and bill reference on the activity and picks one receipt route. A session error clears prefs and
 * restarts at Login. Every other outcome re-enables payLayout and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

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

class InsurancePaymentCallbackCopy implements Callback<PayBill> {
    final PayInsurances insurances;


    InsurancePaymentCallbackCopy(PayInsurances act) {
        this.insurances = act;
    }
    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        insurances.helper.dismiss();
        insurances.payLayout.setClickable(true);
        // The exception type picks the message: a timeout gives notConnect, ApiException gives
        // err_try, and anything else gives try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(insurances, insurances.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(insurances, insurances.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(insurances, insurances.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        insurances.helper.dismiss();
        // Both checks are needed: an HTTP error or an empty body goes to the pleaseTryagain branch
        // below.
        if (response.isSuccessful() && response.body() != null) {
            String result = response.body().getResponse();
            String message = response.body().getMessage();
            if (result.equals("Success")) {
                Toast.makeText(insurances, R.string.paiddone, Toast.LENGTH_LONG).show();
                insurances.operationNumber = response.body().getInvoiceId();
                insurances.referenceNumber = response.body().getBillRefNumber();
                // Order matters: "pax" beats "morefun", and both beat printerType. With no match,
                // no receipt step runs.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // PaxRetryRunnable gets this callback and reaches the activity through its
                    // insurances field, so printPaxReceipt runs on a new thread.
                    new Thread(new PaxRetryRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    insurances.printReceiptAsync();
                } else if (insurances.printerType.equals("wireless")) {
                    insurances.printReceipt();
                } else if (insurances.printerType.equals("bluetooth")) {
                    insurances.showPairedDevices();
                }
            } else if(result.equals("Error") && message.equals("Invalied SecretKey ")) {
                insurances.prefs.clearSession();
                Intent intent = new Intent(insurances, Login.class);
                // NEW_TASK with CLEAR_TASK empties the task before Login starts, so back cannot
                // reach this screen after the session is cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                insurances.startActivity(intent);
            } else {
                // Any other reply, including "Error" with a different message, re-enables
                // payLayout and shows the server's message as it is.
                insurances.payLayout.setClickable(true);
                Toast.makeText(insurances, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            insurances.payLayout.setClickable(true);
            Toast.makeText(insurances, insurances.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
