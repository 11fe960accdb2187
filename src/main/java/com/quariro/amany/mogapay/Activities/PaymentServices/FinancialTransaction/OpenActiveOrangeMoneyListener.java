package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenActiveOrangeMoneyListener implements View.OnClickListener {
    final FinancialTransactionsCategory activity;

    OpenActiveOrangeMoneyListener(FinancialTransactionsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 67141632 = CLEAR_TOP | CLEAR_TASK. No extras are passed.
        Intent intent = new Intent(this.activity, ActiveOrangeMoney.class);
        intent.addFlags(67141632);
        this.activity.startActivity(intent);
    }
}
