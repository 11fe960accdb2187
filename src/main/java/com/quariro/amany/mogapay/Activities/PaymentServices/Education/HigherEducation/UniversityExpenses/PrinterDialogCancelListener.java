/*
 * Negative-button handler for the printer dialog that cancels the dialog and then shows the
 * printHelper error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.DialogInterface;

class PrinterDialogCancelListener implements DialogInterface.OnClickListener {
    final UniversityExpensesPay pay;

    PrinterDialogCancelListener(UniversityExpensesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        pay.printHelper.showErrorDialog(pay);
    }
}
