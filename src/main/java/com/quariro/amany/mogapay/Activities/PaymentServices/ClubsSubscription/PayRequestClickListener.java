/*
 * Starts a payment from ClubsSubscriptionPay when the pay control is clicked, but only if a
 * network is available; otherwise it shows a no-connection toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;
import app.payment.receipt.DialogHelper;

class PayRequestClickListener implements View.OnClickListener {
    final ClubsSubscriptionPay pay;

    PayRequestClickListener(ClubsSubscriptionPay clubsSubscriptionPay) {
        this.pay = clubsSubscriptionPay;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(this.pay.getApplicationContext()).isNetworkAvailable()) {
            this.pay.payLayout.setClickable(false);
            // A new DialogHelper is made on every click and stored on the activity, replacing any
            // earlier one. Its progress dialog is shown before submitPayment runs, so it is
            // already up while the request is in flight.
            this.pay.printerHelper = new DialogHelper(this.pay);
            this.pay.printerHelper.showProgress(Boolean.valueOf(false));
            this.pay.submitPayment();
            return;
        }
        Toast.makeText(this.pay, this.pay.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
