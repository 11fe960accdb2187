/*
 * Runnable with an empty run body, holding the ReceiptStatusCallback it was given.
 */
package app.payment.ui;

class ReceiptStatusEmptyRunnable implements Runnable {

    final ReceiptStatusCallback outer;

    ReceiptStatusEmptyRunnable(ReceiptStatusCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
    }
}
