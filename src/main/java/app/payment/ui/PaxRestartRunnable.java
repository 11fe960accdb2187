/*
 * Calls printPassport on the PassportFragment held by the given CardPaymentCallback; it is started
 * on a worker thread after pax payments.
 */
package app.payment.ui;

/**
 * Runnable for POS printing
 */
class PaxRestartRunnable implements Runnable {
    final CardPaymentCallback cardPayment;

    PaxRestartRunnable(CardPaymentCallback cardPayment) {
        this.cardPayment = cardPayment;
    }

    @Override
    public void run() {
        cardPayment.cardPayment.printPassport();
    }
}
