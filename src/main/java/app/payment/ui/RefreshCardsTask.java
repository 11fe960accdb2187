/*
 * Runnable that calls printReceiptBitmap on the object held in the enclosing
 * FirstBirthPaymentResponseCallback's outer field.
 */
package app.payment.ui;

class RefreshCardsTask implements Runnable {

    final FirstBirthPaymentResponseCallback outer;

    RefreshCardsTask(FirstBirthPaymentResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.printReceiptBitmap();
    }
}
