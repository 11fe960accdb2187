/*
 * Handles the pay button. Only when the device reports a network connection does it lock the
 * button, show a fresh progress dialog and send the payment request; offline it shows a toast and
 * leaves the button clickable.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * Listener for pay button click.
 * Checks for internet then sends the payment request.
 */
class PayClickListener implements View.OnClickListener {
    final PerformaPay pay;

    PayClickListener(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(pay.getApplicationContext()).isNetworkAvailable()) {
            // The button stays locked until PaymentCallback re-enables it on a failure or a
            // non-Done reply, which blocks a second submission while the first is pending.
            pay.payButton.setClickable(false);
            // A new dialog is assigned before sending because PaymentCallback dismisses
            // pay.loadingDialog on its outcomes.
            pay.loadingDialog = new DialogHelper(pay);
            pay.loadingDialog.showProgress(false);
            pay.sendPaymentRequest();
        } else {
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
