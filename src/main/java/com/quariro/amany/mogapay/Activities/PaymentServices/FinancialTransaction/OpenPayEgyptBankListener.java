package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenPayEgyptBankListener implements View.OnClickListener {
    final FinancialTransactionsCategory activity;

    OpenPayEgyptBankListener(FinancialTransactionsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 67141632 = CLEAR_TOP | CLEAR_TASK. No extras are passed.
        Intent intent = new Intent(this.activity, PayEgyptBank.class);
        intent.addFlags(67141632);
        this.activity.startActivity(intent);
    }
}
