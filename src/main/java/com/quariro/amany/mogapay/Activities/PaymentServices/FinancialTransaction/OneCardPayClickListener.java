/*
 * Pay button handler for OneCardPay. Only when NetworkChecker reports a network does it disable
 * payButton, show a loading dialog and call sendPaymentRequest. Otherwise it shows a no-internet
 * toast and leaves the button as it was.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class OneCardPayClickListener implements View.OnClickListener {
    final OneCardPay activity;

    OneCardPayClickListener(OneCardPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()) {
            this.activity.payButton.setClickable(false);
            // A new DialogHelper is built on each accepted tap and replaces whatever loadingDialog
            // held before.
            this.activity.loadingDialog = new DialogHelper(this.activity);
            this.activity.loadingDialog.showProgress(Boolean.valueOf(false));
            this.activity.sendPaymentRequest();
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
