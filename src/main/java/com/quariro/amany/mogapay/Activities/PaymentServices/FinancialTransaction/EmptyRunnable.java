package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

/**
 * Posted to the UI thread by PrintCallback2; run does nothing.
 */
class EmptyRunnable implements Runnable {
    final PrintCallback2 callback;

    EmptyRunnable(PrintCallback2 printCallback2) {
        this.callback = printCallback2;
    }

    @Override
    public void run() {
    }
}
