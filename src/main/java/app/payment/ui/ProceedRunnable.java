package app.payment.ui;

/**
 * Runs printPassportSlip; ExternalDocPaymentCallback starts it on a new thread.
 */
class ProceedRunnable implements Runnable {
    final ExternalDocPaymentCallback callback;

    ProceedRunnable(ExternalDocPaymentCallback paymentCallback) {
        this.callback = paymentCallback;
    }

    @Override
    public void run() {
        this.callback.fragment.printPassportSlip();
    }
}
