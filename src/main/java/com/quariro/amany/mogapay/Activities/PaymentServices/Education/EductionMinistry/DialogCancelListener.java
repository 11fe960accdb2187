/*
 * Dialog button handler that first cancels the dialog, then shows the activity's error dialog in
 * its place.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final PayExpenses2 expenses;

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.expenses.messageHelper.showErrorDialog(this.expenses);
    }

    DialogCancelListener(PayExpenses2 payExpenses2) {
        this.expenses = payExpenses2;
    }
}
