/*
 * Handles a dialog button press by cancelling that dialog first and then showing the error dialog
 * through the activity's DialogHelper, which PaymentClickListener creates earlier.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final PayMasrAlhayaInsurances activity;

    DialogCancelListener(PayMasrAlhayaInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.helper.showErrorDialog(this.activity);
    }
}
