/*
 * TicketsPrinterCallback posts this Runnable to the UI thread; its run body is empty, so a print
 * result makes no UI change.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

class TicketsPrintNoopRunnable implements Runnable {
    final TicketsPrinterCallback printerCallback;

    TicketsPrintNoopRunnable(TicketsPrinterCallback printerCallback) {
        this.printerCallback = printerCallback;
    }

    public void run() {
    }
}
