package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

/**
 * Cancel listener for a Petrotrade dialog: when that dialog is cancelled, the bill screen's
 * progress dialog is dismissed as well, so no spinner is left on screen.
 */
class PetrotradeCancelListener implements DialogInterface.OnCancelListener {

    final PetrotradeBill bill;

    PetrotradeCancelListener(PetrotradeBill petrotradeBill) {
        this.bill = petrotradeBill;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        bill.progressDialog.dismiss();
    }
}
