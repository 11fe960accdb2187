/*
 * Checks the FinancialTransaction form on click. With a network, a non-empty phone and amount, and
 * an 11-character phone, it copies both values into the activity, shows the progress dialog and
 * calls requestEnquiry. Every other case only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class FinancialTransactionSubmitListener implements View.OnClickListener {
    final FinancialTransaction activity;

    FinancialTransactionSubmitListener(FinancialTransaction financialTransaction) {
        this.activity = financialTransaction;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()) {
            if (this.activity.phoneView.getText().toString().isEmpty() || this.activity.amountView.getText().toString().isEmpty()) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            } else if (this.activity.phoneView.getText().toString().length() != 11) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.num_11), Toast.LENGTH_LONG).show();
            } else {
                this.activity.phoneNumber = this.activity.phoneView.getText().toString();
                // The amount stays as text here; BalanceCallback later adds the service cost to
                // Double.parseDouble of it.
                this.activity.chargeValue = this.activity.amountView.getText().toString();
                this.activity.dialogHelper.showProgress(Boolean.valueOf(false));
                this.activity.requestEnquiry();
            }
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
