package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

/**
 * Runnable started on a new thread by PetrotradePaymentCallback for PAX devices; it calls
 * printPaxReceipt on the bill reached through that callback, off the UI thread.
 */
class PetrotradePrintRunnable implements Runnable {

    final PetrotradePaymentCallback paymentCallback;

    PetrotradePrintRunnable(PetrotradePaymentCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    @Override
    public void run() {

        paymentCallback.bill.printPaxReceipt();
    }
}
