/*
 * Calls printPaxReceipt on the activity of the given ActiveOrangeMoneyPaymentCallback when run, so
 * printing can be posted as a task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class RefreshRunnable implements Runnable {
    final ActiveOrangeMoneyPaymentCallback callback;

    RefreshRunnable(ActiveOrangeMoneyPaymentCallback activeOrangeMoneyPaymentCallback) {
        this.callback = activeOrangeMoneyPaymentCallback;
    }

    @Override
    public void run() {
        this.callback.activity.printPaxReceipt();
    }
}
