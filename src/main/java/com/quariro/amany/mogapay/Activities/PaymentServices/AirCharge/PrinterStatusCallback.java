/*
 * AIDL-style print callback for AirChargeTotal. onResult posts a NoOpRunnable to the UI thread for
 * any status value.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.os.RemoteException;

class PrinterStatusCallback extends app.printing.PrintCallback.Stub {
    final AirChargeTotal total;

    PrinterStatusCallback(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onResult(int status) throws RemoteException {
        total.runOnUiThread(new NoOpRunnable(this));
    }
}
