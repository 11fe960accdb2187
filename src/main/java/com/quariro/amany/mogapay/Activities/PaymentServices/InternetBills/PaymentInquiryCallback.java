/*
 * Handles the service-cost reply that AmountCheckListener requested for the typed amount. Failures
 * and unsuccessful replies unlock the input and inquiry button and show a toast. A status of
 * "tookeen not found" logs the user out. A reply with no status ends in the catch block, which
 * computes the total, fills the summary, hides the inquiry button and shows the pay button only
 * when the saved credit exceeds the amount.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model.credit.ServiceCost;

import java.net.SocketTimeoutException;

import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentInquiryCallback implements Callback<ServiceCost> {
    final InternetBillsPay activity;
    /**
     * The amount text as typed, kept so the total can be computed when the reply arrives.
     */
    final String amount;
    PaymentInquiryCallback(InternetBillsPay activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onFailure(Call<ServiceCost> call, Throwable t) {
        activity.dialogHelper.dismiss();
        // Unlocks the controls that AmountCheckListener locked, so the amount can be corrected and
        // sent again.
        activity.inquiryButton.setClickable(true);
        activity.weBillInput.setEnabled(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect) , Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try) , Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again) , Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {
        activity.dialogHelper.dismiss();
        if(response.isSuccessful() && response.body() != null) {
            // a "tookeen not found" status means the user has to login again
            try {
                String message = response.body().getStatus();
                // A null status makes equals throw here, and the catch block below then treats the
                // body as cost details. A status with any other text leaves the screen as it is.
                if (message.equals("tookeen not found")) {
                    activity.userSession.clearSession();
                    Intent intent = new Intent(activity, Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }catch (Exception e){
                // responses without a status end up here and carry the cost details
                double myCost = response.body().getCost();
                double getRev = response.body().getReturns();

                // For example, amount "100" with cost 2.5 gives 102.5, stored as "102.5". The
                // returns value is shown separately and not added.
                double getTotalAmount = Double.parseDouble(amount) + myCost;
                activity.totalCost = getTotalAmount + "";
                activity.billAmount = amount;
                activity.commCost = getRev + "";

                activity.billAmountView.setText(activity.billAmount);
                activity.serviceCostView.setText(myCost + "");
                activity.commCostView.setText(activity.commCost + "");
                activity.totalAmountView.setText(activity.totalCost + "");

                activity.linBill.setVisibility(View.VISIBLE);
                activity.inquiryButton.setVisibility(View.GONE);


                // getCredit must hold numeric text, or NumberFormatException is thrown out of this
                // catch block.
                double myBalance = Double.parseDouble(activity.userSession.getCredit());
                // billAmount is the typed text, so only exactly "0" hides the pay button.
                // AmountCheckListener already rejects amounts under 5.
                if (activity.billAmount.equals("0")){
                    activity.payBillLayout.setVisibility(View.GONE);
                } else {
                    // Credit is compared with billAmount alone, without the cost. With credit 100
                    // and bill 100 the balance counts as not enough, and the toast is shown.
                    if (myBalance > Double.parseDouble(activity.billAmount)){
                        activity.payBillLayout.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.notenough_credit), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }else {
            // Unlocks the controls so an HTTP error or an empty body can be retried.
            activity.inquiryButton.setClickable(true);
            activity.weBillInput.setEnabled(true);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
