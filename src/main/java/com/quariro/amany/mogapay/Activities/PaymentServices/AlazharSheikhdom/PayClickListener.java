/*
 * The pay-button listener on AlazharPayment. With a network available it disables payLayout, shows
 * progress and calls payBill. Otherwise it only shows a no-internet toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PayClickListener implements View.OnClickListener {
    final AlazharPayment payment;

    PayClickListener(AlazharPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(payment.getApplicationContext()).isNetworkAvailable()) {
            // This stops a second tap from sending a duplicate payment. AlazharPaymentCallback
            // makes the button clickable again when the reply or the failure arrives.
            payment.payLayout.setClickable(false);
            payment.progress.showProgress(false);
            payment.payBill();
        } else
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
