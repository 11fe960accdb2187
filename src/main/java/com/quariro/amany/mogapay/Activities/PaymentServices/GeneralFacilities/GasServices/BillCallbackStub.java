package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;

/**
 * Callback stub — posts the empty runnable to the UI thread on result.
 */
class BillCallbackStub extends app.printing.PrintCallback.Stub {

    final GasCompanyEnergyBill bill;

    BillCallbackStub(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        bill.runOnUiThread(new BillEmptyRunnable(this));
    }
}
