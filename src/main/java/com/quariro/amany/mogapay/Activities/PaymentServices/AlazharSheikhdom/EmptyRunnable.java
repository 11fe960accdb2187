/*
 * A Runnable whose run does nothing; it only holds the PrinterStatusCallback it was created for.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

class EmptyRunnable implements Runnable {
    final PrinterStatusCallback callback;

    EmptyRunnable(PrinterStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
