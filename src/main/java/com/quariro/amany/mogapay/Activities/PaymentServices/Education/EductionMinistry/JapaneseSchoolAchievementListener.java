/*
 * Opens InquiryExpenses for service 339 when tapped on the ministry category screen, titled with
 * the localized Japanese-school achievement string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class JapaneseSchoolAchievementListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    JapaneseSchoolAchievementListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, InquiryExpenses.class);
        // 339 is neither 217 nor 258, so a successful inquiry moves to PayExpenses2. Back from the
        // inquiry returns to CategoryEductionMinistry.
        intent.putExtra("serviceID", "339");
        intent.putExtra("serviceName", categoryActivity.getResources().getString(R.string.japanese_school_achievement));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
