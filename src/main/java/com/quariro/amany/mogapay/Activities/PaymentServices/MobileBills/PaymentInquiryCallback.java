/*
 * Handles the service-cost reply for the amount typed in the edit-value dialog. A status of
 * "tookeen not found" logs the user out. A reply with no status is taken as a cost quote. The
 * callback then recomputes the bill, service cost and total on bills, updates their views and
 * shows or hides the pay controls by comparing the total with lastCredit.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model.credit.ServiceCost;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentInquiryCallback implements Callback<ServiceCost> {
    final String amount;
    final MobileBills bills;

    PaymentInquiryCallback(MobileBills bills, String amount) {
        this.bills = bills;
        this.amount = amount;
    }

    public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {
        // Dismisses the progress dialog that PhoneInputListener created as statusErrorHandler.
        bills.statusErrorHandler.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                String status = response.body().getStatus();
                // When getStatus() returns null, status.equals throws, and control reaches the
                // catch below. A non-null status other than this one does nothing.
                if (status.equals("tookeen not found")) {
                    bills.merchantInfo.clearSession();
                    Intent login = new Intent(bills, Login.class);
                    login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    bills.startActivity(login);
                }
            } catch (Exception e) {
                // A response without a status carries the service cost
                bills.serviceCostValue = response.body().getCost();
                bills.commissionValue = response.body().getReturns();
                // The amount must be a whole-number string. A value like "12.5" or "" throws
                // NumberFormatException from inside the catch block, and that exception leaves
                // onResponse.
                double basicBill = Integer.parseInt(amount);
                double serviceCostValue = bills.serviceCostValue;
                // Example: an amount of "50" with a cost of 2.5 gives a totalBill of 52.5.
                double totalBill = basicBill + serviceCostValue;
                bills.editValueDialog.dismiss();
                bills.chargeAmount = amount;
                bills.serviceCost = "" + bills.serviceCostValue;
                bills.commission = "" + bills.commissionValue;
                // totalBill is a double, so a whole total is written as "52.0", not "52".
                bills.totalCost = "" + totalBill;
                bills.billView.setText(bills.chargeAmount);
                bills.serviceCostView.setText(bills.serviceCost);
                bills.totalCostView.setText(bills.totalCost);
                // updateButton is shown only once a cost quote has been applied.
                bills.updateButton.setVisibility(View.VISIBLE);
                // Paying is offered only when the total does not exceed lastCredit, and an equal
                // total still allows it. For example, 52.5 against "50" hides yesButton and shows
                // the not-enough-credit text.
                if (totalBill > Double.parseDouble(bills.lastCredit)) {
                    bills.yesButton.setVisibility(View.GONE);
                    bills.spaceView.setVisibility(View.GONE);
                    bills.sureView.setVisibility(View.GONE);
                    // The no button now carries the not-enough-credit text. The else branch
                    // restores it, so editing the amount again can flip the state either way.
                    bills.noButton.setText(bills.getResources().getString(R.string.notenough_credit));
                } else {
                    bills.yesButton.setVisibility(View.VISIBLE);
                    bills.spaceView.setVisibility(View.VISIBLE);
                    bills.sureView.setVisibility(View.VISIBLE);
                    bills.noButton.setText(bills.getResources().getString(R.string.no));
                }
            }
        } else {
            // A non-2xx status or an empty body only shows a toast, and the dialog and values stay
            // as they were.
            Toast.makeText(bills, bills.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    public void onFailure(Call<ServiceCost> call, Throwable t) {
        bills.statusErrorHandler.dismiss();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(bills, bills.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
