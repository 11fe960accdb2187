package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.os.RemoteException;

/**
 * Its only override posts an EmptyRunnable to the UI thread, so it has no visible effect.
 */
class PrinterCallback extends c.c.a.b.e.d_2.a_2 {
    final CompanyInvoicesPay pay;

    PrinterCallback(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void a(int i) throws RemoteException {
        pay.runOnUiThread(new EmptyRunnable(this));
    }
}
