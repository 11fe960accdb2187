/*
 * Opens InquiryExpenses for service 341 when tapped on the ministry category screen, titled with
 * the localized re-registration fees string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ReregistrationFeesListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    ReregistrationFeesListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // 341 misses the 217/258 check, so a successful inquiry continues to PayExpenses2. The
        // inquiry's back button lands on CategoryEductionMinistry.
        intent.putExtra("serviceID", "341");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.fees_reregistration));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
