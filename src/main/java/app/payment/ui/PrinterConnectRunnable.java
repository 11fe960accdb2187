/*
 * Runs printPaxReceipt on the fragment behind the payment callback; PaymentResponseCallback starts
 * it on a new thread.
 */
package app.payment.ui;

class PrinterConnectRunnable implements Runnable {
    final PaymentResponseCallback owner;

    PrinterConnectRunnable(PaymentResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.printPaxReceipt();
    }
}
