/*
 * Opens FinancialTransactionOther on click for the service with ID "516", passing the
 * bookExhibition string as its display name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ClickBookExhibition implements View.OnClickListener {
    final FinancialTransactionsCategory category;

    ClickBookExhibition(FinancialTransactionsCategory financialTransactionsCategory) {
        this.category = financialTransactionsCategory;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.category, FinancialTransactionOther.class);
        // With CLEAR_TOP, if FinancialTransactionOther is already in the task, the activities
        // above it are finished rather than a second copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The service ID travels as a string extra, not as a number.
        i.putExtra("ServiceID", "516");
        i.putExtra("ServiceName", this.category.getResources().getString(R.string.bookExhibition));
        this.category.startActivity(i);
    }
}
