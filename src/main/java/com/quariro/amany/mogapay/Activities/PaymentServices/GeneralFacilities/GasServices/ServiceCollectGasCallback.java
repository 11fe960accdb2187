/*
 * Handles the reply to the gas bill enquiry made from the service collect screen. Both outcomes
 * first dismiss the shared loader. A failure shows a toast for timeout, ServerError or anything
 * else. A reply is routed by its response string: "Success" copies the bill figures onto the
 * screen and opens its confirm dialog, and "Error" either logs out or shows the server's message.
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
import com.android.volley.ServerError;

class ServiceCollectGasCallback implements Callback<ModelEnquiry> {

    final ServiceCollectGas gas;

    ServiceCollectGasCallback(ServiceCollectGas serviceCollectGas) {
        this.gas = serviceCollectGas;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {

        gas.loader.dismiss();

        if (t instanceof SocketTimeoutException) {
            Toast.makeText(gas, gas.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {

            Toast.makeText(gas, gas.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(gas, gas.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        gas.loader.dismiss();

        // A non-2xx status and an empty body get the same retry toast; past this check body() is
        // non-null.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(gas, gas.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }

        String result = response.body().getResponse();
        String message = response.body().getMessage();

        switch (result) {

            case "Success":
                // All five values are set before showConfirmDialog, so the dialog shows this
                // enquiry's amounts and credit flag.
                gas.billValue = response.body().getAmountInServiceProvider();
                gas.serviceCost = response.body().getServiceCost();
                gas.commission = response.body().getCommission();
                gas.totalCost = response.body().getEndUserPay();
                gas.hasEnoughCredit = response.body().isBalancePayable();
                gas.showConfirmDialog();

                break;

            case "Error":
                // Only this exact text, trailing space included, clears the session; any other
                // Error message is shown as a toast.
                if (message.equals("Invalied SecretKey ")) {
                    gas.session.clearSession();
                    Intent intent = new Intent(gas, Login.class);

                    // CLEAR_TASK with NEW_TASK empties the task, so Back after logout cannot reach
                    // this screen.
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                    );

                    gas.startActivity(intent);

                } else {
                    Toast.makeText(gas, message, Toast.LENGTH_SHORT).show();

                }
                break;

            default:
                // Any other response string, such as "Pending", shows the server's message
                // unchanged.
                Toast.makeText(gas, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
