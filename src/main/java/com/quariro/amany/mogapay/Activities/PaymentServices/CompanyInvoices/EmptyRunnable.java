/*
 * Runnable that PrinterCallback posts to the UI thread; its run method has an empty body.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

class EmptyRunnable implements Runnable {
    final PrinterCallback parent;

    EmptyRunnable(PrinterCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
    }
}
