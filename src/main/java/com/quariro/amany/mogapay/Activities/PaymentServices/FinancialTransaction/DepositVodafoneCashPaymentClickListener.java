/*
 * Starts the deposit payment request from DepositVodafoneCashPayment when the pay view is tapped,
 * after checking for a network connection. When offline, it shows a toast and sends nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class DepositVodafoneCashPaymentClickListener implements View.OnClickListener {
    final DepositVodafoneCashPayment payment;

    DepositVodafoneCashPaymentClickListener(DepositVodafoneCashPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(payment.getApplicationContext());
        if (networkChecker.isNetworkAvailable()) {
            // The pay view is made unclickable first, so repeated taps cannot send a second
            // request while one is pending.
            payment.payDepositLayout.setClickable(false);
            // A new DialogHelper replaces any earlier one on each accepted tap.
            payment.progressHelper = new DialogHelper(payment);
            payment.progressHelper.showProgress(false);
            payment.sendDepositRequest();
        }else{
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
