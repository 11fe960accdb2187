/*
 * Receives print results from the printing service through its Binder stub and posts a do-nothing
 * runnable to the UI thread, so the result code i has no effect.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.os.RemoteException;

class EtisalatPrinterCallback extends app.printing.PrintCallback.Stub {
    final ChargeEtisalatMard activity;

    EtisalatPrinterCallback(ChargeEtisalatMard chargeEtisalatMard){
        activity=chargeEtisalatMard;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        activity.runOnUiThread(new EtisalatEmptyRunnable(this));
    }
}
