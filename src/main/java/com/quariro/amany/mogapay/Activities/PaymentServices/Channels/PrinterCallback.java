/*
 * Print-service result callback for RenewART: onResult ignores the result code and only posts a
 * NoOpRunnable to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.os.RemoteException;

class PrinterCallback extends app.printing.PrintCallback.Stub {
    final RenewART activity;

    @Override
    public void onResult(int i) throws RemoteException {
        this.activity.runOnUiThread(new NoOpRunnable(this));
    }

    PrinterCallback(RenewART renewART) {
        this.activity = renewART;
    }
}
