package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

/**
 * Posted to the UI thread after a print result, and run() does nothing.
 */
class PrintCompletionRunnable implements Runnable {
    final PetrotradePrintCallback printCallback;

    PrintCompletionRunnable(final PetrotradePrintCallback callback) {
        this.printCallback = callback;
    }

    @Override
    public void run() {
        // Nothing is done on the UI thread once printing has finished.
    }
}
