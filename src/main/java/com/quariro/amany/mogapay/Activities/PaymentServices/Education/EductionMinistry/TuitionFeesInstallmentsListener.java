/*
 * Opens InquiryExpenses for service 484 when tapped on the ministry category screen, titled with
 * the localized tuition-in-installments string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TuitionFeesInstallmentsListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    TuitionFeesInstallmentsListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // 484 is outside the 217/258 pair, so a successful inquiry goes to PayExpenses2. Back from
        // the inquiry returns to CategoryEductionMinistry.
        intent.putExtra("serviceID", "484");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.tuitionFeesInInstallments));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
