/*
 * Launches InquiryInsurances with the localized egyptInsurance name and service ID "219" as string
 * extras when its view on CategoryInsurances is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class EgyptInsuranceClickListener implements View.OnClickListener {
    final CategoryInsurances activity;

    EgyptInsuranceClickListener(CategoryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, InquiryInsurances.class);
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.egyptInsurance));
        // Listeners for the other providers mostly differ only in this ID and in the name resource
        // above.
        intent.putExtra("ServiceID", "219");
        this.activity.startActivity(intent);
    }
}
