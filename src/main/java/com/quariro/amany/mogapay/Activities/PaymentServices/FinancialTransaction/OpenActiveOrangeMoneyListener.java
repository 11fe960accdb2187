/*
 * Opens the ActiveOrangeMoney screen from the category screen with CLEAR_TOP and CLEAR_TASK set.
 * The clicked view is ignored, and the category activity does not finish itself here.
 */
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
        // Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK = CLEAR_TOP | CLEAR_TASK. No extras are passed.
        Intent intent = new Intent(this.activity, ActiveOrangeMoney.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
