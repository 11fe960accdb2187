/*
 * Click handler that leaves the pay screen for UniversityExpensesCategory. It passes back the
 * current service ID and name so that screen keeps the same service.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.Intent;
import android.view.View;

class PayToCategoryClickListener implements View.OnClickListener {
    final UniversityExpensesPay pay;

    PayToCategoryClickListener(UniversityExpensesPay pay) {
        this.pay = pay;
    }


    @Override
    public void onClick(View v) {
        Intent i = new Intent(pay, UniversityExpensesCategory.class);
        i.putExtra("ServiceID", pay.serviceId);
        i.putExtra("ServiceName", pay.serviceName);
        i.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        pay.startActivity(i);
    }
}
