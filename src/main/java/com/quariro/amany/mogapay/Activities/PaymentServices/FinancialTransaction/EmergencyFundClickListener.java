/*
 * Starts KhalesServiceEnquiry for one fixed service from FinancialTransactionsCategory on tap.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class EmergencyFundClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory category;

    EmergencyFundClickListener(FinancialTransactionsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent emergencyFund = new Intent(this.category, KhalesServiceEnquiry.class);
        emergencyFund.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        emergencyFund.putExtra("ServiceID", "443");
        emergencyFund.putExtra("ServiceName", this.category.getResources().getString(R.string.emergencyfund));
        // This listener sends ServiceType 2, while the university, hospitals and Port Said
        // listeners send 0. ServiceID stays a String and ServiceType an int, so the receiver must
        // read each with the matching getter.
        emergencyFund.putExtra("ServiceType", 2);
        emergencyFund.putExtra("containList", false);
        this.category.startActivity(emergencyFund);
    }
}
