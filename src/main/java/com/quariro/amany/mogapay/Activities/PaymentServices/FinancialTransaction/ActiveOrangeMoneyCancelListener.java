/*
 * Dismisses the ActiveOrangeMoney activity's dialogHelper whenever the dialog this listener is
 * attached to is cancelled; it ignores the dialog argument and does nothing else.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class ActiveOrangeMoneyCancelListener implements DialogInterface.OnCancelListener {
    final ActiveOrangeMoney activity;

    ActiveOrangeMoneyCancelListener(ActiveOrangeMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.dialogHelper.dismiss();
    }
}
