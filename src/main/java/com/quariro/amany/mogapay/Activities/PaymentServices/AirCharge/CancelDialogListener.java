/*
 * Dialog button listener for AirChargeTotal that first cancels the dialog it belongs to, then
 * shows errorHandler's error dialog on the activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AirChargeTotal total;

    CancelDialogListener(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        total.errorHandler.showErrorDialog(total);
    }
}
