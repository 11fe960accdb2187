/*
 * Empty Runnable that PrintProgressCallback posts to the UI thread; its run method does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

class NoOpRunnable implements Runnable {
    final PrintProgressCallback owner;

    public void run() {
    }

    NoOpRunnable(PrintProgressCallback printProgressCallback) {
        this.owner = printProgressCallback;
    }
}
