/*
 * Runnable that does nothing when run, keeping a reference to the callback passed to its
 * constructor.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class NoOpRunnable implements Runnable {
    final PaymentServiceCallback task ;
    NoOpRunnable(PaymentServiceCallback finance){
        this.task = finance ;
    }

    public void run() {
        //No-op
    }
}
