/*
 * Click handler for the postgraduate fees card of CategoryCairoUniversity: opens InquiryExpenses
 * with service id 337 and the card's localized title as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.InquiryExpenses;
import com.quariro.amany.mogapay.R;

class PostgraduateInquiryListener implements View.OnClickListener {
    final CategoryCairoUniversity activity;

    PostgraduateInquiryListener(CategoryCairoUniversity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, InquiryExpenses.class);
        // 337 is the code CategoryCairoUniversity checks to hide this card, and
        // CategoryHigherEduction counts it toward hiding the whole Cairo card.
        i.putExtra("serviceID", "337");
        i.putExtra("serviceName", activity.getResources().getString(R.string.cairo_university_postgraduate_tuition_fees));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
