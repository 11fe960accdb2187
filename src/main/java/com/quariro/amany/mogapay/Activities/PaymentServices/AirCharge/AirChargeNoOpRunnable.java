package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

/**
 * AirChargePrinterStatusCallback posts this to the UI thread, and run does nothing.
 */
class AirChargeNoOpRunnable implements Runnable {
    AirChargeNoOpRunnable(AirChargePrinterStatusCallback printerStatusCallback) {
        this.owner = printerStatusCallback;
    }

    @Override
    public void run() {
    }

    final AirChargePrinterStatusCallback owner;
}
