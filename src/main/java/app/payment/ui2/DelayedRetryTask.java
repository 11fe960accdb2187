/*
 * Runs the donation fragment's bitmap receipt print on whichever thread executes it, reaching the
 * fragment through its owning callback.
 */
package app.payment.ui2;

class DelayedRetryTask implements Runnable {
    private final ReceiptCallback owner;

    DelayedRetryTask(ReceiptCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.printBitmapReceipt();
    }
}
