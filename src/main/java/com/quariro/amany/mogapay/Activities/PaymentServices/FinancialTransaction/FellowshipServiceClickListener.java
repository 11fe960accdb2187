/*
 * Opens KhalesServiceEnquiry for service 454, with the localized fellowship payments label,
 * ServiceType 2 and containList false, and launches it with clear-top and clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class FellowshipServiceClickListener implements View.OnClickListener{

    final FinancialTransactionsCategory category;

    FellowshipServiceClickListener (FinancialTransactionsCategory category){
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent14 = new Intent(category, KhalesServiceEnquiry.class);
        intent14.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent14.putExtra("ServiceID", "454");
        intent14.putExtra("ServiceName", category.getResources().getString(R.string.FellowshipPaymentsServices));
        // ServiceType travels as an int and containList as a boolean, so the receiver needs
        // getIntExtra and getBooleanExtra with these exact keys.
        intent14.putExtra("ServiceType", 2);
        intent14.putExtra("containList", false);
        category.startActivity(intent14);
    }
}
