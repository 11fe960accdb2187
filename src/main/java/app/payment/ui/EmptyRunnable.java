/*
 * A Runnable whose run method does nothing; it only keeps its owner callback.
 */
package app.payment.ui;

class EmptyRunnable implements Runnable {

    final ExtractSuccessPrintStatusCallback owner;

    EmptyRunnable(ExtractSuccessPrintStatusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }

}
