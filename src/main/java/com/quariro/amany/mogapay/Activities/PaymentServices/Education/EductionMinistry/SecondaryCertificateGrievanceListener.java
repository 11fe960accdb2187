/*
 * Opens InquiryExpenses for service 345 when tapped on the ministry category screen, titled with
 * the localized secondary-certificate grievance string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SecondaryCertificateGrievanceListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    SecondaryCertificateGrievanceListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // 345 is outside the 217/258 pair, so BillDetailsCallback sends a successful inquiry to
        // PayExpenses2. The back button there falls through to CategoryEductionMinistry.
        intent.putExtra("serviceID", "345");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.secondary_certificate_grievance));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
