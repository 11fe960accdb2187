/*
 * Opens InquiryExpenses for service 483 when tapped on the ministry category screen, titled with
 * the localized completing-tuition-fees string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class CompletingTuitionFeesListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    CompletingTuitionFeesListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // Not 217 or 258, so a successful inquiry goes on to PayExpenses2. Back from the inquiry
        // returns to CategoryEductionMinistry.
        intent.putExtra("serviceID", "483");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.completingTuitionFees));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
