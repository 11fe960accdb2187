/*
 * Runnable that asks the activity held by a PaymentResponseCallback to print its receipt through
 * printPaxReceipt when run.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

class DeferredRefreshRunnable implements Runnable {
    final PaymentResponseCallback target;

    DeferredRefreshRunnable(PaymentResponseCallback paymentResponseCallback) {
        this.target = paymentResponseCallback;
    }

    @Override
    public void run() {
        this.target.activity.printPaxReceipt();
    }
}
