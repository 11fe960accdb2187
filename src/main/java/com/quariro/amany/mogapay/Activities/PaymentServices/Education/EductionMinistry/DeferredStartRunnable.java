/*
 * Runnable that calls the activity's printReceiptImage, reached through the callback's expenses
 * field, on whatever thread runs it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

class DeferredStartRunnable implements Runnable {
    final PaymentResponseCallback owner;

    public void run() {
        this.owner.expenses.printReceiptImage();
    }

    DeferredStartRunnable(PaymentResponseCallback paymentResponseCallback) {
        this.owner = paymentResponseCallback;
    }
}
