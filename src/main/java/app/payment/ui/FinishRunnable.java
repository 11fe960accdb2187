/*
 * Prints a receipt by calling printPaxReceipt on the owner's klas when run.
 */
package app.payment.ui;

class FinishRunnable implements Runnable {
    final PaymentCallback owner;

    FinishRunnable(PaymentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.klas.printPaxReceipt();

    }
}
