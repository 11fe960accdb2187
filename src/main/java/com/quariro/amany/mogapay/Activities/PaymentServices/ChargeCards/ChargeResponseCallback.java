/*
 * Handles the enquiry reply that prices a charge before it is paid. On "Success" it copies the
 * amounts and the payable flag into ChargeCards fields and opens the charge dialog. An "Error"
 * with the exact message "Invalied SecretKey " clears the session and sends the user to Login; any
 * other reply shows the server's message. Both the failure path and the reply path first dismiss
 * printerHelper progress.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChargeResponseCallback implements Callback<ModelEnquiry>{
    final ChargeCards chargeCards;

    ChargeResponseCallback(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        chargeCards.printerHelper.dismiss();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        chargeCards.printerHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry responseEnquiry = response.body();
            String responseCode = responseEnquiry.getResponse();
            String responseMessage = responseEnquiry.getMessage();
            if (responseCode.equals("Success")) {
                //Get values from response
                chargeCards.cardValue = responseEnquiry.getAmountInServiceProvider();
                // serviceCost is taken from getServiceCost.
                chargeCards.serviceCost = responseEnquiry.getServiceCost();
                chargeCards.commission = responseEnquiry.getCommission();
                chargeCards.totalCost = responseEnquiry.getEndUserPay();
                chargeCards.hasEnoughCredit = responseEnquiry.isBalancePayable();
                //Open the charge dialog
                chargeCards.showAirChargeDialog();
            } else if (responseCode.equals("Error") && responseMessage.equals("Invalied SecretKey ")){
                chargeCards.sessionHelper.clearSession();
                //Send user back to login screen
                Intent listIntent2 = new Intent(chargeCards, Login.class);
                // CLEAR_TASK together with NEW_TASK starts Login in a fresh task, so Back cannot
                // return to this screen after the session is cleared.
                listIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                chargeCards.startActivity(listIntent2);
            } else {
                Toast.makeText(chargeCards, responseMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
