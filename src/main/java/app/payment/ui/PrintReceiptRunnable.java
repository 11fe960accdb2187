/*
 * Prints the fragment's line-by-line receipt when run, reaching it through the callback's owner
 * and discarding the returned status.
 */
package app.payment.ui;

class PrintReceiptRunnable implements Runnable {
    final ExtractSuccessPaymentCallback owner;

    PrintReceiptRunnable(ExtractSuccessPaymentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.printReceipt();
    }
}
