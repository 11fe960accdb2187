package app.payment.ui;

/**
 * Posted to the UI thread by MechanicalBirthPrinterStatusCallback; running it changes nothing.
 */
class EmptyUiRunnable implements Runnable {
    final MechanicalBirthPrinterStatusCallback callback;

    EmptyUiRunnable(MechanicalBirthPrinterStatusCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
    }
}
