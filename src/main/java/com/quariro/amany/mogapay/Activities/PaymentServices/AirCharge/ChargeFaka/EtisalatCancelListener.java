/*
 * Runs when a dialog is cancelled by any means and dismisses ChargeEtisalatMard's progressHelper,
 * so its progress display does not stay up after the cancel.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

class EtisalatCancelListener implements DialogInterface.OnCancelListener {
    final ChargeEtisalatMard activity;

    EtisalatCancelListener(ChargeEtisalatMard chargeEtisalatMard) {
        activity = chargeEtisalatMard;
    }

    public void onCancel(DialogInterface dialogInterface) {
        activity.progressHelper.dismiss();
    }
}
