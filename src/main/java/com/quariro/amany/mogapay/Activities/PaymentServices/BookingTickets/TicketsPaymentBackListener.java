package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

class TicketsPaymentBackListener implements View.OnClickListener {
    final TicketsPayment payment;

    TicketsPaymentBackListener(TicketsPayment payment) {
        this.payment = payment;
    }

    public void onClick(View v) {

            // Back from payment reopens TicketsEnquiry with no extras, so the service ID and name
            // are not passed again.
            Intent i = new Intent(payment, TicketsEnquiry.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            payment.startActivity(i);

    }
}
