package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.os.RemoteException;

import app.printer.sdk.device.aidl.PrintCallback;

class TicketsPrinterCallback extends PrintCallback.PrintCallbackStub {
    final TicketsPayment payment;

    TicketsPrinterCallback(TicketsPayment payment) {
        this.payment = payment;
    }

    /**
     * Every status code is dropped: the runnable posted to the UI thread does nothing with it.
     */
    @Override
    public void onPrintStatus(int code) throws RemoteException {
        payment.runOnUiThread(new TicketsPrintNoopRunnable(this));
    }
}
