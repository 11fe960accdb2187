/*
 * Opens KhalesServiceEnquiry for service 448, with the localized state council portal label,
 * ServiceType 0 and containList false, and launches it with clear-top and clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class StateCouncilServiceClickListener implements View.OnClickListener{

    final FinancialTransactionsCategory category;

    StateCouncilServiceClickListener(FinancialTransactionsCategory category){
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent14 = new Intent(category, KhalesServiceEnquiry.class);
        intent14.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent14.putExtra("ServiceID", "448");
        intent14.putExtra("ServiceName", category.getResources().getString(R.string.TheEgyptianStateCouncilportal));
        // ServiceType travels as an int and containList as a boolean, so the receiver must use
        // getIntExtra and getBooleanExtra with these exact keys.
        intent14.putExtra("ServiceType", 0);
        intent14.putExtra("containList", false);
        category.startActivity(intent14);
    }
}
