package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.os.RemoteException;

import lib.pos.sdk.service.printer.callback.PrintCallbackStub;

/**
 * Printer service callback class for PerformaPay.
 */
class PrinterCallback extends PrintCallbackStub {
    final PerformaPay pay;

    PrinterCallback(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void onPrintResult(int i) throws RemoteException {
        // The result code i is ignored; only an empty task is posted to the UI thread.
        pay.runOnUiThread(new EmptyRunnable(this));
    }
}
