package app.payment.ui2;

/**
 * Runs printBitmapReceipt. PaymentCallbackAlt starts it on a new thread, off the callback.
 */
class PaxRetryTaskAlt implements Runnable {

    final PaymentCallbackAlt owner;

    PaxRetryTaskAlt(PaymentCallbackAlt callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        owner.owner.printBitmapReceipt();
    }
}
