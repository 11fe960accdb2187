/*
 * Click handler on the category screen that opens MachineCharge with the clear-top and clear-task
 * flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class FinancialTransactionsCategoryMachineListener implements android.view.View.OnClickListener {

    final FinancialTransactionsCategory financialTransactionsCategory;
    FinancialTransactionsCategoryMachineListener(FinancialTransactionsCategory financialTransactionsCategory) {
        this.financialTransactionsCategory = financialTransactionsCategory;
    }

    @Override
    public void onClick(View v) {
        Intent is = new Intent(financialTransactionsCategory, MachineCharge.class);
        is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // MachineCharge receives the fixed value "aman" under the typeMachine key, and any change
        // here must match the key and value that screen reads.
        is.putExtra("typeMachine", "aman");
        financialTransactionsCategory.startActivity(is);
    }
}
