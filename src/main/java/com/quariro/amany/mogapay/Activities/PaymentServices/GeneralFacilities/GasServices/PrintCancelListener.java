/*
 * Turns a button press on a PetrotradeBill prompt into its error path, closing the prompt and then
 * opening the error dialog held by progressDialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

class PrintCancelListener implements DialogInterface.OnClickListener {
    final PetrotradeBill b;

    PrintCancelListener(PetrotradeBill b) {
        this.b = b;
    }

    /**
     * Cancels the prompt, then shows the PetrotradeBill error dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        b.progressDialog.showErrorDialog(b);
    }
}
