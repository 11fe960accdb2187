/*
 * Opens the installments enquiry screen for traffic violations. It passes service id 532 and a
 * localized display name as String extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Installments.InstallmentsEnquiry;
import com.quariro.amany.mogapay.R;

class TrafficViolationsClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory activity;

    TrafficViolationsClickListener(FinancialTransactionsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, InstallmentsEnquiry.class);
        // Keys are case-sensitive: ServiceID and ServiceName differ from the serviceID key the
        // FinancialTransaction listeners send, so the reader must use these exact spellings.
        i.putExtra("ServiceID", "532");
        i.putExtra("ServiceName", this.activity.getResources().getString(R.string.trafficViolations));
        // Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK = CLEAR_TOP | CLEAR_TASK.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(i);
    }
}
