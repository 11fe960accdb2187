/*
 * Cancel listener for a dialog on the payment screen. Cancelling only dismisses the progress
 * dialog and leaves the pay button's state untouched.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.content.DialogInterface;

class BTechPaymentCancelListener implements DialogInterface.OnCancelListener {
    final BTechBillPayment payment;

    BTechPaymentCancelListener(BTechBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        payment.progressHelper.dismiss();
    }
}
