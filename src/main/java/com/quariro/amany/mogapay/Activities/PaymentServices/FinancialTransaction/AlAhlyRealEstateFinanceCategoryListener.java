/*
 * Click handler that leaves the AlAhlyRealEstateFinance screen for FinancialTransactionsCategory.
 * It starts that screen with the clear-top and clear-task flags and passes no extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class AlAhlyRealEstateFinanceCategoryListener implements android.view.View.OnClickListener {

    /**
     * The owning activity is both the Intent's context and the caller of startActivity.
     */
    final AlAhlyRealEstateFinance alAhlyRealEstateFinance;
    AlAhlyRealEstateFinanceCategoryListener(AlAhlyRealEstateFinance alAhlyRealEstateFinance) {
        this.alAhlyRealEstateFinance = alAhlyRealEstateFinance;
    }

    @Override
    public void onClick(View v) {
        Intent is = new Intent(alAhlyRealEstateFinance, FinancialTransactionsCategory.class);
        is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        alAhlyRealEstateFinance.startActivity(is);
    }
}
