/*
 * Binder callback stub for a printing service that posts PrinterUiRunnable to the pay screen's UI
 * thread on every result. The result code itself is not read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.os.RemoteException;

class PrinterStatusCallback extends app.printing.PrintCallback.Stub {
    final EngineersSyndicatePay pay;

    PrinterStatusCallback(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        this.pay.runOnUiThread(new PrinterUiRunnable(this));
    }
}
