/*
 * Click handler for the pay button: with a network it locks the button, shows a progress dialog
 * and sends the payment request, and without one it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PayClickListener implements View.OnClickListener {

    final LandPhoneBillPay pay;

    PayClickListener(LandPhoneBillPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(pay.getApplicationContext()).isNetworkAvailable()) {
            // The button stays unclickable until PaymentCallback re-enables it, so another tap
            // cannot send a second request while one is pending.
            pay.payBillLayout.setClickable(false);
            // A new DialogHelper is made for each attempt and stored on pay, because the callbacks
            // and listeners dismiss it through that field.
            pay.loadingDialog = new DialogHelper(pay);
            pay.loadingDialog.showProgress(false);
            pay.requestBillPayment();
        } else {
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

}
