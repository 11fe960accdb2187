/*
 * Handles the reply to the request for available lines. A successful "Success" reply stores the
 * amounts and the payable flag on the activity, and fills the spinner with line numbers. An empty
 * list instead hides the lines card and shows a toast. Any other reply or failure hides the
 * progress layout and shows a message, except that a message containing "Invalied SecretKey"
 * clears the session.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.view.View;
import android.widget.Toast;

import com.android.volley.ServerError;

import app.adapter.SpinnerStringAdapter;
import payment.balance.BalanceResponse;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LinesCallback implements Callback<BalanceResponse> {
    final BuyLines activity;

    LinesCallback(BuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BalanceResponse> call, Throwable t) {
        // The progress layout is hidden on every path in this class, so the spinner never stays
        // shown after the call ends.
        activity.progressLayout.setVisibility(View.GONE);
        // A timeout shows the no-connection text; other throwables get a generic retry text.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
        if (response.isSuccessful() && (response.body() != null)) {
            BalanceResponse balanceResponse = response.body();
            String callResponse = balanceResponse.getResponse();
            String message = balanceResponse.getMessage();

            // The comparison is exact and case-sensitive, so "success" falls to the error branch
            // and its message is shown.
            if (callResponse.equals("Success")) {
                activity.billText = balanceResponse.getPrice();
                activity.commissionText = balanceResponse.getCommission();
                activity.totalCostText = balanceResponse.getEndUserPay();
                activity.requestEnabled = balanceResponse.isBalancePayable();
                activity.serviceCostText = balanceResponse.getServiceCost();

                // The amounts are stored before the list is checked, so they are set even when no
                // lines come back.
                activity.lines = balanceResponse.getData();
                if (activity.lines.size() == 0) {
                    activity.linesCard.setVisibility(View.GONE);
                    activity.progressLayout.setVisibility(View.GONE);
                    Toast.makeText(activity, activity.getResources().getString(R.string.noLines), Toast.LENGTH_LONG).show();
                } else {
                    // Keeps the same order as lines, so the spinner position can be used as an
                    // index into lines.
                    activity.lineNames = new ArrayList<>();
                    for (int i = 0; i < activity.lines.size(); i++) {
                        activity.lineNames.add(activity.lines.get(i).getNumber());
                    }
                    activity.linesAdapter = new SpinnerStringAdapter(activity, activity.lineNames);
                    activity.linesSpinner.setAdapter(activity.linesAdapter);
                    activity.progressLayout.setVisibility(View.GONE);

                    // The request button appears only when the reply marks the balance payable;
                    // otherwise the user can see the lines but cannot order.
                    if (activity.requestEnabled)
                        activity.requestButtonLayout.setVisibility(View.VISIBLE);
                    else
                        activity.requestButtonLayout.setVisibility(View.GONE);
                }

            } else {
                // A matching message clears the session without a toast; any other message is
                // shown as sent.
                if (message.contains("Invalied SecretKey")) {
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.session.clearSession();
                } else {
                    activity.progressLayout.setVisibility(View.GONE);
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            }

        } else {
            // A non-2xx status or an empty body lands here.
            activity.progressLayout.setVisibility(View.GONE);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
