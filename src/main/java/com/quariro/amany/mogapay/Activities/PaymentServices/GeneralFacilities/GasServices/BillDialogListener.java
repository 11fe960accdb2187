/*
 * Dialog button handler that closes the dialog, then shows the error dialog through the activity's
 * loading helper.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

class BillDialogListener implements DialogInterface.OnClickListener {

    private final NatGasBills bills;

    BillDialogListener(NatGasBills bills) {
        this.bills = bills;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // That helper is the one the pay click handler creates before sending the inquiry.
        bills.loadingHelper.showErrorDialog(bills);
    }
}
