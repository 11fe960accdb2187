/*
 * Calls printPaxReceipt on the callback's activity; FinancialTransactionOtherCallback starts it on
 * a new Thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class InitViewsRunnable implements Runnable {

    final FinancialTransactionOtherCallback callback;

    InitViewsRunnable(FinancialTransactionOtherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.printPaxReceipt();
    }
}
