/*
 * Opens InquiryExpenses for service 342 when tapped on the ministry category screen, sending the
 * localized second-time absence-fees title as serviceName.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AbsenceFeesSecondTimeListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    AbsenceFeesSecondTimeListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // 342 is outside the 217/258 pair, so BillDetailsCallback sends a successful inquiry to
        // PayExpenses2. The inquiry screen's back button falls through to
        // CategoryEductionMinistry.
        intent.putExtra("serviceID", "342");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.pay_absence_fees_second_time));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
