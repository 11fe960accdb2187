/*
 * Runnable that calls the fragment's printPaxReceipt; the pay-bill callback starts it on a new
 * thread after a successful payment.
 */
package app.payment.ui;

class PaxFinishDialogRunnable implements Runnable {
    final WirelessPaymentResponseCallback callback;

    PaxFinishDialogRunnable(WirelessPaymentResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.printPaxReceipt();
    }
}
