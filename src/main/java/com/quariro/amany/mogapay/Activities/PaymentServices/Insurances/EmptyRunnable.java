/*
 * Runnable whose run does nothing; it only holds the PrinterCallback that created it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

class EmptyRunnable implements Runnable {
    final PrinterCallback printerCallback;

    EmptyRunnable(PrinterCallback printerCallback) {
        this.printerCallback = printerCallback;
    }

    @Override
    public void run() {
    }

}
