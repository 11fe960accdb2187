/*
 * Runnable that PrinterDisconnectCallback posts to the UI thread; it stores the callback, and run
 * does nothing.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

class PrinterDisconnectNoopRunnable  implements Runnable {
    final PrinterDisconnectCallback callback;

    PrinterDisconnectNoopRunnable(PrinterDisconnectCallback callback) {
        this.callback = callback;
    }

    public void run() {
    }
}
