/*
 * Cancel listener for the pay screen's dialog that only dismisses the shared printHelper progress
 * dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.DialogInterface;

class PaymentCancelListener implements DialogInterface.OnCancelListener {
    final UniversityExpensesPay pay;

    PaymentCancelListener(UniversityExpensesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        pay.printHelper.dismiss();
    }
}
