/*
 * Click handler that opens FinancialTransactionOther from a FinancialTransactionsCategory screen
 * for one fixed service. It passes the id "308" under ServiceID and the businessman_alex string
 * under ServiceName, and asks for the activities above the target to be cleared.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class BusinessmanClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory activity;

    BusinessmanClickListener(FinancialTransactionsCategory category) {
        this.activity = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, FinancialTransactionOther.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ServiceID", "308");
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.businessman_alex));
        this.activity.startActivity(intent);
    }
}
