package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

/**
 * Runs printViaPax off the main thread after a successful payment on PAX devices.
 */
class PaxPrintRunnable implements Runnable {
    final AlazharPaymentCallback callback;

    PaxPrintRunnable(AlazharPaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.payment.printViaPax();
    }
}
