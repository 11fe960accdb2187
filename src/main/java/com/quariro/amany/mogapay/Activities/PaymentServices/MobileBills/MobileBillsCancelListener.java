/*
 * When the dialog it is attached to is cancelled, dismisses bills.printerErrorHandler. That is the
 * same progress helper that the enquiry and payment callbacks dismiss.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.DialogInterface;

class MobileBillsCancelListener implements DialogInterface.OnCancelListener {
    final MobileBills bills;

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        bills.printerErrorHandler.dismiss();
    }

    MobileBillsCancelListener(MobileBills bills) {
        this.bills = bills;
    }
}
