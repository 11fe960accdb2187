/*
 * Dismisses the FinancialTransaction activity's dialogHelper when the dialog this listener is
 * attached to is cancelled; the dialog argument is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class FinancialTransactionCancelListener implements DialogInterface.OnCancelListener {
    final FinancialTransaction activity;

    FinancialTransactionCancelListener(FinancialTransaction activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.dialogHelper.dismiss();
    }
}
