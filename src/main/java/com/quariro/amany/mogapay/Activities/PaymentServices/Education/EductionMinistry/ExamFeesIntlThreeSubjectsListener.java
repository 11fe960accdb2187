/*
 * Opens InquiryExpenses for service 559 when tapped on the ministry category screen, titled with
 * the localized three-subject international exam-fee string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ExamFeesIntlThreeSubjectsListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    ExamFeesIntlThreeSubjectsListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // Being neither 217 nor 258, a successful inquiry goes to PayExpenses2. Back from the
        // inquiry returns to CategoryEductionMinistry.
        intent.putExtra("serviceID", "559");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.examFeesInternationalThreeSubjects));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
