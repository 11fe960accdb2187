package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

class RetryPaymentRunnable implements Runnable {
    final PaymentCallback owner;

    RetryPaymentRunnable(PaymentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This runs on the worker thread PaymentCallback starts, so printReceipt is called off
        // the main thread.
        owner.expenses.printReceipt();
    }
}
