package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

/**
 * Runs printWithPax off the UI thread for PAX devices.
 */
class RetryRunnable implements Runnable {

    final DeviceSelectListener parent;

    RetryRunnable(DeviceSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.printWithPax(); // Print operations for pax device
    }
}
