/*
 * A Runnable whose run method does nothing; it holds the OnlinePaymentCallback given to its
 * constructor.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

class EmptyRunnable implements Runnable {

    final OnlinePaymentCallback callback;

    EmptyRunnable(OnlinePaymentCallback onlinePaymentCallback){
        this.callback=onlinePaymentCallback;
    }

    @Override
    public void run() {
        // Do nothing.
    }
}
