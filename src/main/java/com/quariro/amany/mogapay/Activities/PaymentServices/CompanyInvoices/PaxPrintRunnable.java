/*
 * Calls printPaxReceipt on the payment screen; PaymentResponseCallback starts it on a new thread
 * after a successful payment.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

class PaxPrintRunnable implements Runnable {
    final PaymentResponseCallback parent;

    PaxPrintRunnable(PaymentResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.pay.printPaxReceipt();
    }
}
