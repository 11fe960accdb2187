/*
 * A Runnable that PrintCallback posts to the UI thread; its run body is empty.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

class NoOpRunnable implements Runnable {
    final PrintCallback callback;

    NoOpRunnable(PrintCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
