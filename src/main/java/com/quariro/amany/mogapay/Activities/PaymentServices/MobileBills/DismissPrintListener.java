/*
 * Dialog button handler that first cancels its own dialog and then opens printerErrorHandler's
 * error dialog, using bills as the context.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.DialogInterface;

class DismissPrintListener implements DialogInterface.OnClickListener {
    final MobileBills bills;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled before the error dialog is shown.
        dialogInterface.cancel();
        bills.printerErrorHandler.showErrorDialog(bills);
    }

    DismissPrintListener(MobileBills bills) {
        this.bills = bills;
    }
}
