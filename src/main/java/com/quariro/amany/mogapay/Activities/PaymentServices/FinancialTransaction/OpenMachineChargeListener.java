/*
 * Opens MachineCharge from the category screen, setting CLEAR_TOP and CLEAR_TASK and one
 * typeMachine extra holding the literal shown.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenMachineChargeListener implements View.OnClickListener {
    final FinancialTransactionsCategory activity;

    OpenMachineChargeListener(FinancialTransactionsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MachineCharge.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // typeMachine is passed as a String. Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK = CLEAR_TOP | CLEAR_TASK.
        intent.putExtra("typeMachine", "fawry");
        this.activity.startActivity(intent);
    }
}
