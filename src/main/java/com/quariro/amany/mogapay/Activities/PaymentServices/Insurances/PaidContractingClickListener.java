/*
 * Launches InquiryInsurances for the paid contracting insurance service, passing its localized
 * name and service ID "507" as string extras from a CategoryInsurances click.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class PaidContractingClickListener implements View.OnClickListener {

    final CategoryInsurances activity;

    PaidContractingClickListener(CategoryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, InquiryInsurances.class);
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.paidContractingInsurance));
        // The ID is sent as a String, so the inquiry screen reads it as a string extra.
        intent.putExtra("ServiceID", "507");
        this.activity.startActivity(intent);
    }
}
