/*
 * Receives a print result through the PrintCallback stub and posts EmptyUiRunnable to the UI
 * thread; the result code itself is never read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.os.RemoteException;

class PrinterStatusCallback extends app.printing.PrintCallback.Stub {
    final SmartMeterCharging charging;

    PrinterStatusCallback(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        charging.runOnUiThread(new EmptyUiRunnable(this));
    }
}
