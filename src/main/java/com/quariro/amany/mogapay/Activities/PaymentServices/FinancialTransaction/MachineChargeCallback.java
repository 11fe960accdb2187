/*
 * Handles the service-cost reply for a machine charge on the MachineCharge activity, and every
 * outcome dismisses dialogHelper first. A status of "tookeen not found" logs the user out, and any
 * other status asks the user to retry. A body with no readable status is taken as a cost quote: it
 * stores cost and commission, adds the entered charge value and opens the confirm dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;
import app.model.credit.ServiceCost;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MachineChargeCallback implements Callback<ServiceCost> {
    final MachineCharge charge;

    MachineChargeCallback(MachineCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onFailure(Call<ServiceCost> call, Throwable t) {
        charge.dialogHelper.dismiss();
        charge.enquiryLayout.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(charge, charge.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(charge, charge.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(charge, charge.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {
        charge.dialogHelper.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            // The branch depends on whether reading the status throws. If getStatus() returns
            // null, the equals call throws and control falls to the catch block, which treats the
            // body as a cost quote.
            try {
                if (response.body().getStatus().equals("tookeen not found")) {
                    // The session is cleared before Login starts, and the three flags drop the
                    // current task.
                    charge.sessionManager.clearSession();
                    Intent login = new Intent(charge, Login.class);
                    login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    charge.startActivity(login);
                } else {
                    charge.enquiryLayout.setClickable(true);
                    Toast.makeText(charge, charge.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                //No status in the response: read the cost and ask for confirmation
                charge.serviceCost = response.body().getCost();
                charge.commission = response.body().getReturns();

                double invoiceValue = Double.parseDouble(charge.chargeValue);
                // For example, chargeValue "100" and serviceCost 2.5 give a totalCost of 102.5. On
                // this path enquiryLayout stays unclickable while the confirm dialog is shown.
                charge.totalCost = charge.serviceCost + invoiceValue;
                charge.showConfirmDialog();
            }

        } else {
            charge.enquiryLayout.setClickable(true);
            Toast.makeText(charge, charge.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
