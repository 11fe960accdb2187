/*
 * Receives the print service's result through a binder stub and posts a do-nothing EmptyRunnable
 * to the UI thread; the result code is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.os.RemoteException;


class PrinterCallback extends app.printing.PrintCallback.Stub {
    final InternetBillsPay pay;

    PrinterCallback(InternetBillsPay pay) {
        this.pay = pay;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        pay.runOnUiThread(new EmptyRunnable(this));
    }
}
