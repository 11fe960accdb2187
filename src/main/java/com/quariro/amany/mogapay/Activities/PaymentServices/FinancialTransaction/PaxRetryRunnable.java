/*
 * Prints the PAX receipt for the listener's Khales activity; KhalesPaymentConfirmListener runs it
 * on its own new thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class PaxRetryRunnable implements Runnable {

    final KhalesPaymentConfirmListener listener;

    PaxRetryRunnable(KhalesPaymentConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.printPaxReceipt();
    }
}
