/*
 * Holds the PrinterCallback it was made for; run is empty, so running it does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class MachineChargeNoOpRunnable implements Runnable {
    final PrinterCallback callback;

    MachineChargeNoOpRunnable(PrinterCallback printerCallback) {
        this.callback = printerCallback;
    }

    @Override
    public void run() {
    }
}
