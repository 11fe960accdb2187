/*
 * Dialog button listener for AirCharge that cancels its dialog and then shows printHelper's error
 * dialog. printHelper must already be set when it fires.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final AirCharge charge;

    DialogCancelListener(AirCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        charge.printHelper.showErrorDialog(charge);
    }
}
