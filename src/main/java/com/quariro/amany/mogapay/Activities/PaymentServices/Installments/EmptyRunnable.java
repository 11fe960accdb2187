/*
 * Runnable whose run method does nothing; it only keeps the PrinterStatusCallback given to its
 * constructor.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

class EmptyRunnable implements Runnable {
    final PrinterStatusCallback callback;

    EmptyRunnable(PrinterStatusCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
