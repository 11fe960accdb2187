package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenFinancialTransactionService74Listener implements View.OnClickListener {
    final FinancialTransactionsCategory activity;

    OpenFinancialTransactionService74Listener(FinancialTransactionsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // keyFinancial and serviceID are passed as Strings. 67141632 = CLEAR_TOP | CLEAR_TASK.
        Intent intent = new Intent(this.activity, FinancialTransaction.class);
        intent.putExtra("keyFinancial", "2");
        intent.putExtra("serviceID", "74");
        intent.addFlags(67141632);
        this.activity.startActivity(intent);
    }
}
