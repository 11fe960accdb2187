/*
 * Handles a dialog button press by cancelling that dialog and then asking ChargeEtisalatMard's
 * progressHelper to show its error dialog over the activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

class EtisalatCancelDialogListener implements DialogInterface.OnClickListener {


    final ChargeEtisalatMard activity;

    EtisalatCancelDialogListener(ChargeEtisalatMard chargeEtisalatMard){
        activity=chargeEtisalatMard;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.progressHelper.showErrorDialog(activity);
    }
}
