/*
 * Handles the reply to a gas bill enquiry made from NatGasBills. On a usable "Success" reply it
 * copies the bill amounts and the credit flag into fields of that screen and then opens its
 * confirmation dialog. A session-key error clears the stored session and restarts at Login. Every
 * other reply, and any network failure, ends in a toast. The loading dialog is closed first in
 * both onResponse and onFailure.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;
import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BillResponseCallback implements Callback<ModelEnquiry> {
    /**
     * The screen that started the request: it supplies the loading helper, the session store, the
     * context for toasts and intents, and the fields that receive the bill values.
     */
    final NatGasBills bills;

    BillResponseCallback(NatGasBills bills) {
        this.bills  = bills;
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        // Dismissing before any branch means the loading indicator closes on success, on error and
        // on an unusable reply alike.
        bills.loadingHelper.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry responseEntity = response.body();
            String responseStatus = responseEntity.getResponse();
            String description = responseEntity.getMessage();

            // The status is matched exactly and with case. Any status other than "Success", or the
            // session-key error text, falls through to a toast that shows the server's own
            // message.
            if (responseStatus.equals("Success")) {
                // All five fields are written before showAirChargeDialog, so the dialog reads this
                // reply's values rather than those of an earlier enquiry.
                bills.billValue = responseEntity.getAmountInServiceProvider();
                bills.serviceCost = responseEntity.getServiceCost();
                bills.commission = responseEntity.getCommission();
                bills.totalCost = responseEntity.getEndUserPay();
                bills. hasEnoughCredit = responseEntity.isBalancePayable();

                bills.showAirChargeDialog();
            } else if (responseStatus.equals("Error")
                    && description.equals("Invalied SecretKey ")) {
               // The session is cleared before Login starts. The flags then clear the task, so
               // Back cannot return to this screen with an invalid key.
               bills.userData.clearSession();

                Intent intent = new Intent( bills, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                bills.startActivity(intent);
            } else
                Toast.makeText(bills, description, Toast.LENGTH_SHORT).show();

        }
        else
            Toast.makeText(bills, bills.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {

       bills.loadingHelper.dismiss();

        // The instanceof checks run in order, so a timeout gets the notConnect text. Only a volley
        // ServerError gets err_try, and any other Throwable gets try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(bills, bills.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
