/*
 * A Runnable whose run does nothing; PrinterCallbackStub posts it to the UI thread when a print
 * result arrives.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

class EmptyRunnable implements Runnable {
        final PrinterCallbackStub printerStub;

        EmptyRunnable(PrinterCallbackStub printerStub){
            this.printerStub=printerStub;
        }

        @Override
        public void run() {
        }
    }
