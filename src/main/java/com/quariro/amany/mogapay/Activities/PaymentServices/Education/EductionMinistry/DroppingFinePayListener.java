/*
 * Opens InquiryExpenses for service 340 when tapped on the ministry category screen, titled with
 * the localized dropping-fine string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class DroppingFinePayListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    DroppingFinePayListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // 340 misses the 217/258 check, so a successful inquiry continues to PayExpenses2. The
        // inquiry's back button lands on CategoryEductionMinistry.
        intent.putExtra("serviceID", "340");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.pay_fine_dropping));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
