package app.payment.ui;

class EmptyRunnable5 implements Runnable {

    final ReceiptStatusCallback outer;

    EmptyRunnable5(ReceiptStatusCallback outer) {
        this.outer = outer;
    }

    /**
     * Posted to the UI thread by ReceiptStatusCallback. Running it does nothing.
     */
    @Override
    public void run() {
    }
}
