/*
 * Click handler for the Al Azhar card of CategoryHigherEduction: opens InquiryExpenses and passes
 * service id 334 and the university's localized name as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.InquiryExpenses;
import com.quariro.amany.mogapay.R;

class AlAzharInquiryListener implements View.OnClickListener {
    final CategoryHigherEduction activity;

    AlAzharInquiryListener(CategoryHigherEduction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, InquiryExpenses.class);
        // 334 is also the code that CategoryHigherEduction checks in the privilege list to decide
        // whether to hide this card.
        i.putExtra("serviceID", "334");
        i.putExtra("serviceName", activity.getResources().getString(R.string.alAzharUniversity));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
