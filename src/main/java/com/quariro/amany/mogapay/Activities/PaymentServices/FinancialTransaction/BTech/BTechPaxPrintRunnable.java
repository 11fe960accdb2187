/*
 * Runs printLocalReceipt on a background thread. The payment callback starts it when the device
 * name contains "pax".
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

class BTechPaxPrintRunnable implements Runnable {
    final BTechPaymentCallback outer;

    BTechPaxPrintRunnable(BTechPaymentCallback outer) {
        this.outer = outer;
    }

    public void run() {
        outer.payment.printLocalReceipt();
    }
}
