/*
 * Handles the server's reply to the charge enquiry sent from AirCharge. Both outcomes first
 * dismiss the progress held by printHelper and make detailsLayout clickable again. When the body's
 * response is "Success", the code copies the amount, service cost, commission, total and balance
 * flag into AirCharge fields and only then opens the confirm dialog. An "Invalied SecretKey "
 * error clears the session and restarts at Login. Any other reply, and any failure, only shows a
 * toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChargeRequestCallback implements Callback<ModelEnquiry> {
    ChargeRequestCallback(AirCharge paramAirCharge) {
        charge = paramAirCharge;
    }
    final AirCharge charge;

     @Override
     public void onFailure(Call<ModelEnquiry> paramCall, Throwable paramThrowable) {
        this.charge.printHelper.dismiss();
        this.charge.detailsLayout.setClickable(true);
         // Timeouts are tested first, so they always get notConnect. The com.android.volley.ServerError case gets
         // err_try, and anything else gets try_again.
         boolean bool = paramThrowable instanceof SocketTimeoutException;
         if (bool) {
             Toast.makeText(this.charge, this.charge.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

             return;
         }if (paramThrowable instanceof com.android.volley.ServerError) {
             Toast.makeText(this.charge, this.charge.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
             return;
         }
        Toast.makeText(this.charge, this.charge.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

     @Override
     public void onResponse(Call<ModelEnquiry> paramCall, Response<ModelEnquiry> paramResponse) {
        this.charge.printHelper.dismiss();
        this.charge.detailsLayout.setClickable(true);
         // A non-2xx status or an empty body falls through to the generic pleaseTryagain toast,
         // and getResponse is never read.
         if (paramResponse.isSuccessful() && paramResponse.body() != null) {
             ModelEnquiry modelEnquiry = paramResponse.body();
             String str1 = modelEnquiry.getResponse();
             String str2 = modelEnquiry.getMessage();
             // getResponse must be non-null here, since equals is called on it. The match is exact
             // and case-sensitive.
             if (str1.equals("Success")) {

                 this.charge.chargeValue = modelEnquiry.getAmountInServiceProvider();
                 this.charge.serviceCost = modelEnquiry.getServiceCost();
                 this.charge.commission = modelEnquiry.getCommission();
                 this.charge.totalCost = modelEnquiry.getEndUserPay();
                 this.charge.hasEnoughCredit = modelEnquiry.isBalancePayable();
                 this.charge.showConfirmDialog();
             } else if (str1.equals("Error") && str2.equals("Invalied SecretKey ")) {

                 this.charge.userSession.clearSession();
                 Intent localIntent = new Intent(this.charge, Login.class);
                 // NEW_TASK together with CLEAR_TASK removes every activity in the task before
                 // Login starts, so back cannot return to the charge screen.
                 localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                 this.charge.startActivity(localIntent);
             } else {
                 this.charge.detailsLayout.setClickable(true);
                 // Other replies show the server's message text unchanged.
                 Toast.makeText(this.charge, str2, Toast.LENGTH_SHORT).show();
             }
         } else {
             this.charge.detailsLayout.setClickable(true);
             Toast.makeText(this.charge, this.charge.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
         }
    }
}
