/*
 * Sends the user from the payment screen back to a fresh enquiry screen for the same service. It
 * carries the service id and name that the payment activity holds.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

class EnquiryClickListener implements View.OnClickListener {

    final InstallmentsPayment payment;

    EnquiryClickListener(InstallmentsPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        Intent main = new Intent(payment, InstallmentsEnquiry.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        main.putExtra("ServiceID", payment.serviceId);
        main.putExtra("ServiceName", payment.serviceName);
        payment.startActivity(main);
    }
}
