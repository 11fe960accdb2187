/*
 * Click handler for the Tanta card of CategoryHigherEduction: opens InquiryExpenses with service
 * id 508 and the card's localized title as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.InquiryExpenses;
import com.quariro.amany.mogapay.R;

class TantaInquiryListener implements View.OnClickListener {
    final CategoryHigherEduction activity;

    TantaInquiryListener(CategoryHigherEduction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, InquiryExpenses.class);
        // The extra keys are lowercase "serviceID" and "serviceName", unlike the capitalized keys
        // that UniversityExpensesCategory sends to UniversityExpensesInquiry.
        i.putExtra("serviceID", "508");
        i.putExtra("serviceName", activity.getResources().getString(R.string.tantaUniversityPlatform));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
