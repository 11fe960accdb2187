/*
 * Back button on the payment screen that returns to TicketsEnquiry for the service being paid.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

class TicketsPaymentBackListener implements View.OnClickListener {
    final TicketsPayment payment;

    TicketsPaymentBackListener(TicketsPayment payment) {
        this.payment = payment;
    }

    public void onClick(View v) {

            // Back from payment reopens TicketsEnquiry for the same service ID and name.
            Intent i = new Intent(payment, TicketsEnquiry.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Same extra keys the category listeners use, so the enquiry screen opens as it does
            // from the category menu.
            i.putExtra("serviceID", payment.serviceId);
            i.putExtra("serviceName", payment.serviceName);
            payment.startActivity(i);

    }
}
