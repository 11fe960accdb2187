/*
 * Prints the PAX receipt for the callback's activity; PaymentResponseCallback runs it on its own
 * new thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class PaxPaymentRunnable implements Runnable {

    final PaymentResponseCallback callback;

    PaxPaymentRunnable(PaymentResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.printPaxReceipt();
    }
}
