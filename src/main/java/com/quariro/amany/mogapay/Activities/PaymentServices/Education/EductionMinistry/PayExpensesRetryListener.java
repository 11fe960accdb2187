/*
 * Reopens InquiryExpenses from PayExpenses with the same service ID and name when retry is tapped,
 * so the bill inquiry can be run again.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

class PayExpensesRetryListener implements View.OnClickListener {
    final PayExpenses payActivity;

    PayExpensesRetryListener(PayExpenses payexpenses) {
        payActivity = payexpenses;
    }

    public void onClick(View v) {
        Intent intent = new Intent(payActivity, InquiryExpenses.class);
        // Passing the same serviceId back keeps the 217/258 payment routing and the back target
        // unchanged on the second pass.
        intent.putExtra("serviceID", payActivity.serviceId);
        intent.putExtra("serviceName", payActivity.serviceName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        payActivity.startActivity(intent);
    }
}
