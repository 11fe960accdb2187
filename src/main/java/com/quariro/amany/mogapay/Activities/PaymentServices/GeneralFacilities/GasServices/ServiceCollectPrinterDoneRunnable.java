package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

/**
 * Runnable posted to the UI thread after service collect printing reports a result; it keeps its
 * callback reference, but its run body performs no work.
 */
class ServiceCollectPrinterDoneRunnable implements Runnable {

    final ServiceCollectPrinterCallback callback;

    ServiceCollectPrinterDoneRunnable(ServiceCollectPrinterCallback serviceCollectPrinterCallback) {
        this.callback = serviceCollectPrinterCallback;
    }

    @Override
    public void run() {
        // nothing to do once printing has finished
    }
}
