/*
 * A runnable with an empty body. The printer-service callback posts it to the UI thread, so
 * printer results lead to no action.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

class BTechPrinterNoopRunnable implements Runnable {
    final BTechPrinterServiceCallback outer;

    BTechPrinterNoopRunnable(BTechPrinterServiceCallback outer) {
        this.outer = outer;
    }

    public void run() {
        // No operation
    }
}
