/*
 * Dismisses the helper of the given PayInsurances activity whenever the dialog this listener is
 * attached to is cancelled.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.DialogInterface;

class BluetoothCancelListener implements DialogInterface.OnCancelListener {
    final PayInsurances activity;

    BluetoothCancelListener(PayInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.helper.dismiss();
    }
}
