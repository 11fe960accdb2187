/*
 * Runs printBitmapReceipt on the thread PaymentCallback starts for PAX devices, which keeps
 * printing off the main thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

class PrinterStartRunnable implements Runnable {
    final PaymentCallback callback;

    PrinterStartRunnable(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.pay.printBitmapReceipt();
    }
}
