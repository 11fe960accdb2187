/*
 * Calls the fragment's printBitmapReceipt; PaymentCallback runs it on a new thread for PAX
 * devices.
 */
package app.payment.ui2;

class PaxRetryTask implements Runnable {

    final PaymentCallback owner;

    PaxRetryTask(PaymentCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        owner.owner.printBitmapReceipt();
    }
}
