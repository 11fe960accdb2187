/*
 * Runs the activity's local receipt printing through the payment callback's activity reference.
 * BillPaymentCallback starts it on its own thread after a successful payment on Pax devices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

/**
 * Initiates the Pax receipt print job.
 */
class BillPrintRunnable implements Runnable {

    final BillPaymentCallback callback;

    BillPrintRunnable(BillPaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.bill.printLocalReceipt();
    }
}
