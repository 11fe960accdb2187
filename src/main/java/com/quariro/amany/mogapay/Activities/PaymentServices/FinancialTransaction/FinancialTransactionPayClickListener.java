/*
 * Starts a payment from the confirmation dialog. yesButton is disabled before submitPayment so a
 * second tap cannot send another request. FinancialTransactionPaymentCallback re-enables it on
 * every path except success and the Login redirect.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class FinancialTransactionPayClickListener implements View.OnClickListener {
    final FinancialTransaction activity;

    FinancialTransactionPayClickListener(FinancialTransaction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.yesButton.setClickable(false);
        this.activity.dialogHelper.showProgress(Boolean.valueOf(false));
        this.activity.submitPayment();
    }
}
