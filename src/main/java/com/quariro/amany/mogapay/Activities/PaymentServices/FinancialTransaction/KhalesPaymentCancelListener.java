/*
 * Cancel handler for the paired-device list that KhalesServicePayment.showPairedDevices builds.
 * Cancelling that list dismisses the activity's bluetoothHelper, which showPairedDevices opened
 * with showProgress.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class KhalesPaymentCancelListener implements DialogInterface.OnCancelListener {
    final KhalesServicePayment activity;

    KhalesPaymentCancelListener(KhalesServicePayment payment) {
        this.activity = payment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.bluetoothHelper.dismiss();
    }
}
