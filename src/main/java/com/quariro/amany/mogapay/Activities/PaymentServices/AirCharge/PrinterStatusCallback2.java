package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.os.RemoteException;

class PrinterStatusCallback2 extends app.printing.PrintCallback.Stub  {
     PrinterStatusCallback2(AirCharge charge) {
        this.charge = charge;

     }
    final AirCharge charge;

    @Override
    public void onResult(int paramInt) throws RemoteException {
        this.charge.runOnUiThread(new NoOpRunnable2(this));
    }
}
