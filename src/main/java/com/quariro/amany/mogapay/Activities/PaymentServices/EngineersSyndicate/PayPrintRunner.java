/*
 * Runnable that calls the pay screen's printPaxReceipt through the callback's activity reference,
 * so PAX printing runs off the callback's thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

class PayPrintRunner implements Runnable {
    final PayPaymentCallback callback;

    PayPrintRunner(PayPaymentCallback payPaymentCallback) {
        this.callback = payPaymentCallback;
    }

    @Override
    public void run() {
        this.callback.pay.printPaxReceipt();
    }
}
