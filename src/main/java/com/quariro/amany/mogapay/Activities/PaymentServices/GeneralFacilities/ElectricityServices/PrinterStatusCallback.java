package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.os.RemoteException;

class PrinterStatusCallback extends c.c.a.b.e.d_2.a_2 {
    final SmartMeterCharging charging;

    PrinterStatusCallback(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void a(int i) throws RemoteException {
        // The status value i is ignored. The only effect is posting an empty task to the UI
        // thread.
        charging.runOnUiThread(new EmptyUiRunnable(this));
    }
}
