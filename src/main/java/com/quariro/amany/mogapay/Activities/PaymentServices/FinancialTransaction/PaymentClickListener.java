/*
 * Handles the pay button on KhalesServicePayment. With a network connection it disables the
 * button, shows a progress dialog and starts sendPayment. Without one it only shows a
 * not-connected toast and leaves the button clickable.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PaymentClickListener implements View.OnClickListener {
     final KhalesServicePayment activity;

    PaymentClickListener(KhalesServicePayment khalesServicePayment) {
        this.activity = khalesServicePayment;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()) {
            // The button is made unclickable before the request, so further taps cannot start a
            // second payment while this one runs; nothing here makes it clickable again.
            this.activity.payDeposit.setClickable(false);
            KhalesServicePayment khalesServicePayment = this.activity;
            // Each online click creates a new DialogHelper and stores it on the activity, so the
            // activity's bluetoothHelper field refers to this click's helper.
            khalesServicePayment.bluetoothHelper = new DialogHelper(khalesServicePayment);
            this.activity.bluetoothHelper.showProgress(Boolean.valueOf(false));
            this.activity.sendPayment();
            return;
        }
        KhalesServicePayment khalesServicePayment2 = this.activity;
        Toast.makeText(khalesServicePayment2, khalesServicePayment2.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
