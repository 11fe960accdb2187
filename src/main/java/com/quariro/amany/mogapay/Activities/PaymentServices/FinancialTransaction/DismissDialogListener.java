/*
 * Click listener that closes the confirmDialog held by a FinancialTransactionOther activity; that
 * field must be set before any click arrives.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
     final FinancialTransactionOther activity;

    DismissDialogListener(FinancialTransactionOther financialTransactionOther) {
        this.activity = financialTransactionOther;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
    }
}
