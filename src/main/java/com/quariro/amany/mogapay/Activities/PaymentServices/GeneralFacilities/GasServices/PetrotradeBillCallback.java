/*
 * Handles the reply to a bill enquiry started from a PetrotradeBill screen. Both callbacks first
 * dismiss that screen's progress dialog. A failure shows a toast chosen by exception type. A
 * usable response does one of three things: it copies the amounts into the screen and opens its
 * confirmation dialog, it clears the session and sends the user to login, or it shows the server's
 * message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;
import app.model2.ModelEnquiry;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PetrotradeBillCallback implements Callback<ModelEnquiry> {

    /**
     * Screen whose progress dialog, amount fields, settings and confirm dialog this callback reads
     * and writes directly.
     */
    final PetrotradeBill bill;

    PetrotradeBillCallback(PetrotradeBill bill) {
        this.bill = bill;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        bill.progressDialog.dismiss();
        // Timeouts, ApiException and any other throwable each map to a different string resource.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ApiException)
            Toast.makeText(bill, bill.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(bill, bill.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        bill.progressDialog.dismiss();
        // A non-2xx status or a missing body falls through to the generic pleaseTryagain toast at
        // the end.
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry body = response.body();
            String response_var = body.getResponse();
            String message = body.getMessage();

            // A "Success" reply fills the five fields that bill.showConfirmDialog then displays,
            // so they are assigned before that call.
            if (response_var.equals("Success")) {
                bill.billAmount = body.getAmountInServiceProvider();
                bill.serviceCost = body.getServiceCost();
                bill.commission = body.getCommission();
                bill.totalCost = body.getEndUserPay();
                bill.hasEnoughCredit = body.isBalancePayable();
                bill.showConfirmDialog();
            } else if (response_var.equals("Error") && message.equals("Invalied SecretKey ")) {
                // Only an "Error" whose message matches this text exactly, trailing space
                // included, gets here. It clears the stored session and restarts at Login as a new
                // task, dropping the back stack.
                bill.settings.clearSession();
                Intent mIntent = new Intent(bill, Login.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                bill.startActivity(mIntent);
            } else {
                Toast.makeText(bill, (message), Toast.LENGTH_SHORT).show();
            }
        } else Toast.makeText(bill, bill.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
    }
}
