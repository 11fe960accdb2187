/*
 * Dialog button handler that cancels its dialog and then asks the Vodafone activity's
 * bluetoothHelper to show its error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final ChargeVodafoneMard activity;

    DialogCancelListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();    // Stop dialog
        activity.bluetoothHelper.showErrorDialog(activity);
    }
}
