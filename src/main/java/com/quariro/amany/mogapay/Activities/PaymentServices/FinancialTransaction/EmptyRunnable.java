package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

/**
 * Posted to the UI thread by FinancialTransactionPrintCallback; run does nothing.
 */
class EmptyRunnable implements Runnable {
    final FinancialTransactionPrintCallback callback;

    EmptyRunnable(FinancialTransactionPrintCallback printCallback) {
        this.callback = printCallback;
    }

    @Override
    public void run() {
    }
}
