/*
 * Runs printPaxReceipt on the callback's activity; InsurancePaymentCallbackCopy starts it on a new
 * thread for pax devices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

class PaxRetryRunnable implements Runnable {
    final InsurancePaymentCallbackCopy callback;

    PaxRetryRunnable(InsurancePaymentCallbackCopy act) {
        this.callback = act;
    }

    @Override
    public void run() {
        callback.insurances.printPaxReceipt();
    }
}
