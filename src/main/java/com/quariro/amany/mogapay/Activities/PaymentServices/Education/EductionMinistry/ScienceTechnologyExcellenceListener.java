/*
 * Opens InquiryExpenses for service 562 when tapped on the ministry category screen, titled with
 * the localized science-and-technology excellence schools string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ScienceTechnologyExcellenceListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    ScienceTechnologyExcellenceListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // Being neither 217 nor 258, a successful inquiry goes to PayExpenses2. Back from the
        // inquiry returns to CategoryEductionMinistry.
        intent.putExtra("serviceID", "562");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.schoolsExcellenceScienceTechnology));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
