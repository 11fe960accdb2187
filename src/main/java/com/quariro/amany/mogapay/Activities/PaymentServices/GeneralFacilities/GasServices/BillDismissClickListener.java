/*
 * Closes the activity's bill dialog on click; no request is sent and no other state changes.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;

/**
 * Dismisses the bill dialog without further actions.
 */
class BillDismissClickListener implements View.OnClickListener {

    final GasCompanyEnergyBill bill;

    BillDismissClickListener(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        bill.airChargeDialog.dismiss();
    }
}
