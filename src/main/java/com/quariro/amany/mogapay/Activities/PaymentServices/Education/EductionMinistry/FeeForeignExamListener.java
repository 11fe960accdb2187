/*
 * Opens InquiryExpenses for service 344 when tapped on the ministry category screen, titled with
 * the localized foreign-exam fee string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class FeeForeignExamListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    FeeForeignExamListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // 344 is outside the 217/258 pair, so a successful inquiry continues to PayExpenses2. The
        // inquiry's back button returns to CategoryEductionMinistry.
        intent.putExtra("serviceID", "344");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.fee_foreign_exam));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
