/*
 * Callback stub for the printing service. Each result posts BTechPrinterNoopRunnable to the
 * payment screen's UI thread and ignores the status value.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.os.RemoteException;


class BTechPrinterServiceCallback extends app.printing.PrintCallback.Stub {
    final BTechBillPayment payment;

    BTechPrinterServiceCallback(BTechBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onResult(int status) throws RemoteException {
        payment.runOnUiThread(new BTechPrinterNoopRunnable(this));
    }
}
