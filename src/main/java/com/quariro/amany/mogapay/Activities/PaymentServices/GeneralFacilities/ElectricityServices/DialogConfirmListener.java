/*
 * When a dialog button is pressed, cancels that dialog and then shows the message helper's error
 * dialog over the charging activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final SmartMeterCharging charging;

    DialogConfirmListener(SmartMeterCharging charging) {
        this.charging = charging;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also triggers any cancel listener set on the dialog.
        dialog.cancel();
        charging.messageHelper.showErrorDialog(charging);
    }
}
