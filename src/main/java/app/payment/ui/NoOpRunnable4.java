package app.payment.ui;

/**
 * Its run body is empty, so posting it changes no state.
 */
class NoOpRunnable4 implements Runnable {
    final PrinterStatusCallback owner;

    NoOpRunnable4(PrinterStatusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
