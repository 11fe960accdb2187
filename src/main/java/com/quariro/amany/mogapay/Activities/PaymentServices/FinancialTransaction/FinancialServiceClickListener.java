/*
 * Opens FinancialTransaction with keyFinancial "1" and service id "73", and launches it with
 * clear-top and clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class FinancialServiceClickListener implements View.OnClickListener{

    final FinancialTransactionsCategory category;

    FinancialServiceClickListener(FinancialTransactionsCategory category){
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent14 = new Intent(category, FinancialTransaction.class);
        intent14.putExtra("keyFinancial", "1");
        // This key is spelled serviceID with a lower-case s, unlike the ServiceID used by the
        // other category listeners, and extras keys are case-sensitive.
        intent14.putExtra("serviceID", "73");
        intent14.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent14);
    }
}
