/*
 * Calls printBitmapReceipt on the DivorceFragment held by the given PosPaymentCallback; it is
 * started on a worker thread for pax devices.
 */
package app.payment.ui;

/**
 * Runnable for POS printing
 */
class PosRestartRunnable implements Runnable {
    final PosPaymentCallback posPayment;

    PosRestartRunnable(PosPaymentCallback posPayment) {
        this.posPayment = posPayment;
    }

    @Override
    public void run() {
        posPayment.posPayment.printBitmapReceipt();
    }
}
