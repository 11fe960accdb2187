/*
 * Dialog button handler that closes the dialog and then shows the payment activity's error dialog
 * through its loading helper.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final InstallmentsPayment payment;

    DialogCancelListener(InstallmentsPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        payment.loadingHelper.showErrorDialog(payment);
    }
}
