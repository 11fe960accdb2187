/*
 * Runnable that PrinterConnectionCallback posts to the UI thread; it keeps that callback, and its
 * run body executes no statements.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

class EmptyUiRunnable implements Runnable {
    final PrinterConnectionCallback callback;

    EmptyUiRunnable(PrinterConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
