/*
 * Click handler that reopens UniversityExpensesCategory from the enquiry screen. With CLEAR_TOP,
 * any activities above an existing category screen in the stack are closed.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.Intent;
import android.view.View;

class OpenCategoryClickListener implements View.OnClickListener {
    final UniversityExpensesInquiry inquiry;

    OpenCategoryClickListener(UniversityExpensesInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(inquiry, UniversityExpensesCategory.class);
        i.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        inquiry.startActivity(i);
    }
}
