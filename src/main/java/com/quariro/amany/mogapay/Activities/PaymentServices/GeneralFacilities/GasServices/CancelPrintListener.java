/*
 * Closes the dialog helper held by the given GasCompanyEnergyBill activity whenever the dialog
 * this listener is attached to is cancelled.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

class CancelPrintListener implements DialogInterface.OnCancelListener {

    final GasCompanyEnergyBill bill;

    CancelPrintListener(GasCompanyEnergyBill activity) {
        this.bill = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        bill.dialogHelper.dismiss();
    }
}
