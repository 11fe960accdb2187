/*
 * Opens InquiryExpenses for scholastic expenses, service 217, when tapped on the ministry category
 * screen, using the localized ScholasticExpenses string as its title.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ScholasticExpensesListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    ScholasticExpensesListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // "217" is special-cased: it goes to PayExpenses, whose submit button calls payTuition
        // rather than payExamFees.
        intent.putExtra("serviceID", "217");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.ScholasticExpenses));
        // 217 is in neither the higher-education nor the Cairo University group, so back from the
        // inquiry returns to CategoryEductionMinistry. CLEAR_TOP reuses an existing
        // InquiryExpenses.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
