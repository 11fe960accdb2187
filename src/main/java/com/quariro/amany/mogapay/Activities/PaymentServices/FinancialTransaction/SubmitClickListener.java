package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.EditText;

import app.payment.receipt.DialogHelper;

/**
 * Asks the service cost of the entered amount, with a progress dialog shown first.
 */
class SubmitClickListener implements View.OnClickListener {
    final FinancialTransactionOther activity;
    final EditText input;

    SubmitClickListener(final FinancialTransactionOther activity, final EditText input) {
        this.activity = activity;
        this.input = input;
    }


    @Override
    public void onClick(View v) {
        // Read at click time; an empty amount is passed on unchanged.
        final String newAmount = input.getText().toString();

        activity.printerDialogs = new DialogHelper(activity);
        activity.printerDialogs.showProgress(false);

        activity.requestServiceCost(newAmount);
    }
}
