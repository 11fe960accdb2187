/*
 * Binder callback for the printing service. onResult ignores the status and posts a do-nothing
 * EmptyRunnable to the PayInsurances UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.os.RemoteException;

class PrinterCallback extends app.printing.PrintCallback.Stub {
    final PayInsurances payInsurances;

    PrinterCallback(PayInsurances payInsurances) {
        this.payInsurances = payInsurances;
    }

    @Override
    public void onResult(int status) throws RemoteException {
        payInsurances.runOnUiThread(new EmptyRunnable(this));
    }
}
