/*
 * Cancel handler for the print dialog. It only dismisses the payment activity's loading helper and
 * leaves the payment itself as it is.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.DialogInterface;

class PrintCancelListener implements DialogInterface.OnCancelListener {

    final InstallmentsPayment payment;

    PrintCancelListener(InstallmentsPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        payment.loadingHelper.dismiss();
    }
}
