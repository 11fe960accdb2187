/*
 * When a dialog using this listener is cancelled, it dismisses AlazharPayment's progress dialog so
 * that dialog does not stay on screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.DialogInterface;

class PaymentCancelListener implements DialogInterface.OnCancelListener {
    final AlazharPayment payment;

    PaymentCancelListener(AlazharPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        payment.progress.dismiss();
    }
}
