/*
 * Calls printPaxReceipt on the pay activity, reached through PaymentResultCallback. It serves as
 * the body of a background thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

class PaxRetryRunnable implements Runnable {
    final PaymentResultCallback owner;

    PaxRetryRunnable(PaymentResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.printPaxReceipt();
    }
}
