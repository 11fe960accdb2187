/*
 * Runnable whose run body is empty, so posting it performs no work when it runs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

/**
 * Empty runnable class.
 */
class EmptyRunnable implements Runnable  {
    final PrinterCallback owner;

    EmptyRunnable(PrinterCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
    }
}
