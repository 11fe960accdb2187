/*
 * Opens the financial transactions category screen when the attached view is clicked, starting it
 * from the BusinessManDaahlia activity this listener was built with.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenCategoryClickListener implements View.OnClickListener {
    final BusinessManDaahlia activity;

    OpenCategoryClickListener(BusinessManDaahlia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FinancialTransactionsCategory.class);
        // CLEAR_TOP closes activities stacked above an existing category screen instead of adding
        // another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
