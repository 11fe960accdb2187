/*
 * Callback Stub for the printing service. Each progress report is handed to the UI thread as an
 * EmptyRunnable, whose run body is empty.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.os.RemoteException;

class PrinterCallback extends app.printing.PrintCallback.Stub {
    final OrangAhsanNas activity;

    PrinterCallback(OrangAhsanNas activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final int progress) throws RemoteException {
        activity.runOnUiThread(new EmptyRunnable(this));
    }
}
