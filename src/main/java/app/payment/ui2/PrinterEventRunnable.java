/*
 * Runnable that PrinterEventCallback.onResult posts to the main thread, holding that callback.
 */
package app.payment.ui2;

class PrinterEventRunnable implements Runnable {
    final PrinterEventCallback host;

    PrinterEventRunnable(PrinterEventCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
    }
}
