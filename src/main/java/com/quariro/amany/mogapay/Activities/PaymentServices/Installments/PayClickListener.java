/*
 * Pay button handler. When a network is available it locks the pay layout, shows a fresh progress
 * dialog and sends the payment request; without a network it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PayClickListener implements View.OnClickListener {

    final InstallmentsPayment payment;

    PayClickListener(InstallmentsPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker checker = NetworkChecker.getInstance(payment.getApplicationContext());
        if (checker.isNetworkAvailable()) {
            // Locking the layout stops a second tap from sending a duplicate payment, and
            // PaymentCallback unlocks it on every reply or failure. The new DialogHelper stored
            // here is the one that callback dismisses.
            payment.payLayout.setClickable(false);
            payment.loadingHelper = new DialogHelper(payment);
            payment.loadingHelper.showProgress(false);
            payment.sendPaymentRequest();
        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
