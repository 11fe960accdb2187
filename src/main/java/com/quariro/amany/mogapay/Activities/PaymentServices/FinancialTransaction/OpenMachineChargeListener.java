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
        intent.addFlags(67141632);
        // typeMachine is passed as a String. 67141632 = CLEAR_TOP | CLEAR_TASK.
        intent.putExtra("typeMachine", "fawry");
        this.activity.startActivity(intent);
    }
}
