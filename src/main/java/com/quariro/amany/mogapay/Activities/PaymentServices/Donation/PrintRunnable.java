package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

/**
 * Runs printLocalReceipt() on the thread that PaymentResultCallback starts for pax devices.
 */
class PrintRunnable implements Runnable {
    PrintRunnable(PaymentResultCallback paymentResultCallback) {
        this.owner=paymentResultCallback;
    }

    PaymentResultCallback owner;
        public void run() {
            owner.enquiryActivity.printLocalReceipt();
        }
    }
