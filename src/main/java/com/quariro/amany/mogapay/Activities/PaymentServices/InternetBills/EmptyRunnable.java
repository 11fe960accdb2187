/*
 * A Runnable whose run does nothing; it only holds the PrinterCallback that posts it to the UI
 * thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

class EmptyRunnable implements Runnable {
    final PrinterCallback callback;
    EmptyRunnable(PrinterCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {}
}
