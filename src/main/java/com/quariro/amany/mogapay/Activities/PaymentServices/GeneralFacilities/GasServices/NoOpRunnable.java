/*
 * Empty task the print result callback posts to the UI thread; run does no work.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

class NoOpRunnable implements Runnable {

    private final BillResultCallback callback;

    NoOpRunnable(BillResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Intentionally does nothing.
    }
}
