/*
 * Runnable that reaches the commercial register fragment through the callback and asks it to print
 * the receipt image.
 */
package app.payment.ui;

class PaxFinishRunnable implements Runnable {
    final CommercialRegisterPaymentResponseCallback callback;

    PaxFinishRunnable(CommercialRegisterPaymentResponseCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.activity.printReceiptImage();
    }
}
