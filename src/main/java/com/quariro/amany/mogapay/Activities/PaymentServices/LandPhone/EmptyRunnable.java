/*
 * A Runnable whose run does nothing; the PrinterCallback it receives is kept but never read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

class EmptyRunnable implements Runnable {

    final PrinterCallback printerCallback;

    EmptyRunnable(PrinterCallback printerCallback) {
        this.printerCallback = printerCallback;
    }


    @Override
    public void run() {
        // empty
    }

}
