/*
 * Opens the Vodafone Cash deposit enquiry screen when the bound view on the financial transactions
 * category screen is clicked.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenDepositVodafoneListener implements View.OnClickListener {
    final FinancialTransactionsCategory categoryActivity;
    OpenDepositVodafoneListener(FinancialTransactionsCategory FinancialTransactionsCategory) {
        this.categoryActivity = FinancialTransactionsCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.categoryActivity, DepositVodafoneCashEnquiry.class);
        // CLEAR_TOP closes any activities above an existing enquiry screen instead of starting a
        // second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.categoryActivity.startActivity(intent);
    }
}
