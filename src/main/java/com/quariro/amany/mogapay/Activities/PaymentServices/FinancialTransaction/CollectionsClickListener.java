/*
 * Opens FinancialTransactionOther for service 474, with the localized collections label as
 * ServiceName, and launches it with clear-top and clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class CollectionsClickListener implements View.OnClickListener{

    final FinancialTransactionsCategory category;

    CollectionsClickListener(FinancialTransactionsCategory category){
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent14 = new Intent(category, FinancialTransactionOther.class);
        intent14.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The ID travels as a String, so the receiver must read ServiceID with getStringExtra; the
        // other category listeners send their own IDs under this same key.
        intent14.putExtra("ServiceID", "474");
        intent14.putExtra("ServiceName", category.getResources().getString(R.string.collectionsIamTheEgyptian));
        category.startActivity(intent14);
    }
}
