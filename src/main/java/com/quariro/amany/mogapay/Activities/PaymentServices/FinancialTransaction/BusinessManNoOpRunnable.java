/*
 * Holds the BusinessManCallback it was made for; run is empty, so running it does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class BusinessManNoOpRunnable implements Runnable {
    final BusinessManCallback target;

    BusinessManNoOpRunnable(BusinessManCallback businessManCallback) {
        this.target = businessManCallback;
    }

    @Override
    public void run() {
    }
}
