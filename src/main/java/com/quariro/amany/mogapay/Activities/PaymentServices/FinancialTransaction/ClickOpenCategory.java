/*
 * Opens FinancialTransactionsCategory from FinancialTransaction on click. CLEAR_TOP finishes any
 * activities above an existing instance in the task rather than stacking another one.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class ClickOpenCategory implements View.OnClickListener {
    final FinancialTransaction activity;

    ClickOpenCategory(FinancialTransaction financialTransaction) {
        this.activity = financialTransaction;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, FinancialTransactionsCategory.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(i);
    }
}
