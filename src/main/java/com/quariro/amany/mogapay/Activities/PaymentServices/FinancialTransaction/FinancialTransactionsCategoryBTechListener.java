/*
 * Click handler on the category screen that opens BTechBill with the clear-top and clear-task
 * flags and no extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech.BTechBill;

class FinancialTransactionsCategoryBTechListener implements android.view.View.OnClickListener {

    final FinancialTransactionsCategory financialTransactionsCategory;
    FinancialTransactionsCategoryBTechListener(FinancialTransactionsCategory financialTransactionsCategory) {
        this.financialTransactionsCategory = financialTransactionsCategory;
    }

    @Override
    public void onClick(View v) {
        // The category activity serves as the Intent's context and also starts the screen, so it
        // must still be running when the click arrives.
        Intent is = new Intent(financialTransactionsCategory, BTechBill.class);
        is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        financialTransactionsCategory.startActivity(is);
    }
}
