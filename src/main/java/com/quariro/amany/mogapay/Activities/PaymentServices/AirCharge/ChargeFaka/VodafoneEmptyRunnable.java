/*
 * Keeps a reference to its ResultCallbackStub; run does nothing, so posting it has no effect.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

class VodafoneEmptyRunnable implements Runnable {

    final ResultCallbackStub owner;

    VodafoneEmptyRunnable(ResultCallbackStub owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
