/*
 * Click handler that closes the dialog held in AlAhlyRealEstateFinance's dialog field. That field
 * must already hold a dialog when the click arrives.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class AlAhlyRealEstateFinanceDismissListener implements android.view.View.OnClickListener {

    final AlAhlyRealEstateFinance alAhlyRealEstateFinance;
    AlAhlyRealEstateFinanceDismissListener(AlAhlyRealEstateFinance alAhlyRealEstateFinance) {
        this.alAhlyRealEstateFinance = alAhlyRealEstateFinance;
    }

    @Override
    public void onClick(View v) {
        alAhlyRealEstateFinance.dialog.dismiss();
    }
}
