/*
 * Handles the back button on InquiryExpenses by choosing which category screen to return to from
 * the current service ID, so one inquiry screen can serve several menus.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.CategoryCairoUniversity;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.CategoryHigherEduction;

class InquiryExpensesBackListener implements View.OnClickListener {
    final InquiryExpenses expensesActivity;

    InquiryExpensesBackListener(InquiryExpenses categoryeductionministry) {
        expensesActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent ;
        // 334 and 508 go to higher education, and 335 to 337 go to Cairo University. Any other ID,
        // for example 343 or 217, falls through to the ministry category. Every branch clears
        // activities above an existing copy of the target.
        if (expensesActivity.serviceId.equals("334") || expensesActivity.serviceId.equals("508")) {
            intent = new Intent(expensesActivity, CategoryHigherEduction.class);
        } else  if(expensesActivity.serviceId.equals("335") || expensesActivity.serviceId.equals("336") || expensesActivity.serviceId.equals("337") ){
            intent = new Intent(expensesActivity, CategoryCairoUniversity.class);
        }
        else
            intent = new Intent(expensesActivity, CategoryEductionMinistry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        expensesActivity.startActivity(intent);
    }
}
