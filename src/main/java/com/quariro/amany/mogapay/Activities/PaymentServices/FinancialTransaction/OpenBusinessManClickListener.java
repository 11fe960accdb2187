/*
 * Opens BusinessManDaahlia from the financial transactions category screen when its card is
 * tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenBusinessManClickListener implements View.OnClickListener {

    final FinancialTransactionsCategory activity;

    OpenBusinessManClickListener(FinancialTransactionsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent open = new Intent(activity, BusinessManDaahlia.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing BusinessManDaahlia
        // instance in the task.
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(open);

    }
}
