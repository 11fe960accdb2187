package app.payment.ui;

/**
 * Runs printPassportSlip; PaymentCallback2 starts it on a new thread.
 */
class ProceedRunnable implements Runnable {
    final PaymentCallback2 callback;

    ProceedRunnable(PaymentCallback2 paymentCallback2) {
        this.callback = paymentCallback2;
    }

    @Override
    public void run() {
        this.callback.fragment.printPassportSlip();
    }
}
