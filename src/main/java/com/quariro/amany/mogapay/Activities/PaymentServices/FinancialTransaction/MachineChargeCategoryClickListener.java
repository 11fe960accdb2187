/*
 * Returns from MachineCharge to FinancialTransactionsCategory on tap. CLEAR_TOP removes activities
 * above an existing category instance, and no extras are sent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class MachineChargeCategoryClickListener implements View.OnClickListener {
    final MachineCharge charge;

    MachineChargeCategoryClickListener(MachineCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onClick(View v) {
        Intent home = new Intent(charge, FinancialTransactionsCategory.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        charge.startActivity(home);
    }
}
