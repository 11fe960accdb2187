package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

class EmptyRunnable2 implements Runnable {

    final ResultCallbackStub owner;

    EmptyRunnable2(ResultCallbackStub owner) {
        this.owner = owner;
    }

    /**
     * Does nothing; ResultCallbackStub posts it to the UI thread.
     */
    @Override
    public void run() {
    }
}
