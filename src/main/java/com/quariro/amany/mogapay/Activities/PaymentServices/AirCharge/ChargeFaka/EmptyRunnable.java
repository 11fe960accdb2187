/*
 * Runnable that holds a PrinterCallback reference; its run method has an empty body.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

class EmptyRunnable implements Runnable {
    final PrinterCallback callback;

    EmptyRunnable(PrinterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

    }
}
