/*
 * Calls printPaxReceipt on the callback's pay activity; PayResponseCallback starts it on its own
 * thread after a successful payment.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

class PaxPaymentRunnable implements Runnable {
    private final PayResponseCallback callback;

    PaxPaymentRunnable(PayResponseCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run(){
        callback.pay.printPaxReceipt();
    }
}
