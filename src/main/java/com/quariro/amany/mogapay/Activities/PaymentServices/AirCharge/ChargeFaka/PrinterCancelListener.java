/*
 * Cancel listener that dismisses the activity's progressHelper when the dialog is cancelled.
 * progressHelper must already be set, as OrangeSubmitClickListener does.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

class PrinterCancelListener implements DialogInterface.OnCancelListener {
    final OrangAhsanNas activity;

    PrinterCancelListener(OrangAhsanNas activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.progressHelper.dismiss();
    }
}
