/*
 * Starts InquiryInsurances for the cars insurance service with its localized name and the service
 * ID "569" as string extras, in response to a click on CategoryInsurances.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class CarsInsuranceClickListener implements View.OnClickListener {

    final CategoryInsurances activity;

    CarsInsuranceClickListener(CategoryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, InquiryInsurances.class);
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.carsInsurance));
        // The ID travels as a String extra, not an int.
        intent.putExtra("ServiceID", "569");
        this.activity.startActivity(intent);
    }
}
