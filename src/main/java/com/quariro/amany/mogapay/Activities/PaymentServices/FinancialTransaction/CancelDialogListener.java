/*
 * Cancels the clicked dialog, then shows the BusinessManDaahlia activity's printer error dialog in
 * its place.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final BusinessManDaahlia businessManDaahlia;
    CancelDialogListener(BusinessManDaahlia daahlia) {
        this.businessManDaahlia = daahlia;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // The activity itself is passed as the context for the new error dialog.
        this.businessManDaahlia.printerErrorHelper.showErrorDialog(this.businessManDaahlia);
    }
}
