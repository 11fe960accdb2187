/*
 * Runnable posted to the UI thread once energy gas printing reports a result; it keeps a reference
 * to its callback, but its run body performs no work.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

class EnergyGasPrinterDoneRunnable implements Runnable {

    final EnergyGasPrinterCallback printerCallback;

    EnergyGasPrinterDoneRunnable(EnergyGasPrinterCallback energyGasPrinterCallback) {
        this.printerCallback = energyGasPrinterCallback;
    }

    @Override
    public void run() {
        // nothing to do once printing has finished
    }
}
