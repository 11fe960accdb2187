/*
 * Starts KhalesServiceEnquiry for one fixed service when tapped, using the
 * FinancialTransactionsCategory activity as the Intent context, the string source and the
 * launcher.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AinShamsUniversityClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory category;

    AinShamsUniversityClickListener(FinancialTransactionsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent universityPlatform = new Intent(this.category, KhalesServiceEnquiry.class);
        universityPlatform.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // ServiceID is sent as a String and ServiceType as an int, so the enquiry screen must read
        // each with the matching getter, or it gets that getter's default.
        universityPlatform.putExtra("ServiceID", "444");
        universityPlatform.putExtra("ServiceName", this.category.getResources().getString(R.string.AinShamsUniversityplatform));
        universityPlatform.putExtra("ServiceType", 0);
        universityPlatform.putExtra("containList", false);
        this.category.startActivity(universityPlatform);
    }
}
