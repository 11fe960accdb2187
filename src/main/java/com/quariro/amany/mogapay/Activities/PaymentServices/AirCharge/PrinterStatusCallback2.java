package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.os.RemoteException;

class PrinterStatusCallback2 extends c.c.a.b.e.d_2.a_2  {
     PrinterStatusCallback2(AirCharge charge) {
        this.charge = charge;

     }
    final AirCharge charge;

    @Override
    public void a(int paramInt) throws RemoteException {
        this.charge.runOnUiThread(new NoOpRunnable2(this));
    }
}
