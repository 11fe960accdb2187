/*
 * Returns from FinancialTransactionsCategory to Home on tap.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class CategoryHomeClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory category;

    CategoryHomeClickListener(FinancialTransactionsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent home = new Intent(this.category, Home.class);
        // NEW_TASK with CLEAR_TASK empties the existing task before Home starts, so Back cannot
        // lead back into the category screens.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.category.startActivity(home);
    }
}
