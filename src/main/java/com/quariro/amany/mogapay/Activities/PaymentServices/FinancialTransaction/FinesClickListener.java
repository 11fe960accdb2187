/*
 * Opens the KhalesServiceEnquiry screen for service ID 442 and passes the localized fines title as
 * its name, service type 2 and containList false.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class FinesClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory activity;

    FinesClickListener(FinancialTransactionsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        Intent i;
        i = new Intent(activity,  KhalesServiceEnquiry.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // ServiceID is sent as a String but ServiceType as an int, so the receiving screen must
        // read each with the matching getter.
        i.putExtra("ServiceID", "442");
        String fragmentTitle = activity.getResources().getString(R.string.emergencyFundFines);
        i.putExtra("ServiceName", fragmentTitle);
        i.putExtra("ServiceType", 2);
        i.putExtra("containList", false);


        activity.startActivity(i);


    }
}
