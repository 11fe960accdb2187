/*
 * Pay button handler. With a network connection it disables the button, shows the progress dialog
 * and calls payBill; otherwise it shows a no-internet toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PayConfirmListener implements View.OnClickListener {
    final EngineersSyndicatePay pay;

    PayConfirmListener(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(this.pay.getApplicationContext()).isNetworkAvailable()) {
            // PayPaymentCallback re-enables the button on every response and failure, so a second
            // tap cannot send another payment while one is pending.
            this.pay.payButton.setClickable(false);
            this.pay.dialogHelper.showProgress(Boolean.valueOf(false));
            this.pay.payBill();
            return;
        }
        EngineersSyndicatePay activity = this.pay;
        Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
