/*
 * Runnable whose run does nothing; PrinterStatusCallback posts it to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

class EmptyUiRunnable implements Runnable {
    final PrinterStatusCallback stub;

    EmptyUiRunnable(PrinterStatusCallback callback) {
        this.stub = callback;
    }

    @Override
    public void run() {
    }
}
