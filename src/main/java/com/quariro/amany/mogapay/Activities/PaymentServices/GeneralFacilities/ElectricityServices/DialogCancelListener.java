/*
 * Dismisses the activity's message helper when the dialog this listener is attached to is
 * cancelled, such as by the back button.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final SmartMeterCharging charging;

    DialogCancelListener(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        charging.messageHelper.dismiss();
    }
}
