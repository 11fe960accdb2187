/*
 * Its payment reply arrives in PaymentResultCallback, which makes payBillLayout clickable again on
 * failure.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * Confirms the bill payment and calls submitPayment only when a network is available.
 */
class ConfirmPaymentListener implements View.OnClickListener {
    final InternetBillsPay activity;

    ConfirmPaymentListener(InternetBillsPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()){
            // Progress is shown and the pay layout locked before submitPayment, so a second tap
            // cannot send a duplicate payment.
            this.activity.dialogHelper.showProgress(false);
            this.activity.payBillLayout.setClickable(false);
            this.activity.submitPayment();
        }else {
            // With no network the pay layout stays clickable and only a toast is shown.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect_internet) , Toast.LENGTH_SHORT).show();

        }
    }
}
