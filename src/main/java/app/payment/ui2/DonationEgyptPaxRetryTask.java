package app.payment.ui2;

/**
 * Runs printBitmapReceipt. DonationEgyptPaymentCallback starts it on a new thread, off the callback.
 */
class DonationEgyptPaxRetryTask implements Runnable {

    final DonationEgyptPaymentCallback owner;

    DonationEgyptPaxRetryTask(DonationEgyptPaymentCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        owner.owner.printBitmapReceipt();
    }
}
