/*
 * Cancel handler that dismisses the payment screen's shared progress dialog through dialogHelper.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.DialogInterface;

class PaymentCancelListener implements DialogInterface.OnCancelListener {

    final PaymentOnlinePayment payment;

    PaymentCancelListener(PaymentOnlinePayment payment) {
        this.payment = payment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        payment.dialogHelper.dismiss();
    }
}
