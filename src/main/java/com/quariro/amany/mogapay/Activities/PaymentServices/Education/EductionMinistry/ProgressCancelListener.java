/*
 * Cancel listener for the progress dialog. It only dismisses the activity's message helper and
 * does not stop the pending request.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final PayExpenses2 expenses;

    public void onCancel(DialogInterface dialog) {
        this.expenses.messageHelper.dismiss();
    }

    ProgressCancelListener(PayExpenses2 payExpenses2) {
        this.expenses = payExpenses2;
    }
}
