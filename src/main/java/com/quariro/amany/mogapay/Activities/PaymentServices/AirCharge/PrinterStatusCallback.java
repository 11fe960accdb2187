package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.os.RemoteException;

class PrinterStatusCallback extends c.c.a.b.e.d_2.a_2 {
    final AirChargeTotal total;

    PrinterStatusCallback(AirChargeTotal total) {
        this.total = total;
    }

    /**
     * status is ignored. Each call only posts a NoOpRunnable to the UI thread.
     */
    @Override
    public void a(int status) throws RemoteException {
        total.runOnUiThread(new NoOpRunnable(this));
    }
}
