/*
 * Runnable that PrintStatusCallback posts to the PayExpenses UI thread, keeping a reference back
 * to that callback.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

class UiRefreshRunnable implements Runnable {
    final PrintStatusCallback callback;

    UiRefreshRunnable(PrintStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

    }
}
