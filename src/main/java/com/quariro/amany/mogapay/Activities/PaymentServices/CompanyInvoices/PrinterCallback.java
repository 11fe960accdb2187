/*
 * Print-service callback stub: each onResult call, whatever its code i, posts an EmptyRunnable to
 * the payment screen's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.os.RemoteException;

class PrinterCallback extends app.printing.PrintCallback.Stub {
    final CompanyInvoicesPay pay;

    PrinterCallback(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        pay.runOnUiThread(new EmptyRunnable(this));
    }
}
