/*
 * A click listener on AlazharPayment that opens EngineersSyndicateEnquiry and passes on the
 * payment screen's service id and name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate.EngineersSyndicateEnquiry;

class OpenEngineersEnquiryListener implements View.OnClickListener {
    final AlazharPayment payment;

    OpenEngineersEnquiryListener(AlazharPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(payment, EngineersSyndicateEnquiry.class);
        // If an EngineersSyndicateEnquiry already sits in the back stack, CLEAR_TOP removes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("serviceID", payment.serviceId);
        intent.putExtra("serviceName", payment.serviceName);
        payment.startActivity(intent);
    }
}
