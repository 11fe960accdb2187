/*
 * Opens InquiryExpenses from a PayExpenses2 screen, passing that screen's serviceId and
 * serviceName under the 'serviceID' and 'serviceName' keys that InquiryExpenses reads. serviceId
 * must be non-null, because InquiryExpenses calls equals on it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

class OpenInquiryListener implements View.OnClickListener {
    final PayExpenses2 payScreen;

    OpenInquiryListener(PayExpenses2 payScreen) {
        this.payScreen = payScreen;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(payScreen, InquiryExpenses.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("serviceID", payScreen.serviceId);
        intent.putExtra("serviceName", payScreen.serviceName);
        payScreen.startActivity(intent);
    }
}
