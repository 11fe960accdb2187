/*
 * Returns from the NewLineLand screen to the FinancialTransactionsCategory menu when its back view
 * is clicked, launching the menu with clear-top and clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class NewLineLandBackClickListener implements View.OnClickListener {

    final NewLineLand land;

    NewLineLandBackClickListener(NewLineLand land){
        this.land = land;
    }

    @Override
    public void onClick(View v) {
        Intent backScreen = new Intent(land, FinancialTransactionsCategory.class);
        backScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        land.startActivity(backScreen);
    }
}
