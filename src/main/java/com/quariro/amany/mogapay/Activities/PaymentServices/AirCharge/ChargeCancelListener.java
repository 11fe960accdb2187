/*
 * Cancel listener for AirCharge dialogs that dismisses the activity's current printHelper whenever
 * a dialog it is attached to is cancelled.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

class ChargeCancelListener implements DialogInterface.OnCancelListener {
    final AirCharge charge;

    ChargeCancelListener(AirCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        charge.printHelper.dismiss();
    }
}
