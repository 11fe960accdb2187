/*
 * Closes the activity's confirmDialog on click. yesButton and any request already sent are left
 * untouched, so this only backs out of the confirmation.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class FinancialTransactionDismissClickListener implements View.OnClickListener {
    final FinancialTransaction activity;

    FinancialTransactionDismissClickListener(FinancialTransaction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmDialog.dismiss();
    }
}
