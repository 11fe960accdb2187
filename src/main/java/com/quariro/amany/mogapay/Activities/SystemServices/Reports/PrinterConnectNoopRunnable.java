/*
 * Runnable that PrinterConnectCallback posts to the UI thread; it stores the callback, and run
 * does nothing.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

class PrinterConnectNoopRunnable implements Runnable {
    final PrinterConnectCallback callback;

    PrinterConnectNoopRunnable(PrinterConnectCallback callback) {
        this.callback = callback;
    }

    public void run() {
    }
}
