/*
 * Receives the price enquiry started by BrokerAdvertisements.fetchPrice. On success it copies the
 * amounts and the payable flag into the activity's fields and opens the confirmation dialog, which
 * displays them. The later payment request sends serviceCost, commission and totalCost from those
 * same fields. Failures re-enable the pay button so the user can ask again.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BrokerAdsPriceCallback implements Callback<ModelEnquiry> {
    final BrokerAdvertisements adsActivity;

    BrokerAdsPriceCallback(BrokerAdvertisements adsActivity) {
        this.adsActivity = adsActivity;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        adsActivity.loadingDialog.dismiss();
        // Same message mapping as the payment callback: timeout gives notConnect, ServerError
        // gives err_try, and any other error gives try_again.
        adsActivity.payButton.setClickable(true);
        if (t instanceof SocketTimeoutException)
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();


    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        adsActivity.loadingDialog.dismiss();
        // A non-2xx status or a null body is a generic failure; the return keeps the code below
        // from reading the body.
        if (!response.isSuccessful() || response.body() == null) {
            adsActivity.payButton.setClickable(true);
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        ModelEnquiry info = response.body();
        String response1 = info.getResponse();
        String message = info.getMessage();

        if (response1.equals("Success")) {
            // These fields must be set before showConfirmDialog runs, since it reads them;
            // totalCost takes the end-user amount from the response.
            adsActivity.amountInServiceProvider = info.getAmountInServiceProvider();
            adsActivity.serviceCost = info.getServiceCost();
            adsActivity.commission = info.getCommission();
            adsActivity.totalCost = info.getEndUserPay();
            // canSend decides whether the dialog shows its send button; when it is false the user
            // sees the price but cannot pay.
            adsActivity.canSend = info.isBalancePayable();

            adsActivity.showConfirmDialog();
        } else if (response1.equals("Error") && message.equals("Invalied SecretKey ")) {
            adsActivity.sessionManager.clearSession();
            Intent intent = new Intent(adsActivity, Login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            adsActivity.startActivity(intent);

        } else {
            // Any other server result leaves the user on the form with the pay button usable and
            // the server's message shown.
            adsActivity.payButton.setClickable(true);
            Toast.makeText(adsActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
