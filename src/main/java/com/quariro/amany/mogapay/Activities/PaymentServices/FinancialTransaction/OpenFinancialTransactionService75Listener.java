/*
 * Starts FinancialTransaction for service 75 with keyFinancial 3, the same extras layout as the
 * service 74 listener with different values.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenFinancialTransactionService75Listener implements View.OnClickListener {
    final FinancialTransactionsCategory activity;

    OpenFinancialTransactionService75Listener(FinancialTransactionsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, FinancialTransaction.class);
        // Both values are Strings. Keys are case-sensitive, so serviceID here is a different key
        // from the ServiceID that TrafficViolationsClickListener sends.
        intent.putExtra("keyFinancial", "3");
        intent.putExtra("serviceID", "75");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
