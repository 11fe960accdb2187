/*
 * Runnable that keeps its PrinterCallback owner; its run body is empty.
 */
package app.payment.ui2;

class CallbackRunnable implements Runnable {
    final PrinterCallback owner;
    CallbackRunnable(PrinterCallback owner) { this.owner = owner; }
    @Override
    public void run() {}
}
