/*
 * Dialog button handler that cancels the dialog, which also runs its cancel listener if one is
 * set, and then shows the progressHelper error dialog on PayExpenses.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.DialogInterface;

class PrinterDialogDismissListener implements DialogInterface.OnClickListener {
    final PayExpenses expenses;

    PrinterDialogDismissListener(PayExpenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        expenses.progressHelper.showErrorDialog(expenses);
    }
}
