/*
 * Runnable that calls printReceiptBitmap on the medium held by its MediumPaymentCallback owner, on
 * whichever thread runs it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

class GasPrintRetryRunnable implements Runnable {

    final MediumPaymentCallback owner;

    GasPrintRetryRunnable(MediumPaymentCallback mediumPaymentCallback) {
        this.owner = mediumPaymentCallback;
    }

    @Override
    public void run() {

        owner.medium.printReceiptBitmap();
    }
}
