/*
 * When a dialog using this listener is cancelled, dismisses the loading dialog held by
 * PerformaPay, so the progress indicator does not stay on screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.content.DialogInterface;

/**
 * Cancel listener class for PerformaPay
 */
class CancelListener implements DialogInterface.OnCancelListener {
    final PerformaPay pay;

    CancelListener(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        pay.loadingDialog.dismiss();
    }
}
