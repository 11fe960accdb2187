package app.payment.ui;

/**
 * Does nothing when run. It is posted after a print result.
 */
class EmptyRunnable implements Runnable {

    final PrintStatusCallback2 owner;

    EmptyRunnable(PrintStatusCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }

}
