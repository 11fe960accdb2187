package app.payment.ui;

/**
 * Runnable posted to the UI thread on print progress; does nothing
 */
class EmptyProgressRunnable implements Runnable {
    final PrintProgressCallback progress;

    EmptyProgressRunnable(PrintProgressCallback progress) {
        this.progress = progress;
    }

    /**
     * The progress value is not passed in, so the screen stays unchanged.
     */
    @Override
    public void run() {
    }
}
