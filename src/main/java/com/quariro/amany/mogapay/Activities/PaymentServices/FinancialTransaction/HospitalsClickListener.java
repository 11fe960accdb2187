/*
 * Starts KhalesServiceEnquiry for one fixed service from FinancialTransactionsCategory on tap.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class HospitalsClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory category;

    HospitalsClickListener(FinancialTransactionsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent hospitals = new Intent(this.category, KhalesServiceEnquiry.class);
        hospitals.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extras follow the other category listeners: a String ServiceID, a resource title, an
        // int ServiceType of 0 and containList false. Only the ID and the title differ from the
        // university listener.
        hospitals.putExtra("ServiceID", "445");
        hospitals.putExtra("ServiceName", this.category.getResources().getString(R.string.Hospitalsandeducationalinstitutes));
        hospitals.putExtra("ServiceType", 0);
        hospitals.putExtra("containList", false);
        this.category.startActivity(hospitals);
    }
}
