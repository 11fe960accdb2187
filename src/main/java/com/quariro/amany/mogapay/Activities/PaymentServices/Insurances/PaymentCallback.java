/*
 * Handles the reply to a service-cost request for an amount the user typed. The results go into
 * PayInsurances fields and text views: the amount, service cost, commission and total. The pay
 * button is shown only when the total fits within lastCredit. A rejected token clears the session
 * and opens Login.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.credit.ServiceCost;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<ServiceCost> {
    private final PayInsurances payInsurances;
    /**
     * The raw text typed in the amount dialog. It must parse with Integer.parseInt: "150" works,
     * but "150.5" or "" throws NumberFormatException.
     */
    final String amount;

    PaymentCallback(PayInsurances payInsurances, String amount) {
        this.payInsurances = payInsurances;
        this.amount = amount;
    }

    @Override
    public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {
        // Closes the progress dialog that the caller stored in secondaryHelper before the request.
        payInsurances.secondaryHelper.dismiss();
        // An HTTP error or an empty body only shows a toast; the bill and the pay button stay
        // unchanged.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(payInsurances, payInsurances.getResources().
                    getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // "tookeen not found" logs the user out. The bill fields are filled only in the catch
            // block, so only when reading or comparing the status throws. Any other status asks
            // the user to try again.
            if (response.body().getStatus().equals("tookeen not found")) {
                payInsurances.prefs.clearSession();
                Intent intent = new Intent(payInsurances, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                payInsurances.startActivity(intent);
            } else {
                Toast.makeText(payInsurances, payInsurances.getResources().
                        getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e1) {
            ServiceCost serviceCost = response.body();
            double cost = serviceCost.getCost();
            double returns = serviceCost.getReturns();
            // Worked example: amount "200" with cost 5.0 gives a total of 205.0. totalText then
            // shows "205.0", because a double joined with "" keeps its decimal.
            double billAmount = Integer.parseInt(amount);
            double total = billAmount + cost;
            // The amount dialog is closed only here, once a cost has arrived.
            payInsurances.editValueDialog.dismiss();
            payInsurances.billValue = amount;
            payInsurances.serviceCost = cost + "";
            // commission is stored, but no text view shows it here.
            payInsurances.commission = returns + "";
            payInsurances.totalCost = total + "";
            payInsurances.amountText.setText(payInsurances.billValue);
            payInsurances.totalText.setText(payInsurances.totalCost);
            payInsurances.serviceText.setText(payInsurances.serviceCost);
            payInsurances.updateBillLayout.setVisibility(View.VISIBLE);
            // lastCredit must parse as a number; with lastCredit "204" a 205.0 total hides the pay
            // button, with "205" it stays visible.
            if (total > Double.parseDouble(payInsurances.lastCredit))
                payInsurances.payLayout.setVisibility(View.GONE);
            else
                payInsurances.payLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ServiceCost> call, Throwable t) {
        // Only the progress dialog closes on failure; the amount dialog stays open for another
        // try. Timeout, server error and any other failure each show their own message.
        payInsurances.secondaryHelper.dismiss();
        if (t instanceof SocketTimeoutException)
            Toast.makeText(payInsurances, payInsurances.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof com.android.volley.ServerError)
            Toast.makeText(payInsurances, payInsurances.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(payInsurances, payInsurances.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
}
