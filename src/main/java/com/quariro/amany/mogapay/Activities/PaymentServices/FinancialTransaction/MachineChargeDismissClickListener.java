/*
 * Closes the MachineCharge confirm dialog on tap without sending any request. The entered values
 * stay in the activity fields.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class MachineChargeDismissClickListener implements View.OnClickListener {
    final MachineCharge charge;

    MachineChargeDismissClickListener(MachineCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onClick(View v) {
        charge.confirmDialog.dismiss();
    }
}
