package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.DialogInterface;

/**
 * The picker's cancel button closes the picker and also cancels the loading dialog, freeing the
 * screen.
 */
class PrinterDialogCancelListener implements DialogInterface.OnClickListener {
    final EngineersSyndicatePay pay;

    PrinterDialogCancelListener(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.pay.loadingDialog.cancel(this.pay);
    }
}
