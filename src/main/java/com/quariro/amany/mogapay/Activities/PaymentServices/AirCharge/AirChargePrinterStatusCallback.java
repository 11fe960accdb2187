/*
 * Takes the print service's result, which may arrive off the main thread, ignores its code and
 * posts a no-op runnable to AirCharge's UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.os.RemoteException;

class AirChargePrinterStatusCallback extends app.printing.PrintCallback.Stub  {
     AirChargePrinterStatusCallback(AirCharge charge) {
        this.charge = charge;

     }
    final AirCharge charge;

    @Override
    public void onResult(int paramInt) throws RemoteException {
        this.charge.runOnUiThread(new AirChargeNoOpRunnable(this));
    }
}
