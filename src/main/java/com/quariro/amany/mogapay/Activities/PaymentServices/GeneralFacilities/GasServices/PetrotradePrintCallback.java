/*
 * Receives a print-service result for a PetrotradeBill and posts a PrintCompletionRunnable to that
 * activity's UI thread; the result code itself is not used.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;


class PetrotradePrintCallback extends app.printing.PrintCallback.Stub {
    final PetrotradeBill bill;

    PetrotradePrintCallback(final PetrotradeBill bill) {
        this.bill = bill;
    }

    @Override
    public void onResult(final int result) throws RemoteException {
        bill.runOnUiThread(new PrintCompletionRunnable(this));
    }
}
