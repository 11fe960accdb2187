/*
 * Handles the Retrofit reply to FinancialTransaction's cost request, and both callbacks start by
 * dismissing dialogHelper. Network failures, non-success replies and unexpected statuses make
 * payLayout clickable again and show a toast. A "tookeen not found" status signs the user out to
 * Login, and a reply without a status leads to showConfirmDialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.credit.ServiceCost;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BalanceCallback implements Callback<ServiceCost> {
    final FinancialTransaction activity;

    BalanceCallback(FinancialTransaction financialTransaction) {
        this.activity = financialTransaction;
    }

    @Override
    public void onFailure(Call<ServiceCost> call, Throwable t) {
        this.activity.dialogHelper.dismiss();
        this.activity.payLayout.setClickable(true);
        // SocketTimeoutException and its subclasses show notConnect. Because the check uses
        // instanceof, subclasses of com.android.volley.ServerError also reach err_try, and
        // everything else shows try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {
        this.activity.dialogHelper.dismiss();
        // An error HTTP code and a null body are handled the same way, by the else branch at the
        // end.
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getStatus();
            // The cost path runs only when there is no status; any other non-null status lets the
            // user try again.
            if (status != null && status.equals("tookeen not found")) {
                this.activity.userSession.clearSession();
                // The session is cleared before Login starts, and the flags clear the existing
                // task so Back does not return here.
                Intent login = new Intent(this.activity, Login.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(login);
            } else if (status != null) {
                this.activity.payLayout.setClickable(true);
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            } else {
                // A response without a status carries the cost of the service
                this.activity.serviceCost = response.body().getCost();
                this.activity.commission = response.body().getReturns();
                // The typed amount is parsed as a double and the service cost is added to it, e.g.
                // chargeValue "100" with a cost of 2.5 gives 102.5. Double.parseDouble throws
                // NumberFormatException on text that is not a number.
                this.activity.totalCost = Double.parseDouble(this.activity.chargeValue) + this.activity.serviceCost;
                this.activity.showConfirmDialog();
            }
        } else {
            this.activity.payLayout.setClickable(true);
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
