/*
 * Starts FinancialTransaction from the category screen for service 74, with keyFinancial set to 2.
 * The clicked view is ignored.
 */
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
        // keyFinancial and serviceID are passed as Strings. Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK = CLEAR_TOP | CLEAR_TASK.
        Intent intent = new Intent(this.activity, FinancialTransaction.class);
        // Read with getStringExtra; getIntExtra would not find these String values and would
        // return its default.
        intent.putExtra("keyFinancial", "2");
        intent.putExtra("serviceID", "74");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
