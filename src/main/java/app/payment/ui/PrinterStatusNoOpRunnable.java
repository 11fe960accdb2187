/*
 * Runnable whose run does nothing; it keeps the PrinterStatusCallback passed to it.
 */
package app.payment.ui;

class PrinterStatusNoOpRunnable implements Runnable {
    final PrinterStatusCallback owner;

    PrinterStatusNoOpRunnable(PrinterStatusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
