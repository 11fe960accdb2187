/*
 * Runnable that keeps a PrinterCallback reference and does nothing when run;
 * PrinterCallback.onResult posts one to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

class EmptyRunnable implements Runnable {
    final PrinterCallback callback;
    EmptyRunnable(PrinterCallback printercallback){
        callback=printercallback;
    }

    @Override
    public void run() {
    }
}
