/*
 * Handles the cost enquiry for KhalesServicePayment. When the reply holds costs, it fills the bill
 * view and decides whether payDeposit may be shown. The amount the user typed travels with the
 * callback and is added to the returned cost to give the end-user total. Failures and retryable
 * replies re-enable inquiryButton and editBill, while a successful cost display hides
 * inquiryButton instead.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.credit.ServiceCost;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class KhalesBalanceCallback implements Callback<ServiceCost> {

    final KhalesServicePayment activity;
    /**
     * The caller's decimal string; Double.parseDouble in the total step throws
     * NumberFormatException if it is not numeric.
     */
    final String amount;

    KhalesBalanceCallback(KhalesServicePayment payment, String amount) {
        activity = payment;
        this.amount = amount ;
    }

    @Override
    public void onFailure(Call<ServiceCost> call, Throwable t) {

        activity.bluetoothHelper.dismiss();
        activity.inquiryButton.setClickable(true);
        activity.editBill.setEnabled(true);

        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity,activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity,activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(activity,activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {

        activity.bluetoothHelper.dismiss();

        if (response.isSuccessful() && response.body()!=null) {

            try{
                // A status of "tookeen not found" logs out. Any other non-null status restores
                // inquiryButton and editBill so the user can try again. Only an exception here
                // reaches the cost display below.
                if(response.body().getStatus().equals("tookeen not found")){

                    // inquiryButton and editBill are left as they were here, since the user is
                    // sent to Login.
                    activity.settingsStore.clearSession();

                    Intent logIn = new Intent(activity, Login.class);
                    logIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(logIn);
                }
                else {
                    activity.inquiryButton.setClickable(true);
                    activity.editBill.setEnabled(true);
                    Toast.makeText(activity,activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e){

                // A response without a status carries the cost details.
                double serviceCostValue = response.body().getCost();
                double returnValue = response.body().getReturns();
                // Example: amount "100", cost 2.5 and returns 1.0 give totalPay 102.5, so
                // endUserPay becomes "102.5" and commission becomes "1.0".
                double totalPay = Double.parseDouble(amount) + serviceCostValue ;

                Log.e("** response", response.body().toString());

                // Concatenating with "" uses Double.toString, so whole values keep a trailing
                // ".0": amount "100" with cost 0 shows a total of "100.0", while amountView shows
                // the raw "100".
                activity.endUserPay = totalPay + "";
                activity.amount = amount ;
                activity.commission = returnValue +"";
                activity.serviceCost = serviceCostValue +"";

                activity.amountView.setText(activity.amount);
                activity.commissionView.setText(activity.commission);
                activity.totalView.setText(activity.endUserPay);
                activity.serviceCostView.setText(activity.serviceCost);

                activity.linBill.setVisibility(View.VISIBLE);
                activity.inquiryButton.setVisibility(View.GONE);

                // getCredit() must hold a numeric string, or this line throws.
                double balance = Double.parseDouble(activity.settingsStore.getCredit());

                // Only the literal string "0" hides payDeposit; "0.0" or "00" go on to the balance
                // check.
                if(activity.amount.equals("0")){
                    activity.payDeposit.setVisibility(View.GONE);
                }
                else if(balance>totalPay){
                    activity.payDeposit.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(activity,activity.getResources().getString(R.string.notenough_credit), Toast.LENGTH_SHORT).show();
                }
            }

        }
        else {
            // HTTP errors and empty bodies restore the inputs in the same way as a non-null status
            // does.
            activity.inquiryButton.setClickable(true);
            activity.editBill.setEnabled(true);
            Toast.makeText(activity,activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

        }
    }
}
