package app.payment.ui;

/**
 * Posted to the UI thread by PrinterStatusCallback2; running it changes nothing.
 */
class EmptyUiRunnable implements Runnable {
    final PrinterStatusCallback2 callback;

    EmptyUiRunnable(PrinterStatusCallback2 callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
    }
}
