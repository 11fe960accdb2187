/*
 * Calls printPaxReceipt on the activity held by a MasrAlhayaPaymentCallback whenever the Runnable
 * is run, so receipt printing can be scheduled as a task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

class PaymentRunnable implements Runnable {

    final MasrAlhayaPaymentCallback paymentCallback;

    PaymentRunnable(MasrAlhayaPaymentCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    @Override
    public void run() {
        paymentCallback.activity.printPaxReceipt();
    }
}
