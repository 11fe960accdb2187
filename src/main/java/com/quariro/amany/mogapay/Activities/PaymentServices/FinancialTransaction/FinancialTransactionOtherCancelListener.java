/*
 * Dialog cancel handler that also dismisses FinancialTransactionOther's printerDialogs helper
 * whenever the attached dialog is cancelled, so the helper's dialog does not stay open.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class FinancialTransactionOtherCancelListener implements DialogInterface.OnCancelListener {

    final FinancialTransactionOther financialTransactionOther;

    FinancialTransactionOtherCancelListener(FinancialTransactionOther financialTransactionOther) {
        this.financialTransactionOther = financialTransactionOther;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        financialTransactionOther.printerDialogs.dismiss();
    }
}
