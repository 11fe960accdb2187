/*
 * A Runnable whose run does nothing; the callback reference it holds is kept but not read here.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

/**
 * Runnable that does nothing.
 */
class BillEmptyRunnable implements Runnable {

    final BillCallbackStub callback;

    BillEmptyRunnable(BillCallbackStub callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
