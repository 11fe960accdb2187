/*
 * Printer service callback whose onResult ignores its result code and posts a do-nothing runnable
 * to the activity's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.os.RemoteException;


class MasrAlhayaPrinterCallback extends app.printing.PrintCallback.Stub {
    final PayMasrAlhayaInsurances activity;

    MasrAlhayaPrinterCallback(PayMasrAlhayaInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int result) throws RemoteException {
        this.activity.runOnUiThread(new MasrAlhayaPrinterEmptyRunnable(this));
    }
}
