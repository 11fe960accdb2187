/*
 * Holds the PaymentResultCallback it was made for; run is empty, so running or posting it changes
 * nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class DepositVodafoneCashNoOpRunnable implements Runnable {
    final PaymentResultCallback paymentCallback;

    DepositVodafoneCashNoOpRunnable(PaymentResultCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    @Override
    public void run() {
    }
}
