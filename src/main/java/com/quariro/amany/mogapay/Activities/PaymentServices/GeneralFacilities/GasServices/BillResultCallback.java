package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;

import c.c.a.b.e.d_2.a_2;

class BillResultCallback extends a_2 {

    private final NatGasBills bills;

    BillResultCallback(NatGasBills bills) {
        this.bills = bills;
    }

    @Override
    public void a(int code) throws RemoteException {
        // Every code value leads to the same action: posting NoOpRunnable to the UI thread.
        bills.runOnUiThread(new NoOpRunnable(this));
    }
}
