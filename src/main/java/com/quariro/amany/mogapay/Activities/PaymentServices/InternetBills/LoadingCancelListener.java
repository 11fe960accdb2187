/*
 * Dismisses the InternetBillsPay progress dialog through dialogHelper when that dialog is
 * cancelled.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
    final InternetBillsPay activity;
    LoadingCancelListener(InternetBillsPay activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.dialogHelper.dismiss();
    }
}
