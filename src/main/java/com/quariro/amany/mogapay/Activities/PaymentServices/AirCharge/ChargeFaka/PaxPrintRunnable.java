/*
 * Calls printPaxReceipt on the activity reached through the listener's activity field;
 * PrinterTypeDialogListener runs it on a new Thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

class PaxPrintRunnable implements Runnable {
    final PrinterTypeDialogListener listener;
    PaxPrintRunnable(PrinterTypeDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.printPaxReceipt();
    }
}
