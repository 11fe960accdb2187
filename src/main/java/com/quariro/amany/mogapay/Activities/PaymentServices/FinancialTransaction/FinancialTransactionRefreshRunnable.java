package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

/**
 * Runs printPaxReceipt off the UI thread. Started on a new Thread by the payment callback.
 */
class FinancialTransactionRefreshRunnable implements Runnable {
    final FinancialTransactionPaymentCallback callback;

    FinancialTransactionRefreshRunnable(FinancialTransactionPaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.printPaxReceipt();
    }
}
