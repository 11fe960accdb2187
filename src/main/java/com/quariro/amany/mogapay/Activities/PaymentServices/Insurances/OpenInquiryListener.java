/*
 * Reopens InquiryInsurances with this screen's service name and id, so the inquiry form is rebuilt
 * for the same service.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

class OpenInquiryListener implements View.OnClickListener {
    private final PayInsurances payInsurances;

    OpenInquiryListener(PayInsurances payInsurances) {
        this.payInsurances = payInsurances;
    }

    @Override
    public void onClick(View v) {
        Intent intentOptions = new Intent(payInsurances, InquiryInsurances.class);
        intentOptions.putExtra("ServiceName", payInsurances.serviceName);
        intentOptions.putExtra("ServiceID", payInsurances.serviceId);
        // CLEAR_TOP closes any screens above an InquiryInsurances already in the back stack.
        intentOptions.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        payInsurances.startActivity(intentOptions);
    }
}
