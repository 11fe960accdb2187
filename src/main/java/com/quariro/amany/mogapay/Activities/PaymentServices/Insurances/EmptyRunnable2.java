package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

/**
 * Posted by PrinterCallback2. run does nothing, so the printer result has no effect.
 */
class EmptyRunnable2 implements Runnable {

    final PrinterCallback2 callback;

    EmptyRunnable2(PrinterCallback2 callback2) {
        this.callback = callback2;
    }

    @Override
    public void run() {
    }
}
