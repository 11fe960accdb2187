package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

/**
 * Posted by MasrAlhayaPrinterCallback. run does nothing, so the printer result has no effect.
 */
class MasrAlhayaPrinterEmptyRunnable implements Runnable {

    final MasrAlhayaPrinterCallback callback;

    MasrAlhayaPrinterEmptyRunnable(MasrAlhayaPrinterCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void run() {
    }
}
