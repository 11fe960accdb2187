/*
 * Returns from the pay screen to the enquiry screen with CLEAR_TOP and CLEAR_TASK. It carries the
 * same ServiceID and ServiceName so that the enquiry is for the same service.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.Intent;
import android.view.View;

class PayEnquiryListener implements View.OnClickListener {
    final EngineersSyndicatePay pay;

    PayEnquiryListener(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.pay, EngineersSyndicateEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ServiceID", this.pay.serviceId);
        intent.putExtra("ServiceName", this.pay.serviceName);
        this.pay.startActivity(intent);
    }
}
