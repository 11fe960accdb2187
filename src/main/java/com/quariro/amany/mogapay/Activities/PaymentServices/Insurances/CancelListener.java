/*
 * When a dialog is cancelled, dismisses the DialogHelper that PaymentClickListener stores on the
 * activity, so its progress dialog does not stay on screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final PayMasrAlhayaInsurances activity;

    CancelListener(PayMasrAlhayaInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.helper.dismiss();
    }
}
