/*
 * Retrofit callback for the enquiry that prices a charge on AirChargeTotal. Every outcome first
 * dismisses errorHandler's progress. A Success response copies the provider amount, service cost,
 * commission, end-user total and payability flag into the activity and opens the confirm dialog. A
 * rejected secret key clears the session and goes to Login, and the remaining outcomes make
 * detailsLayout clickable again and show a toast.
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

class ChargeTotalCallback implements Callback<ModelEnquiry> {
    final AirChargeTotal total;

    ChargeTotalCallback(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        total.errorHandler.dismiss();
        total.detailsLayout.setClickable(true);
        // The toast depends only on the throwable's type: SocketTimeoutException, Volley
        // ServerError, or anything else.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(total, total.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(total, total.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(total, total.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        total.errorHandler.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ModelEnquiry mod = response.body();
            String res = mod.getResponse();
            String message = mod.getMessage();
            if (res.equals("Success")) {
                // All five values are assigned before showConfirmDialog runs, so the dialog sees
                // this response's figures. enoughCredit comes from isBalancePayable.
                total.chargeAmount = mod.getAmountInServiceProvider();
                total.serviceCost = mod.getServiceCost();
                total.commission = mod.getCommission();
                total.totalCost = mod.getEndUserPay();
                total.enoughCredit = mod.isBalancePayable();
                total.showConfirmDialog();
            } else if (res.equals("Error") && message.equals("Invalied SecretKey ")) {
                total.sessionStore.clearSession();
                Intent intent = new Intent(total, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                total.startActivity(intent);
            } else {
                total.detailsLayout.setClickable(true);
                Toast.makeText(total, message, Toast.LENGTH_SHORT).show();

            }
        } else {
            // A non-success HTTP status or a null body lands here and gets a fixed pleaseTryagain
            // toast instead of the server's message.
            total.detailsLayout.setClickable(true);
            Toast.makeText(total, total.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }
}
