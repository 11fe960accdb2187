/*
 * Binder callback that printReceiptLines hands to PrintService. onResult ignores its result code
 * and only posts an EmptyRunnable to the activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.os.RemoteException;


class PrinterStatusCallback extends app.printing.PrintCallback.Stub {
    final InstallmentsPayment activity;

    PrinterStatusCallback(InstallmentsPayment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        this.activity.runOnUiThread(new EmptyRunnable(this));
    }
}
