/*
 * Cancels the clicked dialog, then asks FinancialTransaction's dialogHelper to show its error
 * dialog on that activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class FinancialTransactionDialogCancelListener implements DialogInterface.OnClickListener{

    final FinancialTransaction transaction;
    
    FinancialTransactionDialogCancelListener(FinancialTransaction transaction){
        this.transaction = transaction;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also triggers any OnCancelListener registered on this dialog before the error
        // dialog appears.
        dialog.cancel();
        transaction.dialogHelper.showErrorDialog(transaction);
    }
}
