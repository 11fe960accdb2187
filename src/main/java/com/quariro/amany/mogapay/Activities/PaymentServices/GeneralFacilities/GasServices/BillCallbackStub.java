package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;

/**
 * Callback stub — posts the empty runnable to the UI thread on result.
 */
class BillCallbackStub extends c.c.a.b.e.d_2.a_2 {

    final GasCompanyEnergyBill bill;

    BillCallbackStub(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void a(int i) throws RemoteException {
        bill.runOnUiThread(new BillEmptyRunnable(this));
    }
}
