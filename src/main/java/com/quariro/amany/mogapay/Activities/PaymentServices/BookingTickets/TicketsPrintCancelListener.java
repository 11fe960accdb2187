/*
 * Cancel listener for a dialog on the payment screen; it dismisses the shared progress dialog so
 * it does not stay up after the user backs out.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.DialogInterface;

class TicketsPrintCancelListener implements DialogInterface.OnCancelListener {
    final TicketsPayment payment;

    TicketsPrintCancelListener(TicketsPayment payment) {
        this.payment = payment;
    }

    public void onCancel(DialogInterface dialog) {

        payment.progressHelper.dismiss();

    }
}
