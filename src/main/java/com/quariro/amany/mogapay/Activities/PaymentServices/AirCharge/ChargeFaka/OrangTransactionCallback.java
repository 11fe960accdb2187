/*
 * Handles the enquiry that prices an OrangAhsanNas charge before the user confirms it. Both
 * outcomes dismiss progressHelper and make enquiryLayout clickable again. A "Success" body stores
 * the provider amount, service cost, commission, end-user total and the hasEnoughCredit flag, then
 * opens showChargeDialog. An "Error" with the invalid-key text clears userInfo's session and
 * restarts at Login. Any other server message is shown as a short toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrangTransactionCallback implements Callback<ModelEnquiry> {


    final OrangAhsanNas owner;

    OrangTransactionCallback(OrangAhsanNas orangAhsanNas) {
        owner=orangAhsanNas;
    }

    public void onFailure(Call<ModelEnquiry> call, Throwable th) {
        owner.progressHelper.dismiss();
        owner.enquiryLayout.setClickable(true);
        // A timeout is checked first, then ServerError, and any other Throwable gets the generic
        // retry text.
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(owner, owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(owner, owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        owner.progressHelper.dismiss();
        owner.enquiryLayout.setClickable(true);
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry body = response.body();
            String status = body.getResponse();
            String message = body.getMessage();
            if (status.equals("Success")) {
                // Every value is stored before showChargeDialog runs, so the dialog can show the
                // current amounts.
                owner.chargeValue = body.getAmountInServiceProvider();
                owner.serviceCost = body.getServiceCost();
                owner.commission = body.getCommission();
                owner.totalCost = body.getEndUserPay();
                owner.hasEnoughCredit = body.isBalancePayable();
                owner.showChargeDialog();
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                owner.userInfo.clearSession();
                Intent intent = new Intent(owner, Login.class);
                // These flags leave Login as the only activity in a new task, so Back cannot
                // return to the charge screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            } else {
                Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx status or a missing body shows the generic message, and enquiryLayout
            // stays clickable so the user can ask again.
            Toast.makeText(owner, owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
