/*
 * Starts KhalesServiceEnquiry for one fixed service from FinancialTransactionsCategory on tap.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SmeDevelopmentClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory category;

    SmeDevelopmentClickListener(FinancialTransactionsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent smeDevelopment = new Intent(this.category, KhalesServiceEnquiry.class);
        smeDevelopment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        smeDevelopment.putExtra("ServiceID", "446");
        smeDevelopment.putExtra("ServiceName", this.category.getResources().getString(R.string.SmallandMediumEnterprisesDevelopmentAgency));
        // ServiceType 2 matches the emergency fund listener, while the university, hospitals and
        // Port Said listeners send 0. ServiceID is a String and ServiceType an int, so each must
        // be read with its matching getter.
        smeDevelopment.putExtra("ServiceType", 2);
        smeDevelopment.putExtra("containList", false);
        this.category.startActivity(smeDevelopment);
    }
}
