/*
 * A Runnable that prints the PAX receipt through the AddGigatPay held by its PaymentCallback;
 * PaymentCallback starts it on a new thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

class PaymentRunnable implements Runnable {

        final PaymentCallback paymentCallback;

        PaymentRunnable(PaymentCallback paymentCallback){
            this.paymentCallback=paymentCallback;
        }

        @Override
        public void run() {
            paymentCallback.pay.printPaxReceipt();
        }
    }
