/*
 * Click handler that opens InstallmentsEnquiry for service ID "534". It passes the acidLoans
 * string resource as the service name and sets CLEAR_TOP and CLEAR_TASK on the intent, using the
 * held activity as both context and resource source.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AcidLoansClickListener implements View.OnClickListener {
    final InstallmentsCategory activity;

    AcidLoansClickListener(InstallmentsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "534");
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.acidLoans));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
