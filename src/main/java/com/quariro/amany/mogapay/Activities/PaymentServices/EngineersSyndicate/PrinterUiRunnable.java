package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

/**
 * Posted to the UI thread by PrinterStatusCallback. The stored callback is never read.
 */
class PrinterUiRunnable implements Runnable {
    final PrinterStatusCallback callback;

    PrinterUiRunnable(PrinterStatusCallback printerStatusCallback) {
        this.callback = printerStatusCallback;
    }

    // No UI work is done on printer status updates
    @Override
    public void run() {
    }
}
