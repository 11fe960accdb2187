/*
 * Runs printOnPaxPrinter on the payment screen, reached through the callback's payment field. The
 * payment callback starts it on its own thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

class TicketsPrintTaskRunnable implements Runnable {
    final TicketsPaymentResponseCallback paymentCallback;

    TicketsPrintTaskRunnable(TicketsPaymentResponseCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    public void run() {

        paymentCallback.payment.printOnPaxPrinter();
    }
}
