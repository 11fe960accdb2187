/*
 * Runnable that PrinterEventCallbackRelay.onResult posts to the main thread, holding that relay.
 */
package app.payment.ui2;

class PrinterStateRunnable implements Runnable {
    final PrinterEventCallbackRelay host;

    PrinterStateRunnable(PrinterEventCallbackRelay host) {
        this.host = host;
    }

    @Override
    public void run() {
    }
}
