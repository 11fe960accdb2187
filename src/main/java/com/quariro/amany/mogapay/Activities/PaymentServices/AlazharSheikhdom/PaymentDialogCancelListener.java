package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.DialogInterface;

/**
 * Cancels the dialog first, then shows the printer error dialog on the activity.
 */
class PaymentDialogCancelListener implements DialogInterface.OnClickListener {
    final AlazharPayment payment;

    PaymentDialogCancelListener(AlazharPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        payment.progress.showErrorDialog(payment);
    }
}
