package app.payment.ui;

/**
 * Does nothing when run. The callback is only stored.
 */
class NoOpRunnable3 implements Runnable {
    final PrintStatusCallback3 host;

    NoOpRunnable3(PrintStatusCallback3 printStatusCallback3) {
        host = printStatusCallback3;
    }

    @Override
    public void run() {
    }
}
