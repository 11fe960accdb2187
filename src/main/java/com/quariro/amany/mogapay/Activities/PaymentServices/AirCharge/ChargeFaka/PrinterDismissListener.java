/*
 * Dialog button handler that cancels the dialog, then shows the error dialog through
 * progressHelper, which must already exist.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

class PrinterDismissListener implements DialogInterface.OnClickListener {
    final OrangAhsanNas activity;

    PrinterDismissListener(OrangAhsanNas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.progressHelper.showErrorDialog(activity);
    }
}
