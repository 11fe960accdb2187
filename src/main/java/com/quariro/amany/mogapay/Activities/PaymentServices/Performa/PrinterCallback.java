/*
 * Printer-service callback stub. Its onResult posts an empty runnable to PerformaPay's UI thread,
 * so the result code i does not change what runs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.os.RemoteException;


/**
 * Printer service callback class for PerformaPay.
 */
class PrinterCallback extends app.printing.PrintCallback.Stub {
    final PerformaPay pay;

    PrinterCallback(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void onResult(int i) throws RemoteException {
        pay.runOnUiThread(new EmptyRunnable(this));
    }
}
