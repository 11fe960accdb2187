/*
 * Printing service binder callback that ignores the result code and only posts an empty task to
 * the activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;


class BillResultCallback extends app.printing.PrintCallback.Stub {

    private final NatGasBills bills;

    BillResultCallback(NatGasBills bills) {
        this.bills = bills;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        bills.runOnUiThread(new NoOpRunnable(this));
    }
}
