package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

/**
 * A Runnable whose run does nothing; the stored callback is not read in this class.
 */
class NoOpRunnable2 implements Runnable {
    final BusinessManCallback target;

    NoOpRunnable2(BusinessManCallback businessManCallback) {
        this.target = businessManCallback;
    }

    @Override
    public void run() {
    }
}
