package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.os.RemoteException;

import c.c.a.b.e.d_2.a_2;

class PrinterCallback2 extends a_2 {
    final PayMasrAlhayaInsurances activity;

    PrinterCallback2(PayMasrAlhayaInsurances activity) {
        this.activity = activity;
    }

    /**
     * The result code is never read. The callback only posts an empty runnable to the UI thread.
     */
    @Override
    public void a(int result) throws RemoteException {
        this.activity.runOnUiThread(new EmptyRunnable2(this));
    }
}
