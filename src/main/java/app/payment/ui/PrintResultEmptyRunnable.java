/*
 * Runnable with an empty run; it only holds the PrintResultCallback passed to it.
 */
package app.payment.ui;

class PrintResultEmptyRunnable implements Runnable {
    final PrintResultCallback owner;

    PrintResultEmptyRunnable(PrintResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }
}
