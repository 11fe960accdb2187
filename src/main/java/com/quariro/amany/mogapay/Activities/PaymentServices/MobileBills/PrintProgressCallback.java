package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.os.RemoteException;

/**
 * Every call to onResult(int) ignores its argument and only posts a NoOpRunnable to the UI thread.
 */
class PrintProgressCallback extends app.printing.PrintCallback.Stub {
    final MobileBills bills;

    @Override
    public void onResult(int i) throws RemoteException {
        bills.runOnUiThread(new NoOpRunnable(this));
    }

    PrintProgressCallback(MobileBills bills) {
        this.bills = bills;
    }
}
