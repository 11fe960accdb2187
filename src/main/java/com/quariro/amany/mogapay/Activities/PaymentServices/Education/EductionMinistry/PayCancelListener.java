/*
 * Dismisses the PayExpenses progress dialog whenever the dialog this listener is set on is
 * cancelled, for example by Back or an outside touch.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.DialogInterface;

class PayCancelListener implements DialogInterface.OnCancelListener {
    final PayExpenses expenses;

    PayCancelListener(PayExpenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        expenses.progressHelper.dismiss();
    }
}
