package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.os.RemoteException;

import app.device.printer.service.callback.IPrintCallback;

/**
 * The result code is not read. Each result only posts an EmptyRunnable to the UI thread.
 */
class PrinterCallback extends IPrintCallback.PrintCallbackStub {
    final InternetBillsPay pay;

    PrinterCallback(InternetBillsPay pay) {
        this.pay = pay;
    }

    @Override
    public void onPrintResult(int code) throws RemoteException {
        pay.runOnUiThread(new EmptyRunnable(this));
    }
}
