/*
 * Dialog button handler that cancels the clicked dialog, then asks printerDialogs to show its
 * error dialog for FinancialTransactionOther again. The cancel also fires any cancel listener set
 * on that dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class FinancialTransactionOtherRetryListener implements DialogInterface.OnClickListener {

    final FinancialTransactionOther financialTransactionOther;

    FinancialTransactionOtherRetryListener(FinancialTransactionOther financialTransactionOther) {
        this.financialTransactionOther = financialTransactionOther;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        financialTransactionOther.printerDialogs.showErrorDialog(financialTransactionOther);
    }
}
