package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;

/**
 * Closes the Petrotrade confirm dialog without sending the payment, and leaves the yes button as
 * it is.
 */
class PetrotradeDismissClickListener implements View.OnClickListener {

    final PetrotradeBill bill;

    PetrotradeDismissClickListener(PetrotradeBill petrotradeBill) {
        this.bill = petrotradeBill;
    }

    @Override
    public void onClick(View v) {
        bill.confirmDialog.dismiss();
    }
}
