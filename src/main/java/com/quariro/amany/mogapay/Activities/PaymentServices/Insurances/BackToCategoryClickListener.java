/*
 * Returns from InquiryInsurances to CategoryInsurances on click, adding clear-task and clear-top
 * flags to the Intent; no extras are passed, so the category screen starts without any service
 * data.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

class BackToCategoryClickListener implements View.OnClickListener {

    final InquiryInsurances activity;

    BackToCategoryClickListener(InquiryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, CategoryInsurances.class);
        i.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK | 
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(i);
    }
}
