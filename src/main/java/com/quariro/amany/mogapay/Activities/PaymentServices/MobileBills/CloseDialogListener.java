/*
 * Closes bills.airChargeDialog when the attached view is clicked, and changes nothing else on the
 * activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final MobileBills bills;

    @Override
    public void onClick(View view) {
        bills.airChargeDialog.dismiss();
    }

    CloseDialogListener(MobileBills bills) {
        this.bills = bills;
    }
}
