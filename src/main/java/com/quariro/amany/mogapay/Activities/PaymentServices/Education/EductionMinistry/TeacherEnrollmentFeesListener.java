/*
 * Opens InquiryExpenses for service 338 when tapped on the ministry category screen, titled with
 * the localized teacher enrollment fee string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TeacherEnrollmentFeesListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    TeacherEnrollmentFeesListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // 338 is neither 217 nor 258, so a successful inquiry moves to PayExpenses2. Back from the
        // inquiry returns to CategoryEductionMinistry.
        intent.putExtra("serviceID", "338");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.Fee_enrollment_teachers));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
