/*
 * Opens the FinancialTransactionOther screen for the Cashu charge service from the category
 * screen, passing the service id and its display name as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ChargeCashuClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory category;
    ChargeCashuClickListener(FinancialTransactionsCategory FinancialTransactionsCategory) {
        this.category = FinancialTransactionsCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, FinancialTransactionOther.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // ServiceID travels as the string "309", not as an int, so the receiving screen must read
        // it with getStringExtra.
        intent.putExtra("ServiceID", "309");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.chargeCashu));
        this.category.startActivity(intent);
    }
}
