package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

/**
 * Initiates the Pax receipt print job for the service-collection payment flow.
 */
class MediumPrintRunnable implements Runnable {

    final ServiceCollectPaymentCallback callback;

    MediumPrintRunnable(ServiceCollectPaymentCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on a worker thread started by ServiceCollectPaymentCallback after a successful payment.
     */
    @Override
    public void run() {
        callback.gas.printPaxReceipt();
    }
}
