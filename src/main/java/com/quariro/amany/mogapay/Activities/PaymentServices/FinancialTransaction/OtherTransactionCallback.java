/*
 * Handles the Retrofit reply to an enquiry made from the FinancialTransactionOther screen, writing
 * results straight into that screen's fields. Every reply, failed or not, first makes the enquiry
 * layout clickable again and dismisses the screen's printerDialogs, so the user can retry. A
 * "Success" reply fills in the quoted amounts, fee, detail list, references and credit flags, and
 * only then calls showConfirmDialog. An invalid-key error logs the user out, and any other reply
 * shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtherTransactionCallback implements Callback<ModelEnquiry> {
    final FinancialTransactionOther other ;
    /**
     * Hold the status and message of the latest reply; as fields they keep the last values seen by
     * this instance.
     */
    String Status, message ;
    OtherTransactionCallback(FinancialTransactionOther financialTransactionOther){
        this.other = financialTransactionOther ;
    }
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        other.enquiryLayout.setClickable(true);
        other.printerDialogs.dismiss();
        // Timeouts, com.android.volley.ServerError failures and all other errors each show a different message.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(other, other.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(other, other.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(other, other.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        other.enquiryLayout.setClickable(true);
        other.printerDialogs.dismiss();
        // A non-2xx status or an empty body skips reading the reply and falls to the generic
        // pleaseTryagain toast.
        if (response.isSuccessful() && response.body() != null) {
            Log.e("** res", response.body().toString());
            ModelEnquiry s = response.body();
            Status = s.getResponse();
            message = s.getMessage();
            // The status is matched exactly and case-sensitively, so for example "success" takes
            // the toast path.
            if (Status.equals("Success")) {
                other.newServiceId = s.getNewServiceId();
                other.chargeAmount = s.getAmountInServiceProvider();
                other.totalCost = s.getEndUserPay();
                other.feeValue = s.getCommission();
                other.serviceCost = s.getServiceCost();
                other.hasEnoughCredit = s.isBalancePayable();
                other.detailItems = new ArrayList<>();
                // The empty list built on the line above is replaced here, so detailItems ends up
                // as whatever list the reply returns.
                other.detailItems = s.getDynamicList();
                other.extraReference = s.getCprid();
                other.maxValue = s.getLasttCredit();
                other.showConfirmDialog();
            } else if (Status.equals("Error") && message.equals("Invalied SecretKey ")) {
                // Session is no longer valid: clear it and return to login
                other.sessionPrefs.clearSession();
                Intent gotohome = new Intent(other, Login.class);
                // These flags start Login in a fresh task with the back stack cleared, so Back
                // cannot return to this screen.
                gotohome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                other.startActivity(gotohome);
            } else {
                Toast.makeText(other, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(other, other.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
