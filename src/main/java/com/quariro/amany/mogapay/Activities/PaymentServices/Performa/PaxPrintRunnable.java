package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

/**
 * Runnable class to print receipt for Pax devices.
 */
class PaxPrintRunnable implements Runnable  {
    final PaymentCallback callback;

    PaxPrintRunnable(PaymentCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
       // Runs on a separate thread started by PaymentCallback, not the UI thread.
       callback.pay.printPaxReceipt();
    }
}
