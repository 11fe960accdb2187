/*
 * AIDL-style callback stub passed to the printing service. onResult arrives on a binder thread and
 * hops to the UI thread by posting TicketsPrintNoopRunnable; the result code is not read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.os.RemoteException;


class TicketsPrinterCallback extends app.printing.PrintCallback.Stub {
    final TicketsPayment payment;

    TicketsPrinterCallback(TicketsPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        payment.runOnUiThread(new TicketsPrintNoopRunnable(this));
    }
}
