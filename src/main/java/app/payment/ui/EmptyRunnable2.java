package app.payment.ui;

class EmptyRunnable2 implements Runnable {
    final PrintResultCallback owner;

    EmptyRunnable2(PrintResultCallback owner) {
        this.owner = owner;
    }

    /**
     * Does nothing when run; the owner reference is never read.
     */
    @Override
    public void run() {

    }
}
