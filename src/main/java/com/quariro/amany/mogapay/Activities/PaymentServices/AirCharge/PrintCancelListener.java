/*
 * Cancel listener for AirChargeTotal dialogs that dismisses errorHandler, the helper that also
 * shows progress during requests.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

class PrintCancelListener implements DialogInterface.OnCancelListener {
    final AirChargeTotal total;

    PrintCancelListener(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        total.errorHandler.dismiss();
    }
}
