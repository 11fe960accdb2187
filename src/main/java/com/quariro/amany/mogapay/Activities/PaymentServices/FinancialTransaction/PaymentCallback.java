/*
 * Handles the reply to a service-cost request made for a FinancialTransactionOther activity with
 * the amount the user entered. Both callbacks first dismiss the activity's progress dialog.
 * Failures and unusable replies show a toast. A matching status clears the session and sends the
 * user to Login. A reply whose status check throws fills the bill, service cost and total fields
 * and decides whether the confirm button is shown.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.credit.ServiceCost;
import app.api.net.ApiException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<ServiceCost> {
    final FinancialTransactionOther activity;
    /**
     * Bill amount as typed; it is stored back on the activity and parsed as a whole number for the
     * total.
     */
    final String amount;

    PaymentCallback(FinancialTransactionOther activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onFailure(Call<ServiceCost> call, Throwable t) {
        activity.printerDialogs.dismiss();
        // The toast text depends on the failure type: a timeout, an API error, or anything else.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect)
                    , Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try)
                    , Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again)
                    , Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {
        activity.printerDialogs.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                // Only this exact status text triggers the logout; any other non-null status just
                // asks the user to retry.
                if (response.body().getStatus().equals("tookeen not found")) {
                    activity.sessionPrefs.clearSession();
                    Intent intent = new Intent(activity, Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain)
                            , Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                // A response without a status carries the cost details
                double value = response.body().getCost();
                double feeValue = response.body().getReturns();
                int billAmount = Integer.parseInt(amount);
                // If getStatus() returned null, equals threw and control arrives here. For
                // example, amount "500" with cost 5.0 gives totlaCost 505.0, which is stored as
                // "505.0".
                double totlaCost = billAmount + value;
                // The amount-entry dialog closes only once cost details have arrived.
                activity.editValueDialog.dismiss();
                activity.chargeAmount = amount;
                activity.serviceCost = value + "";
                activity.feeValue = feeValue + "";
                activity.totalCost = totlaCost + "";
                activity.passportBill.setText(activity.chargeAmount);
                activity.passportTotalCost.setText(activity.totalCost);
                activity.passportServiceCost.setText(activity.serviceCost);
                activity.updateBillButton.setVisibility(View.VISIBLE);
                // maxValue is parsed on each reply, and a total above it hides the confirm button.
                // For example, 505.0 against "500" hides it, while an equal total keeps it
                // visible.
                if (totlaCost > Double.parseDouble(activity.maxValue)) {
                    activity.yesButton.setVisibility(View.GONE);
                } else {
                    activity.yesButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Non-success codes or an empty body fall back to the generic retry message.
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain)
                    , Toast.LENGTH_LONG).show();
        }
    }
}
