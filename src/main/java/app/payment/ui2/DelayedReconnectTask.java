/*
 * Runs the food bank fragment's bitmap receipt print on whichever thread executes it, reaching the
 * fragment through its owning callback.
 */
package app.payment.ui2;

class DelayedReconnectTask implements Runnable {
    private final AltReceiptCallback owner;

    DelayedReconnectTask(AltReceiptCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.printBitmapReceipt();
    }
}
