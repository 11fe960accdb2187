/*
 * Opens InquiryExpenses for the school exam fee, service 258, when tapped on the ministry category
 * screen, with the localized examFee string as its title.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ExamFeeListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    ExamFeeListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // "258" is special-cased: it opens PayExpenses, and submit there calls payExamFees instead
        // of payTuition.
        intent.putExtra("serviceID", "258");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.examFee));
        // 258 is in neither the higher-education nor the Cairo University ID group, so the inquiry
        // screen's back button leads to CategoryEductionMinistry.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
