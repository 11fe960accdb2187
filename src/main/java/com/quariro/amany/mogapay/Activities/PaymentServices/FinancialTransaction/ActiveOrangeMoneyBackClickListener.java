/*
 * Returns from the ActiveOrangeMoney screen to the FinancialTransactionsCategory menu when its
 * back view is clicked.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class ActiveOrangeMoneyBackClickListener implements View.OnClickListener{

    final ActiveOrangeMoney money;

    ActiveOrangeMoneyBackClickListener(ActiveOrangeMoney money){
        this.money = money;
    }

    @Override
    public void onClick(View v) {
        Intent backScreen = new Intent(money, FinancialTransactionsCategory.class);
        // Clear-top asks the framework to reuse an existing menu instance and drop the activities
        // above it, rather than stack a new copy.
        backScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        money.startActivity(backScreen);
    }
}
