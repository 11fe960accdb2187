package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

/**
 * Dialog button handler — cancels the dialog and shows the error dialog.
 */
class BillDialogCancelListener implements DialogInterface.OnClickListener {

    final GasCompanyEnergyBill bill;

    BillDialogCancelListener(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, and any button cancels the dialog and then shows the
        // error dialog.
        dialog.cancel();
        bill.dialogHelper.showErrorDialog(bill);
    }
}
