/*
 * Starts the bill payment when the network is available, and otherwise shows a no-internet toast
 * without touching yesButton.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class PayClickListener implements View.OnClickListener {
    final MobileBills bills;

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(bills.getApplicationContext()).isNetworkAvailable()) {
            // yesButton is disabled before submitPayment so that repeated taps cannot send a
            // second request. PaymentCallback makes it clickable again on an error or a failure.
            bills.yesButton.setClickable(false);
            // Reuses the printerErrorHandler made in SubmitNumberListener, and PaymentCallback
            // dismisses it.
            bills.printerErrorHandler.showProgress(false);
            bills.submitPayment();
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    PayClickListener(MobileBills bills) {
        this.bills = bills;
    }
}
