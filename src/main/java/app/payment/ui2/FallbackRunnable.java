/*
 * Runnable holding the PrinterStatusCallback that created it; its run body is empty.
 */
package app.payment.ui2;

class FallbackRunnable implements Runnable {
    final PrinterStatusCallback owner;
    FallbackRunnable(PrinterStatusCallback owner) { this.owner = owner; }
    @Override
    public void run() {
    }
}
