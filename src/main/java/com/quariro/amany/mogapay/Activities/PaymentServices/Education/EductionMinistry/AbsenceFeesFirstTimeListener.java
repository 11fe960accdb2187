/*
 * Opens InquiryExpenses for service 343 when tapped on the ministry category screen, sending the
 * localized first-time absence-fees title as serviceName.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AbsenceFeesFirstTimeListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    AbsenceFeesFirstTimeListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // Because 343 is neither 217 nor 258, a successful inquiry continues to PayExpenses2. Back
        // from the inquiry screen returns to CategoryEductionMinistry.
        intent.putExtra("serviceID", "343");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.pay_absence_fees_first_time));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
