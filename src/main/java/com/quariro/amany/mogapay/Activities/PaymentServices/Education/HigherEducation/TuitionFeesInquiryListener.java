/*
 * Click handler for the tuition fees card of CategoryCairoUniversity: opens InquiryExpenses with
 * service id 336 and the card's localized title as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.InquiryExpenses;
import com.quariro.amany.mogapay.R;

class TuitionFeesInquiryListener implements View.OnClickListener {
    final CategoryCairoUniversity activity;

    TuitionFeesInquiryListener(CategoryCairoUniversity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, InquiryExpenses.class);
        // 336 is the code CategoryCairoUniversity checks to hide this card, and one of the three
        // codes CategoryHigherEduction counts for the Cairo card.
        i.putExtra("serviceID", "336");
        i.putExtra("serviceName", activity.getResources().getString(R.string.cairo_university_tuition_fees));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
