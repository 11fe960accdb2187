/*
 * Cancel listener for a dialog on the pay screen. When the dialog is cancelled, such as by back or
 * an outside tap, it dismisses the screen's shared dialogHelper.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.DialogInterface;

class PayCancelListener implements DialogInterface.OnCancelListener {
    final EngineersSyndicatePay pay;

    PayCancelListener(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.pay.dialogHelper.dismiss();
    }
}
