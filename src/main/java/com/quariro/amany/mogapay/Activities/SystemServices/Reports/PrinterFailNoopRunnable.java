/*
 * Runnable that PrinterFailCallback posts to the UI thread; it stores the callback, and run does
 * nothing.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

class PrinterFailNoopRunnable  implements Runnable {
    final PrinterFailCallback callback;

    PrinterFailNoopRunnable(PrinterFailCallback callback) {
        this.callback = callback;
    }

    public void run() {
    }
}
