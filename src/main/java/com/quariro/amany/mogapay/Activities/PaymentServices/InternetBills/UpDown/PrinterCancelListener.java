/*
 * Cancel handler for PayUpDown that only dismisses the loader when the dialog it is attached to is
 * cancelled, for example by the back key.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.DialogInterface;

class PrinterCancelListener implements DialogInterface.OnCancelListener {
    private final PayUpDown activity;

    PrinterCancelListener(PayUpDown activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loader.dismiss();

    }
}
