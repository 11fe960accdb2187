package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

/**
 * PrinterStatusCallback2 posts this to the UI thread, and run does nothing.
 */
class NoOpRunnable2 implements Runnable {
    NoOpRunnable2(PrinterStatusCallback2 printerStatusCallback2) {
        this.owner = printerStatusCallback2;
    }

    @Override
    public void run() {
    }

    final PrinterStatusCallback2 owner;
}
