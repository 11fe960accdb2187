/*
 * Runs the payment activity's PAX receipt print on whichever thread starts it, reaching the
 * activity through its PaymentCallback.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

class RetryPrintRunnable implements Runnable {

    final PaymentCallback callback;

    RetryPrintRunnable(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.payment.printPaxReceipt();
    }
}
