package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

/**
 * Runs printReceiptBitmap off the UI thread for PAX devices.
 */
class RetryRunnable implements Runnable {

    final DeviceSelectListener parent;

    RetryRunnable(DeviceSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.printReceiptBitmap(); // Print operations for pax device
    }
}
