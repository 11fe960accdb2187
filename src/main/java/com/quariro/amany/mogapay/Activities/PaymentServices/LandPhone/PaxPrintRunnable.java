/*
 * Calls printPaxReceipt on the pay screen reached through the given PaymentCallback, on whatever
 * thread runs it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

class PaxPrintRunnable implements Runnable {

    final PaymentCallback callback;

    PaxPrintRunnable(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.pay.printPaxReceipt();
    }

}
