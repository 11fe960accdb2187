package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

/**
 * Runs printPaxReceipt for the screen held by the owning payment callback.
 */
class RefreshRunnable implements Runnable {
    final InsurancePaymentCallback owner;

    RefreshRunnable(InsurancePaymentCallback insurancePaymentCallback) {
        this.owner = insurancePaymentCallback;
    }

    @Override
    public void run() {
        owner.insurances.printPaxReceipt();
    }
}
