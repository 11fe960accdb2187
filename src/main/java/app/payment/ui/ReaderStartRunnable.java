/*
 * Runs printBitmapReceipt on the fragment behind the given PrintPaymentCallback, which starts this
 * on a new thread for pax devices.
 */
package app.payment.ui;

class ReaderStartRunnable implements Runnable {
    final PrintPaymentCallback owner;

    ReaderStartRunnable(PrintPaymentCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        this.owner.owner.printBitmapReceipt();
    }
}
