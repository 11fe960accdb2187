/*
 * Launches InquiryInsurances for service ID "220" with the localized InsurancesAllianz name as the
 * ServiceName extra, triggered by a click on CategoryInsurances.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AllianzClickListener implements View.OnClickListener {

    final CategoryInsurances activity;

    AllianzClickListener(CategoryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, InquiryInsurances.class);
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.InsurancesAllianz));
        intent.putExtra("ServiceID", "220");
        // Unlike most sibling provider listeners, this one adds the clear-task and clear-top flags
        // before starting the inquiry screen.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK | 
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
