/*
 * Dialog button listener that cancels its own dialog, then shows the DialogHelper error dialog of
 * the PayInsurances screen that owns it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    private final PayInsurances payInsurances;

    CancelDialogListener(PayInsurances payInsurances) {
        this.payInsurances = payInsurances;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        payInsurances.helper.showErrorDialog(payInsurances);
    }
}
