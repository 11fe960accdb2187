/*
 * Handles the reply to a pay-with-params request for PayInsurances. Network failures and
 * non-success replies show a toast. A success reply stores the invoice id and bill reference on
 * the activity, then picks one print route: a background PaxRetryTask, printReceiptAsync,
 * printReceipt or showPairedDevices. An "Error" reply with the rejected-key message clears the
 * session and restarts at Login in a cleared task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;
import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the payWithParams reply for PayInsurances. Every path except success and an invalid key
 * makes payLayout clickable again so the user can retry.
 */
class InsuranceParamsPaymentCallback implements Callback<PayBill> {
    final PayInsurances activity;

    InsuranceParamsPaymentCallback(PayInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // The progress indicator is dismissed on every outcome before anything else runs.
        activity.helper.dismiss();
        activity.payLayout.setClickable(true);
        // Timeouts are tested before ApiException, and any other throwable gets the generic retry
        // text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }
        else if (t instanceof ApiException) {

            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(activity, activity.getResources().getString((R.string.try_again)), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        activity.helper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String result = response.body().getResponse();
            String alertResult = response.body().getMessage();
            // Only the exact, case-sensitive string "Success" counts as paid, and getResponse must
            // not be null here because equals is called on it.
            if (result.equals("Success")) {
                Toast.makeText(activity, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Both numbers are stored before any print route starts.
                activity.operationNumber = response.body().getInvoiceId();
                activity.referenceNumber = response.body().getBillRefNumber();

                // pax device
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // نفذ الطباعة في ثريد خفيف
                    new Thread(new PaxRetryTask(this)).start();
                }

                // morefun device
                else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    // Reached only when the lower-cased device name contains "morefun" but not
                    // "pax", because pax is tested first.
                    activity.printReceiptAsync();

                } else {
                    // wireless POS
                    if (activity.printerType.equals("wireless")) {
                        // Used only for devices matching neither name. A printerType other than
                        // exactly "wireless" or "bluetooth" prints no receipt, and payLayout is
                        // not re-enabled on this path.
                        activity.printReceipt();
                    }

                    // bluetooth
                    else if (activity.printerType.equals("bluetooth")) {
                        activity.showPairedDevices();
                    }
                }
            } else if (result.equals("Error") && alertResult.equals("Invalied SecretKey ")) {
                // The message must match exactly, trailing space included; payLayout is left as it
                // is because Login replaces the task.
                activity.prefs.clearSession();
                Intent intent = new Intent(activity, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                // Any other reply, such as "Error" with a different message, allows a retry and
                // shows the server's message as sent.
                activity.payLayout.setClickable(true);
                Toast.makeText(activity, alertResult, Toast.LENGTH_SHORT).show();
            }

        } else {
            // A non-2xx status or a null body ends here.
            activity.payLayout.setClickable(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
