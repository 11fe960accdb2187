package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.DialogInterface;

/**
 * The message dialog's done button closes the dialog and shows the error dialog. No receipt is
 * printed.
 */
class DeviceDialogCancelListener implements DialogInterface.OnClickListener {

    final PaymentOnlinePayment payment;

    DeviceDialogCancelListener(PaymentOnlinePayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        payment.dialogHelper.showErrorDialog(payment);
    }
}
