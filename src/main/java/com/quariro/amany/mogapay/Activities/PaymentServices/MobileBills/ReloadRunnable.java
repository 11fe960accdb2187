package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

/**
 * Calls bills.printPaxReceipt() on whatever thread runs it; PaymentCallback starts it on a new thread.
 */
class ReloadRunnable implements Runnable {
    final PaymentCallback owner;

    public void run() {
        owner.bills.printPaxReceipt();
    }

    ReloadRunnable(PaymentCallback paymentCallback) {
        this.owner = paymentCallback;
    }
}
