/*
 * Runnable that calls printPaxReceipt on the AirChargeTotal held by a PrinterTypeSelectListener.
 * That listener starts it on a new thread for pax devices.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

class DeferredRefreshRunnable implements Runnable {
    final PrinterTypeSelectListener printerListener;

    DeferredRefreshRunnable(PrinterTypeSelectListener printerListener) {
        this.printerListener = printerListener;
    }

    @Override
    public void run() {
        printerListener.total.printPaxReceipt();
    }
}
