/*
 * Starts InquiryInsurances with the localized masrInsuranceAlhya name and service ID "307" as
 * string extras when its view on CategoryInsurances is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class MasrAlhayaClickListener implements View.OnClickListener {

    final CategoryInsurances activity;

    MasrAlhayaClickListener(CategoryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, InquiryInsurances.class);
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.masrInsuranceAlhya));
        // Uses the same ServiceName and ServiceID keys as every sibling provider listener.
        intent.putExtra("ServiceID", "307");
        this.activity.startActivity(intent);
    }
}
