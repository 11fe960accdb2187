/*
 * Empty Runnable that PrintCallback posts to the UI thread on each print result.
 */
package app.payment.ui;

class NoOpRunnable implements Runnable {
    final PrintCallback callback;

    @Override
    public void run() {
    }

    NoOpRunnable(PrintCallback printCallback) {
        this.callback = printCallback;
    }
}
