package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.DialogInterface;

/**
 * The message dialog's done button closes the dialog and shows the printer error dialog.
 */
class PrinterDialogCancelListener implements DialogInterface.OnClickListener {
    final EngineersSyndicatePay pay;

    PrinterDialogCancelListener(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.pay.dialogHelper.showErrorDialog(this.pay);
    }
}
