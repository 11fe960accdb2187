/*
 * Opens InquiryInsurances for the paid public/private fund insurance service with its localized
 * name and service ID "506" as string extras when clicked on CategoryInsurances.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class PaidPublicPrivateFundClickListener implements View.OnClickListener {

    final CategoryInsurances activity;

    PaidPublicPrivateFundClickListener(CategoryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No flags are set, so Back returns to the category list.
        Intent intent = new Intent(this.activity, InquiryInsurances.class);
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.paidPublicPrivateFundInsurances));
        intent.putExtra("ServiceID", "506");
        this.activity.startActivity(intent);
    }
}
