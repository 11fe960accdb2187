/*
 * Turns the Retrofit result of an insurance bill payment into UI steps on the PayInsurances
 * activity it holds, reading and writing that activity's fields directly. Both callbacks first
 * dismiss helper. Failures and most non-"Success" replies re-enable payLayout and show a toast,
 * but a session error clears prefs and opens Login instead. A "Success" reply stores the invoice
 * id and bill reference on the activity, then starts at most one receipt route, picked by device
 * name or printerType.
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

class InsurancePaymentCallback implements Callback<PayBill> {
    final PayInsurances insurances;

    InsurancePaymentCallback(PayInsurances act) {
        this.insurances = act;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        // Dismissing first stops the indicator from outliving the call; re-enabling payLayout lets
        // the user submit again.
        insurances.helper.dismiss();
        insurances.payLayout.setClickable(true);
        // SocketTimeoutException is tested first, so a timeout always shows notConnect; any
        // throwable not matched falls through to try_again.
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
        // A successful status with an empty body fails this test and gets the generic
        // pleaseTryagain toast.
        if (response.isSuccessful() && response.body() != null) {
            String result = response.body().getResponse();
            String message = response.body().getMessage();
            // equals is called on result, so the body needs a response value here; message is
            // compared only when result is "Error".
            if (result.equals("Success")) {
                Toast.makeText(insurances, R.string.paiddone, Toast.LENGTH_LONG).show();
                // These are set before any print route below starts, so the ids are already in
                // place when those methods run.
                insurances.operationNumber = response.body().getInvoiceId();
                insurances.referenceNumber = response.body().getBillRefNumber();
                // Device name is checked before printerType, so a name containing "pax" always
                // takes the threaded path. If nothing matches, nothing is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
                    // Runs the work on a new thread instead of inside this callback.
                    new Thread(new RefreshRunnable(this)).start();
                } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
                    insurances.printReceiptAsync();
                } else if (insurances.printerType.equals("wireless")) {
                    insurances.printReceipt();
                } else if (insurances.printerType.equals("bluetooth")) {
                    insurances.showPairedDevices();
                }
            } else if(result.equals("Error") && message.equals("Invalied SecretKey ")) {
                // The session is cleared before Login starts; payLayout stays unclickable here, as
                // on the success path.
                insurances.prefs.clearSession();
                Intent intent = new Intent(insurances, Login.class);
                // CLEAR_TASK with NEW_TASK leaves Login alone on the stack, so back cannot return here once the
                // user data is cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                insurances.startActivity(intent);
            } else{
                insurances.payLayout.setClickable(true);
                Toast.makeText(insurances, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            insurances.payLayout.setClickable(true);
            Toast.makeText(insurances, insurances.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
