/*
 * Handles the reply to the bill enquiry that SubmitNumberListener sends. The number of the enquiry
 * has already been checked. A successful reply copies the amounts, the credit state and the new
 * service ID onto the MobileBills activity and then opens the charge dialog. The expired-key error
 * clears the session and returns to Login. Any other error, bad reply or failed call shows a
 * toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BillInquiryCallback implements Callback<ModelEnquiry> {
    final MobileBills bills;

    BillInquiryCallback(MobileBills bills) {
        this.bills = bills;
    }

    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        // Closes the progress dialog that SubmitNumberListener created as printerErrorHandler, and
        // makes enquiryButton clickable again, which that listener turned off. Both run first, so
        // every outcome below ends with the screen usable again.
        bills.printerErrorHandler.dismiss();
        bills.enquiryButton.setClickable(true);
        if (response.isSuccessful() && response.body() != null) {
            final ModelEnquiry model = response.body();
            String status = model.getResponse();
            String msgError = model.getMessage();
            // The value from getResponse() is matched exactly and case-sensitively, so "success"
            // falls through to the toast branch.
            if (status.equals("Success")) {
                bills.chargeAmount = model.getAmountInServiceProvider();
                bills.serviceCost = model.getServiceCost();
                bills.commission = model.getCommission();
                bills.totalCost = model.getEndUserPay();
                bills.enoughCredit = model.isBalancePayable();
                bills.canUpdate = model.isInvoiceIsPending();
                bills.newServiceId = model.getNewServiceId();
                // lastCredit is later parsed as a double and compared with the edited total in
                // PaymentInquiryCallback.
                bills.lastCredit = model.getLasttCredit();
                // Every field above is set before the dialog opens.
                bills.showAirChargeDialog();
            } else if (status.equals("Error") && msgError.equals("Invalied SecretKey ")) {
                bills.merchantInfo.clearSession();
                Intent login = new Intent(bills, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                bills.startActivity(login);
            } else {
                Toast.makeText(bills, msgError, Toast.LENGTH_SHORT).show();
            }
        } else {
            // This branch is reached on a non-2xx status or on a successful response with an empty
            // body.
            Toast.makeText(bills, bills.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        bills.printerErrorHandler.dismiss();
        bills.enquiryButton.setClickable(true);
        // Timeouts, com.android.volley.ServerError and any other failure each show their own message.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(bills, bills.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
