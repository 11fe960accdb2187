/*
 * Runnable with an empty run method, which PrinterStatusCallback posts to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

class NoOpRunnable implements Runnable {
    final PrinterStatusCallback callback;

    NoOpRunnable(PrinterStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
