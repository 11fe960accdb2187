/*
 * Runnable that calls printPaxReceipt on the payment screen reached through its
 * PaymentResponseCallback. PaymentResponseCallback runs it on a new thread for pax devices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

class PaymentRetryRunnable implements Runnable {

    final PaymentResponseCallback callback;

    PaymentRetryRunnable(PaymentResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.payment.printPaxReceipt();
    }
}
