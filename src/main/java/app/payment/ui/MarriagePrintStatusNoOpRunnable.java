/*
 * Runnable whose run does nothing; it only keeps the MarriagePrintStatusCallback passed in.
 */
package app.payment.ui;

class MarriagePrintStatusNoOpRunnable implements Runnable {
    final MarriagePrintStatusCallback host;

    MarriagePrintStatusNoOpRunnable(MarriagePrintStatusCallback printStatusCallback) {
        host = printStatusCallback;
    }

    @Override
    public void run() {
    }
}
