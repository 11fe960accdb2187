/*
 * Cancel listener that, when its dialog is cancelled, dismisses the print loading animation held
 * by the Vodafone activity's bluetoothHelper.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final ChargeVodafoneMard activity;

    CancelListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.bluetoothHelper.dismiss(); // Stop print load animation
    }
}
