/*
 * Opens the AlAhlyRealEstateFinance screen, with no extras, when its view in
 * FinancialTransactionsCategory is clicked.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class RealEstateFinanceClickListener implements View.OnClickListener {

    final FinancialTransactionsCategory category;

    RealEstateFinanceClickListener(FinancialTransactionsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, AlAhlyRealEstateFinance.class);
        // If AlAhlyRealEstateFinance is already in the task, CLEAR_TOP finishes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
