/*
 * Runs the PAX receipt print on the AirCharge screen reached through its owning listener.
 * PrinterTypeDialogListener starts it on a new thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

class PaxPrinterRunnable implements Runnable {
    PaxPrinterRunnable(PrinterTypeDialogListener paramPrinterTypeDialogListener) {
    this.owner = paramPrinterTypeDialogListener;
}
    final PrinterTypeDialogListener owner;
    @Override
    public void run() {
        owner.charge.printPaxReceipt();
    }
}
