/*
 * Confirm button of the FinancialTransactionOther screen. With a network, it locks yesButton,
 * shows the progress dialog and sends the payment; without one, it shows the no-internet message
 * and leaves the button as it was.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class FinancialTransactionOtherConfirmClickListener implements View.OnClickListener {
    final FinancialTransactionOther activity;

    FinancialTransactionOtherConfirmClickListener(FinancialTransactionOther other) {
        this.activity = other;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()) {
            // Locked before sendPayment, so a second tap cannot start another payment.
            this.activity.yesButton.setClickable(false);
            this.activity.printerDialogs.showProgress(Boolean.valueOf(false));
            this.activity.sendPayment();
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
