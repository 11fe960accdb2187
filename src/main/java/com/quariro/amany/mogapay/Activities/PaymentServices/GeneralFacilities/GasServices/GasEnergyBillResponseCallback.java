/*
 * Handles the reply to the gas bill inquiry. Each path first dismisses the shared progress dialog.
 * A transport failure gives a toast chosen by exception type. A body is read by its response text
 * and either fills the bill's amount fields and opens its dialog, signs the agent out, or shows
 * the server's message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the bill inquiry.
 * On success shows {@link GasCompanyEnergyBill#showAirChargeDialog()} with amounts from the response.
 */
class GasEnergyBillResponseCallback implements Callback<ModelEnquiry> {

    /**
     * The activity whose dialog helper, session and bill fields this callback reads and writes.
     */
    final GasCompanyEnergyBill bill;

    GasEnergyBillResponseCallback(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        bill.dialogHelper.dismiss();
        // Timeouts and server errors get their own string resources; any other throwable falls
        // back to the generic retry text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(bill, bill.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bill, bill.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        bill.dialogHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry enquiry = response.body();
            String responseMessage = enquiry.getResponse();
            String errorMessage = enquiry.getMessage();
            // The match is exact and case-sensitive, so any other text, including another casing
            // of Success, falls through to the checks below.
            if (responseMessage.equals("Success")) {
                // All amounts and the payable flag are stored before showAirChargeDialog() so the
                // dialog can show them.
                bill.billValue = enquiry.getAmountInServiceProvider();
                bill.serviceCost             = enquiry.getServiceCost();
                bill.commission              = enquiry.getCommission();
                bill.totalCost              = enquiry.getEndUserPay();
                bill.hasEnoughCredit          = enquiry.isBalancePayable();
                bill.showAirChargeDialog();

            } else if (responseMessage.equals("Error") && errorMessage.equals("Invalied SecretKey ")) {
                // The session is cleared before Login starts, and the task flags empty the back
                // stack, so Back cannot return to this screen.
                bill.userSession.clearSession();
                Intent loginIntent = new Intent(bill, Login.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                bill.startActivity(loginIntent);

            } else {
                Toast.makeText(bill, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached for a non-2xx status or an empty body; no fields on the activity are
            // touched.
            Toast.makeText(bill, bill.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
