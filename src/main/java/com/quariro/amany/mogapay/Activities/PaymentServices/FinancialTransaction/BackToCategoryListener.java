/*
 * Returns from the Vodafone Cash deposit enquiry screen to the financial transactions category
 * screen when the bound view is clicked.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class BackToCategoryListener implements View.OnClickListener {
    final DepositVodafoneCashEnquiry enquiry;
    BackToCategoryListener(DepositVodafoneCashEnquiry DepositVodafoneCashEnquiry) {
        this.enquiry = DepositVodafoneCashEnquiry;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.enquiry, FinancialTransactionsCategory.class);
        // CLEAR_TOP closes any activities above an existing category screen instead of stacking a
        // second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.enquiry.startActivity(intent);
    }
}
